/*
 * Opens the URL from the targeturl Intent extra with ACTION_VIEW, then finishes itself.
 */
package com.elreto.bakthi;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class ActivityAdListener extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("targeturl");
        // Without the extra nothing is opened, and the activity still finishes.
        if (url != null) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        finish();
    }
}
