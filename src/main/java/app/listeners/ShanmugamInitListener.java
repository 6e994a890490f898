/*
 * Mobile Ads initialization callback that ignores the completion status and keeps no reference to
 * the activity.
 */
package app.listeners;

import com.elreto.bakthi.ActivityShanmugam;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ShanmugamInitListener implements OnInitializationCompleteListener {

    public ShanmugamInitListener(ActivityShanmugam activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
