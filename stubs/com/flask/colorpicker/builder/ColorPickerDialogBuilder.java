// Stand-in for QuadFlask's colour picker.
package com.flask.colorpicker.builder;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;

public class ColorPickerDialogBuilder {
    private final AlertDialog.Builder builder;
    private final ColorPickerView view;

    private ColorPickerDialogBuilder(Context context, int theme) {
        view = new ColorPickerView(context);
        builder = new AlertDialog.Builder(context, theme).setView(view);
    }

    public static ColorPickerDialogBuilder with(Context context, int theme) { return new ColorPickerDialogBuilder(context, theme); }
    public ColorPickerDialogBuilder setTitle(String title) { builder.setTitle(title); return this; }
    public ColorPickerDialogBuilder initialColor(int color) { view.selectedColor = color; return this; }
    public ColorPickerDialogBuilder wheelType(ColorPickerView.WHEEL_TYPE type) { view.wheelType = type; return this; }
    public ColorPickerDialogBuilder density(int density) { view.density = density; return this; }
    public ColorPickerDialogBuilder setOnColorSelectedListener(OnColorSelectedListener l) { view.listeners.add(l); return this; }

    public ColorPickerDialogBuilder setPositiveButton(CharSequence text, ColorPickerClickListener l) {
        builder.setPositiveButton(text, (dialog, which) -> l.onClick(dialog, view.selectedColor, new Integer[] {view.selectedColor}));
        return this;
    }

    public ColorPickerDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) { builder.setNegativeButton(text, l); return this; }
    public AlertDialog build() { return builder.create(); }
}
