/*
 * Shows the lyrics of one song as plain text read from a raw resource, choosing the English or
 * Tamil file from the "language" boolean extra, with a styled custom action-bar title. The "eTime"
 * and "sTime" extras are only kept so they can be handed back unchanged on exit, letting the
 * calling screen restore its playback range. Leaving by the back key or by any menu item starts
 * ActivityShanmugam with those values and finishes this activity.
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
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.elreto.kollarupathigam.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LyricsActivity extends AppCompatActivity {

    public TextView lyricsView;
    public Boolean englishFlag=false;
    /**
     * Filled from the intent extras; they stay 0 when the extras are absent and are only passed
     * back in onBackPressed.
     */
    public int endTime;
    public int startTime;

    // A Handler is created when the class loads; the instance is not kept.
    static {
        new Handler();
    }

    /**
     * Reads the whole resource line by line and rejoins it with '\n' after every line, so "a\r\nb"
     * comes back as "a\nb\n". If the first read fails, the error is printed and line stays null,
     * giving "". A failure on any later read returns null instead.
     */
    public static String readRawResource(Context context, int resId) {
        InputStream inputStream = context.getResources().openRawResource(resId);
        InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        String line = null;
        try {
            line = bufferedReader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
        }

        StringBuilder builder = new StringBuilder();
        while (line != null) {
            try {
                builder.append(line).append('\n');
                line = bufferedReader.readLine();
            } catch (IOException e) {
                return null;
            }
        }
        return builder.toString();
    }

    @Override
    public void onBackPressed() {
        // finish() after startActivity takes this screen off the back stack, so the user does not
        // come back here from ActivityShanmugam.
        Intent backIntent= new Intent(getApplicationContext(),ActivityShanmugam.class);
        backIntent.putExtra("back_intent","back");
        backIntent.putExtra("eTime",endTime);
        backIntent.putExtra("sTime",startTime);
        startActivity(backIntent);
        finish();

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_lyrics);  
        final TextView mtext = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mtext.setLayoutParams(layoutParams);
        mtext.setText(R.string.lyric);
        mtext.setTextSize(20);
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
        mtext.setTypeface(typeface);
        mtext.setTextColor(Color.parseColor("#ffffff"));
        // Action bar with the custom title view and a back arrow
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(mtext);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        englishFlag=getIntent().getBooleanExtra("language",false);
        // The current field value, 0 on a fresh instance, is the default when an extra is missing.
        endTime=getIntent().getIntExtra("eTime",endTime);
        startTime=getIntent().getIntExtra("sTime",startTime);
        lyricsView = (TextView)findViewById(R.id.txtRawResource);
        lyricsView.setText(readRawResource(LyricsActivity.this,R.raw.shanmugatamil));
        lyricsView.setTextColor(getResources().getColor(R.color.darkgreen));
        lyricsView.setTypeface(typeface);
        // englishFlag is a boxed Boolean, and equals(true) compares it with the autoboxed true.
        if(englishFlag.equals(true)) {
            lyricsView.setText(readRawResource(LyricsActivity.this, R.raw.shanmugaenglish));
        } else{
            lyricsView.setText(readRawResource(LyricsActivity.this,R.raw.shanmugatamil));
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every item, including Home/Up, goes back.
        onBackPressed();

        // By this point onBackPressed has already started the next screen and finished this one.
        return super.onOptionsItemSelected(item);
    }
}
