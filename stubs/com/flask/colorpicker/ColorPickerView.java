// Stand-in for QuadFlask's colour picker.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {
    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    public final List<OnColorSelectedListener> listeners = new ArrayList<>();
    public WHEEL_TYPE wheelType = WHEEL_TYPE.FLOWER;
    public int density = 10, selectedColor;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) { super(context); }

    // {x, y, radius, colour} of each dot: density rings out from the white centre, hue going round.
    private List<int[]> dots() {
        List<int[]> dots = new ArrayList<>();
        float w = Math.min(getWidth(), getHeight()) / 2f, size = w / (2 * density);
        for (int i = 0; i < density; i++) {
            float p = i / (density - 1f), r = p * (w - size), dot = wheelType == WHEEL_TYPE.FLOWER ? size * (1 + p) / 2 : size;
            int n = Math.max(1, (int) (Math.PI * r / (1.2f * dot)));
            for (int j = 0; j < n; j++) {
                double a = 2 * Math.PI * j / n;
                dots.add(new int[] {(int) (getWidth() / 2 + r * Math.cos(a)), (int) (getHeight() / 2 + r * Math.sin(a)), (int) dot, Color.HSVToColor(new float[] {360f * j / n, p, 1})});
            }
        }
        return dots;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) { super.onMeasure(widthSpec, widthSpec); }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int[] dot : dots()) {
            paint.setColor(dot[3]);
            canvas.drawCircle(dot[0], dot[1], dot[2], paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            double best = Double.MAX_VALUE;
            for (int[] dot : dots()) {
                double d = Math.hypot(dot[0] - event.getX(), dot[1] - event.getY());
                if (d < best) { best = d; selectedColor = dot[3]; }
            }
            for (OnColorSelectedListener l : listeners) l.onColorSelected(selectedColor);
        }
        return true;
    }
}
