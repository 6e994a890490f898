package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elreto.bakthi.ActivityKolaruPathigam;
import com.elreto.kollarupathigam.R;

public class KolaruPathigamNativeAdListener implements c.c.b.b.a.b.j.a_2 {
    public final ActivityKolaruPathigam activity;

    public KolaruPathigamNativeAdListener(ActivityKolaruPathigam activity) {
        this.activity=activity;
    }

    @Override
    public void a(c.c.b.b.a.b.j unifiedNativeAd) {
        {
            if (unifiedNativeAd != null) {
                ActivityKolaruPathigam.echoNativeAd(activity,unifiedNativeAd);
            }

            UnifiedNativeAdView adView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.native_ad_layout,null);
            ActivityKolaruPathigam.populateAdView(activity, unifiedNativeAd, adView);
            ActivityKolaruPathigam.getAdView(activity).removeAllViews();
            ActivityKolaruPathigam.getAdView(activity).addView(adView);

        }
    }
}
