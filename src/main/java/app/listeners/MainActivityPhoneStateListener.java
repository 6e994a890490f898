/*
 * When a call rings or is answered, stops MainActivity's media player and switches the play button
 * back to the play icon.
 */
package app.listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.elreto.bakthi.MainActivity;
import com.elreto.kollarupathigam.R;

public class MainActivityPhoneStateListener extends PhoneStateListener {

    public final MainActivity activity;

    public MainActivityPhoneStateListener(MainActivity mainActivity)
    {
        activity=mainActivity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Only the ringing and off-hook states act, and the idle state after a call does nothing,
        // so playback is not resumed automatically.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            MainActivity.getMediaPlayer(activity).stop();
            MainActivity.getPlayButton(activity).setImageResource(R.drawable.play_icon);
        }
        // The base class is called after the handling above for every state.
        super.onCallStateChanged(state, incomingNumber);
    }

}
