/*
 * Shows a newly loaded native ad. It passes the ad to the activity, inflates the native ad layout,
 * fills that layout through populateAdView, and puts it in the activity's ad container in place of
 * any earlier view.
 */
package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elreto.bakthi.ActivityKolaruPathigam;
import com.elreto.kollarupathigam.R;

public class KolaruPathigamNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final ActivityKolaruPathigam activity;

    public KolaruPathigamNativeAdListener(ActivityKolaruPathigam activity) {
        this.activity=activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
        {
            if (unifiedNativeAd != null) {
                // The null check covers only this hand-off, and the inflate, populate and swap
                // steps below run in either case.
                ActivityKolaruPathigam.echoNativeAd(activity,unifiedNativeAd);
            }

            // Because the root is null, the layout_ attributes on the XML root are not applied,
            // and the container supplies default parameters when addView runs.
            UnifiedNativeAdView adView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.native_ad_layout,null);
            ActivityKolaruPathigam.populateAdView(activity, unifiedNativeAd, adView);
            // Clearing the container first leaves it holding only this ad view, so a later load
            // replaces the ad instead of stacking a second one.
            ActivityKolaruPathigam.getAdView(activity).removeAllViews();
            ActivityKolaruPathigam.getAdView(activity).addView(adView);

        }
    }
}
