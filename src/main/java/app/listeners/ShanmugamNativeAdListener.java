/*
 * Shows a newly loaded native ad in ActivityShanmugam. It hands the ad to getNativeAd, inflates
 * the native ad layout, fills it through populateAdFor, and puts it in the ad container in place
 * of any earlier view.
 */
package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elreto.bakthi.ActivityShanmugam;
import com.elreto.kollarupathigam.R;

public class ShanmugamNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ActivityShanmugam activity;

    public ShanmugamNativeAdListener(ActivityShanmugam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        {
            if (unifiedNativeAd != null) {
                // The null check covers only this call, and the inflate, populate and swap steps
                // below run in either case.
                ActivityShanmugam.getNativeAd(activity, unifiedNativeAd);
            }
            // Because the root is null, the XML root's layout_ attributes are not applied, and the
            // container supplies default parameters when addView runs.
            UnifiedNativeAdView adView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.native_ad_layout,null);
            ActivityShanmugam.populateAdFor(activity,unifiedNativeAd, adView);
            // Clearing the container first leaves only this ad view in it, so a later load
            // replaces the ad rather than stacking another.
            ActivityShanmugam.getAdView(activity).removeAllViews();
            ActivityShanmugam.getAdView(activity).addView(adView);
        }
    }
}
