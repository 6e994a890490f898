/*
 * Ad load listener that keeps nothing from MainActivity and does nothing when a load fails, so
 * failures are dropped silently.
 */
package app.listeners;

import com.elreto.bakthi.MainActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class MainActivityAdLoadListener extends AdListener{
    public MainActivityAdLoadListener(MainActivity mainActivity)
    {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
