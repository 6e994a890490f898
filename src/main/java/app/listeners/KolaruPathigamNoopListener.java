/*
 * Ad SDK initialization callback that keeps nothing from the activity and ignores the completion
 * status, so nothing reacts when initialization finishes.
 */
package app.listeners;

import com.elreto.bakthi.ActivityKolaruPathigam;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class KolaruPathigamNoopListener implements OnInitializationCompleteListener {

    public KolaruPathigamNoopListener(ActivityKolaruPathigam activity) {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
