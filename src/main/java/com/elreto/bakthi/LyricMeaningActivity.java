/*
 * Shows the Shanmuga Kavasam English meaning, read line by line from a raw text resource, under a
 * custom action bar title in the same bold font. It keeps the "sTime" and "eTime" extras it was
 * opened with and hands them back to ActivityShanmugam when the user leaves, by back press or any
 * menu item.
 */
package com.elreto.bakthi;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.elreto.kollarupathigam.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LyricMeaningActivity extends AppCompatActivity {

    public TextView lyricsView;
    public ImageView logoView;
    Boolean english = false;
    private static Handler mainHandler;
    public int startTime = 0, endTime = 0;

    @Override
    public void onBackPressed() {
        Intent previousactivity=new Intent(getApplicationContext(),ActivityShanmugam.class);
        previousactivity.putExtra("back_intent","back");
        previousactivity.putExtra("eTime", this.endTime);
        previousactivity.putExtra("sTime", this.startTime);
        startActivity(previousactivity);
        finish();

    }
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics);

            // A TextView built in code replaces the action bar title. Its Roboto Bold typeface is
            // also applied to the lyric text at the end of onCreate.
            TextView TV = new TextView(getApplicationContext());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            TV.setLayoutParams(params);
            TV.setText("Shanmuga Kavasam English Meaning");
            TV.setTextSize(20.0f);
            Typeface customFont = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
            TV.setTypeface(customFont);

            TV.setTextColor(Color.parseColor("#ffffff"));
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setCustomView(TV);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each missing extra falls back to false or 0, and onBackPressed passes the times on
        // unchanged.
        english = getIntent().getBooleanExtra("language",false);
        this.endTime = getIntent().getIntExtra("eTime", this.endTime);
        this.startTime = getIntent().getIntExtra("sTime", this.startTime);
        String data = null;
        this.lyricsView = (TextView) findViewById(R.id.txtRawResource);
        this.logoView = (ImageView) findViewById(R.id.imgLogo);
        this.logoView.setVisibility(View.GONE);
        StringBuilder builder = new StringBuilder();
        BufferedReader reader;
        InputStream inputStream = getResources().openRawResource(R.raw.shamugameaning);
        reader = new BufferedReader(new InputStreamReader(inputStream));
        String temp;
        try {
            // The first line is read on its own; if it fails, temp becomes null, the loop body
            // never runs and the text stays empty.
            temp = reader.readLine();
        } catch (IOException e) {
            e.printStackTrace();
            temp = null;
        }
        try {
            // Each line is appended with a '\n' restored, because readLine strips the line
            // terminator.
            for (; temp != null; temp = reader.readLine()) {
                builder.append(temp).append('\n');
            }
            data = builder.toString();
        } catch (IOException e) {
            // a failed read leaves the text empty
        }
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.lyricsView.setText(data);
        this.lyricsView.setTextColor(getResources().getColor(R.color.darkgreen));
        this.lyricsView.setTypeface(customFont);

    }

    static {
        mainHandler = new Handler();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the up arrow, goes through onBackPressed, which finishes this
        // screen.
        onBackPressed();

        return super.onOptionsItemSelected(item);
    }
}
