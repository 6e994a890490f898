/*
 * Ad load listener that keeps nothing from the activity it is given and does nothing when a load
 * fails, so failures are dropped silently.
 */
package app.listeners;

import com.elreto.bakthi.ActivityKolaruPathigam;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class KolaruPathigamAdLoadListener extends AdListener {

    public KolaruPathigamAdLoadListener(ActivityKolaruPathigam activity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
