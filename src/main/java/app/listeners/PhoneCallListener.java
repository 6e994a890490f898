/*
 * Telephony callback that stops ActivityShanmugam's media player and shows the play icon when a
 * call rings or is answered.
 */
package app.listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.elreto.bakthi.ActivityShanmugam;
import com.elreto.kollarupathigam.R;

public class PhoneCallListener extends PhoneStateListener {

    public final ActivityShanmugam activity;

    public PhoneCallListener(ActivityShanmugam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // IDLE changes nothing, so playback does not resume once the call ends.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            ActivityShanmugam.getMediaPlayer(activity).stop();
            ActivityShanmugam.getPlayButton(activity).setImageResource(R.drawable.play_icon);
        }
        super.onCallStateChanged(state, incomingNumber);
    }

}
