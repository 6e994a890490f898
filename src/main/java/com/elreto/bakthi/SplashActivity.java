/*
 * A splash screen that gets READ_PHONE_STATE permission, reads the device ID into imei, stores it
 * in the default shared preferences under imeino, and moves on to MainActivity. When permission is
 * already held, onCreate does all of this at once; otherwise ensurePhoneStatePermission raises the
 * system dialog with request code 2, and onRequestPermissionsResult finishes the work.
 * askingPermission links the steps: onPause closes the splash unless the dialog is up. onResume
 * also opens MainActivity when the prefs file marks first as done.
 */
package com.elreto.bakthi;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.elreto.kollarupathigam.R;

public class SplashActivity extends AppCompatActivity {
    public TelephonyManager mTelephonyManager;
    /**
     * Stays empty until a device ID read succeeds, and that empty value may be what gets stored.
     */
    public String imei = "";
    // true while the permission dialog covers the splash, which must not finish before it answers
    public boolean askingPermission = false;

    @SuppressLint("MissingPermission")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fill_dialog);
        // True only when permission is already held; when it is false the dialog may be showing,
        // and the result callback carries on from there.
        if (ensurePhoneStatePermission()) {
            mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // A SecurityException is swallowed, which leaves imei as it was.
                imei = mTelephonyManager.getDeviceId();
            } catch (SecurityException s) {
            }
            Log.i("imei_value", String.valueOf(imei));
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
            // finish() does not end onCreate, so the preference step below still runs.
            finish();
        }

        // Only a missing key is filled here; when permission has just been requested, imei is
        // still empty, and the callback later replaces that empty stored value.
        if (getStoredPreference("imeino", getApplicationContext()) == null) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
            editor.putString("imeino", imei);
            editor.commit();
        }
    }


    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        // 2 is the code that ensurePhoneStatePermission passes to requestPermissions; any other
        // code is ignored.
        switch (requestCode) {
            case 2: {
                // Cleared first so that a later onPause can finish the splash again.
                askingPermission = false;
                // An empty grantResults, as when the request is interrupted, counts as a denial.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    try {
                        mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                        imei = mTelephonyManager.getDeviceId();
                    } catch (SecurityException s) {
                    }
                    // Unlike onCreate, this also overwrites an empty stored value, such as the one
                    // onCreate wrote before permission was given.
                    if (getStoredPreference("imeino", getApplicationContext()) == null
                            || "".equals(getStoredPreference("imeino", getApplicationContext()))) {
                        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit();
                        editor.putString("imeino", imei);
                        editor.commit();
                    }
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                } else {

                    Toast.makeText(getApplicationContext(), "App requires access to proceed. Please try again.", Toast.LENGTH_LONG).show();
                }
                // Runs on both grant and denial, so a denied user sees the toast and the splash
                // closes.
                finish();
            }
        }
    }

    /**
     * Returns null when the key was never written, and callers use that to tell that nothing is
     * stored yet.
     */
    public static String getStoredPreference(String key, Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        return pref.getString(key, null);
    }

    @SuppressLint("MissingPermission")
    public boolean ensurePhoneStatePermission() {

        // Runtime permissions start at API 23 (M); below that level the grant happens at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is already granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                askingPermission = true;
                // The request is asynchronous, and the answer arrives in
                // onRequestPermissionsResult under request code 2.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // On these versions the check reflects the install-time grant; without it false is
            // returned and imei is not read.
            if ((ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
                imei = mTelephonyManager.getDeviceId();
            } else {
                return false;
            }
            return true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the splash for any reason other than the permission dialog ends it, so it does
        // not reappear on return.
        if (!askingPermission) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences sp = getSharedPreferences("prefs", MODE_PRIVATE);
        // This reads the prefs file, not the default preferences that hold imeino.
        String str = sp.getString("first", "");
        String input = normalize(str);
        // isFinishing stops a launch from an activity that is already closing.
        if (input.equals("done") && !isFinishing()) {
            Intent i = new Intent(SplashActivity.this, MainActivity.class);
            startActivity(i);
        }
    }

    /**
     * Maps null to "str", so the comparison in onResume never sees null; any value other than
     * "done" means no launch.
     */
    private static String normalize(String input) {
        if (input == null) input = "str";
        return input;
    }
}
