/*
 * Ad SDK initialization callback that keeps nothing from MainActivity and ignores the status, so
 * nothing reacts when initialization completes.
 */
package app.listeners;

import com.elreto.bakthi.MainActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MainActivityNoopListener implements OnInitializationCompleteListener {
    public MainActivityNoopListener(MainActivity mainActivity)
    {

    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
