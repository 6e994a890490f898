/*
 * Ad load listener that keeps nothing from ActivityShanmugam and does nothing when a load fails,
 * so failures are dropped silently.
 */
package app.listeners;

import com.elreto.bakthi.ActivityShanmugam;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class ShanmugamAdLoadListener extends AdListener {

    public ShanmugamAdLoadListener(ActivityShanmugam activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
