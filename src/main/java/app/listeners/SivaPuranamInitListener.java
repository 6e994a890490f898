/*
 * Mobile Ads initialization callback that ignores the completion status and keeps no reference to
 * the activity.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamInitListener implements OnInitializationCompleteListener {
    public SivaPuranamInitListener(ActivitySivaPuranam activity)
    {

    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
