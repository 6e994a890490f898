/*
 * Ad listener that keeps no activity and ignores load errors, so a failed ad load triggers
 * nothing.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamAdListener extends AdListener {
    public SivaPuranamAdListener(ActivitySivaPuranam activity)
    {

    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
