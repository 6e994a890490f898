/*
 * Native-ad load callback that stores the loaded ad on ActivitySivaPuranam and inflates a fresh ad
 * view. It lets populateAdView fill that view, then swaps it into the activity's cardView.
 */
package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elreto.bakthi.ActivitySivaPuranam;
import com.elreto.kollarupathigam.R;

public class SivaPuranamNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ActivitySivaPuranam activity;

    public SivaPuranamNativeAdListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        // A null ad keeps the earlier stored ad, but populateAdView still receives the null
        // argument.
        if (unifiedNativeAd != null) {
            activity.unifiedNativeAd = unifiedNativeAd;
        }
        UnifiedNativeAdView adView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.native_ad_layout,null);
        activity.populateAdView(unifiedNativeAd, adView);
        activity.cardView.removeAllViews();
        activity.cardView.addView(adView);
    }
}
