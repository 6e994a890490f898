/*
 * Shows a screen that reads the raw text resource manikavasagar line by line and displays it in
 * the layout's text view, under a white bold custom action bar title with an up arrow. Two integer
 * extras, sTime and eTime, arrive on the launching intent, are stored in fields, and are passed on
 * unchanged when the screen is left. Leaving by back press or by any action bar item starts
 * ActivitySivaPuranam with those extras plus a back_intent marker, then finishes this activity.
 */
package com.elreto.bakthi;

import android.annotation.SuppressLint;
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

public class ActivityManikavasagar  extends AppCompatActivity
{

    /**
     * Filled from the sTime extra in onCreate and sent back out in onBackPressed; stays 0 when the
     * extra is absent on a fresh instance.
     */
    public int startTime;
    /**
     * Same round trip as startTime, under the eTime key.
     */
    public int endTime;
    public TextView textView;

    static
    {
        new Handler();
    }

    public ActivityManikavasagar()
    {

    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onCreate(Bundle savedInstanceState)
    {


        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_history);

        TextView simpleTextView = new TextView(getApplicationContext()); // create TextView programmatically
        RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT); /* Set width and height */
        simpleTextView.setLayoutParams(layoutparams); // apply the layout params
        simpleTextView.setText("Sri Manikavasagar");/* set text  */
        simpleTextView.setTextSize(20); /* set textsize */

        // One typeface object serves both the title and the body text.
        Typeface myCustomFont = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
        simpleTextView.setTypeface(myCustomFont);
        simpleTextView.setTextColor(Color.parseColor("#ffffff")); /* set text color */
        // Setting DISPLAY_SHOW_CUSTOM as the only option hides the default title, so just the
        // custom view appears.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM); // show the custom title view
        getSupportActionBar().setCustomView(simpleTextView);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Each extra falls back to the field's current value, so a missing key leaves the field at
        // 0.
        endTime = getIntent().getIntExtra("eTime", endTime);
        startTime = getIntent().getIntExtra("sTime", startTime);
        textView = (TextView) findViewById(R.id.txtRawResource);

        {
            InputStream inputStream = getResources().openRawResource(R.raw.manikavasagar);

            // No charset is given, so the raw file is decoded with the platform default charset.
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String stringline = null;

            StringBuilder textBuilder = new StringBuilder();

            try
            {
                // The first line is read outside the loop; if this read fails, stringline stays
                // null, the loop is skipped and the view receives an empty string.
                stringline = bufferedReader.readLine();

            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            // a read error after the first line leaves the text empty
            boolean readFailed = false;
            while ((stringline != null))
            {
                try
                {

                    // Every line gets a newline appended, so a file holding "a" and "b" becomes
                    // "a\nb\n", ending in a newline even if the file had none.
                    textBuilder.append(stringline + '\n');
                    stringline = bufferedReader.readLine();
                }
                catch (IOException e)
                {
                    readFailed = true;
                    break;

                }

            }

            try
            {
                // Closing the outer reader also closes the wrapped reader and the raw stream.
                bufferedReader.close();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }

            textView.setText(readFailed ? null : textBuilder.toString());
            textView.setTextColor(getResources().getColor(R.color.darkgreen));
            textView.setTypeface(myCustomFont);

        }

    }

    @Override
    public void onBackPressed() {

        // The previous screen is started explicitly rather than popped from the back stack, so the
        // time extras travel back with it; finish then removes this screen.
        Intent intent = new Intent(getApplicationContext(), ActivitySivaPuranam.class);
        intent.putExtra("back_intent","back");
        intent.putExtra("eTime", endTime);
        intent.putExtra("sTime", startTime);
        startActivity(intent);
        finish();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.blank_menu, menu);
        // Returning true lets the menu inflated from blank_menu be shown.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every action bar item acts as back.
        onBackPressed();

        // onBackPressed has already started the next activity and called finish, so only the
        // superclass result is returned here.
        return super.onOptionsItemSelected(item);
    }
}
