/*
 * Shows a newly loaded native ad in MainActivity. It hands the ad to getNativeAd, inflates the
 * native ad layout, fills it through populateNativeAd, and puts it in the ad card view in place of
 * any earlier view.
 */
package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elreto.bakthi.MainActivity;
import com.elreto.kollarupathigam.R;

public class MainActivityNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final MainActivity activity;

    public MainActivityNativeAdListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        {
            if (unifiedNativeAd != null) {
                // The null check covers only this call, and the inflate, populate and swap steps
                // below run in either case.
                MainActivity.getNativeAd(activity, unifiedNativeAd);
            }
            // Because the root is null, the XML root's layout_ attributes are not applied, and the
            // card supplies default parameters when addView runs.
            UnifiedNativeAdView adView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.native_ad_layout,null);
            MainActivity.populateNativeAd(activity,unifiedNativeAd, adView);
            // Clearing the card first leaves it holding only this ad view, so a later load
            // replaces the ad instead of adding another.
            MainActivity.getAdCardView(activity).removeAllViews();
            MainActivity.getAdCardView(activity).addView(adView);
        }
    }
}
