package app.listeners;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.elreto.bakthi.MainActivity;
import com.elreto.kollarupathigam.R;

public class MainActivityNativeAdListener implements c.c.b.b.a.b.j.a_2 {
    public final MainActivity activity;

    public MainActivityNativeAdListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void a(c.c.b.b.a.b.j unifiedNativeAd) {
        {
            if (unifiedNativeAd != null) {
                MainActivity.getNativeAd(activity, unifiedNativeAd);
            }
            UnifiedNativeAdView adView = (UnifiedNativeAdView)activity.getLayoutInflater().inflate(R.layout.native_ad_layout,null);
            MainActivity.populateNativeAd(activity,unifiedNativeAd, adView);
            MainActivity.getAdCardView(activity).removeAllViews();
            MainActivity.getAdCardView(activity).addView(adView);
        }
    }
}
