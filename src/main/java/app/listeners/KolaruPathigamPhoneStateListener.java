/*
 * When a call rings or is answered, stops the activity's player and switches its play button back
 * to the play icon.
 */
package app.listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.elreto.bakthi.ActivityKolaruPathigam;
import com.elreto.kollarupathigam.R;

public class KolaruPathigamPhoneStateListener extends PhoneStateListener {

    public final ActivityKolaruPathigam activity;

    public KolaruPathigamPhoneStateListener(ActivityKolaruPathigam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Only the ringing and off-hook states are acted on, and the idle state after a call does
        // nothing, so playback does not resume by itself.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            ActivityKolaruPathigam.getPlayer(activity).stop();
            ActivityKolaruPathigam.getPlayButton(activity).setImageResource(R.drawable.play_icon);
        }
        // The base class is called after the handling above for every state.
        super.onCallStateChanged(state, incomingNumber);
    }

}
