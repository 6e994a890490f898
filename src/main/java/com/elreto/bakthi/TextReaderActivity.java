/*
 * Shows a text from a raw resource, ks by default or kandhashasti when the language extra is true,
 * under a custom white bold toolbar title with a back arrow. readRawResource opens the resource,
 * readTextFromInputStream joins its lines with a newline after each, and the stream is closed
 * afterwards. The start and end times arrive as extras and are handed back unchanged to
 * MainActivity on back or on any toolbar item.
 */
package com.elreto.bakthi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.elreto.kollarupathigam.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class TextReaderActivity extends AppCompatActivity {

    public TextView textView;
    static Handler handler = new Handler();
    public Boolean useEnglish = false;
    /**
     * These playback times are only carried through: onCreate reads them and onBackPressed sends
     * them back.
     */
    public int endTime, startTime;

    /**
     * The stream is closed after reading even when the text is null; a failed close is only
     * logged, and the text is still returned.
     */
    public static String readRawResource(
            Context context,
            int resourceId) {
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        String text = readTextFromInputStream(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Returns every line followed by '\n', so an empty resource or a failed first read gives "",
     * and a failure on a later read gives null.
     */
    private static String readTextFromInputStream(InputStream inputStream) {
        String nextLine;
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        try {
            nextLine = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            nextLine = null;
        }
        StringBuilder stringBuilder = new StringBuilder();
        while (nextLine != null) {
            try {
                stringBuilder.append(nextLine);
                // readLine drops each terminator and '\n' replaces it, so "p\r\nq" comes out as
                // "p\nq\n".
                stringBuilder.append('\n');
                nextLine = bufferedReader.readLine();
            } catch (IOException e) {
                return null;
            }
        }

        return stringBuilder.toString();
    }


    @Override
    public void onBackPressed() {
        // open MainActivity again, handing back the playback times
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.putExtra("back_intent", "back");
        // These are the same keys, eTime and sTime, that onCreate reads, so MainActivity gets the
        // positions it passed in.
        intent.putExtra("eTime", endTime);
        intent.putExtra("sTime", startTime);
        startActivity(intent);
        // Finishing after the launch keeps this screen from being returned to from MainActivity.
        finish();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_reader);

        //toolbar part
        TextView mToolbarTitle = new TextView(getApplicationContext());
        mToolbarTitle.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        mToolbarTitle.setText(R.string.lyric);
        mToolbarTitle.setTextSize(20);
        Typeface customFont = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
        mToolbarTitle.setTypeface(customFont);
        mToolbarTitle.setTextColor(Color.parseColor("#ffffff"));
        // Setting only DISPLAY_SHOW_CUSTOM clears the default title; the next calls add the up
        // arrow.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mToolbarTitle);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing language extra selects ks, and missing times keep the field value of 0.
        useEnglish = getIntent().getBooleanExtra("language", false);
        endTime = getIntent().getIntExtra("eTime", endTime);
        startTime = getIntent().getIntExtra("sTime", startTime);
        textView = (TextView) findViewById(R.id.txtRawResource);

        textView.setText(readRawResource(this, R.raw.ks));
        textView.setTextColor(getResources().getColor(R.color.darkgreen));
        textView.setTypeface(customFont);
        // This is the text left on screen: kandhashasti when useEnglish is true, otherwise ks.
        textView.setText(readRawResource(this, useEnglish.equals(true) ? R.raw.kandhashasti : R.raw.ks));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // every item, including Home/Up, acts as back navigation
        onBackPressed();
        // onBackPressed has already launched MainActivity and finished this activity before the
        // superclass sees the item.
        return super.onOptionsItemSelected(item);
    }
}
