/*
 * Telephony callback that stops ActivitySivaPuranam's media player and shows the play icon when a
 * call rings or is answered.
 */
package app.listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.elreto.bakthi.ActivitySivaPuranam;
import com.elreto.kollarupathigam.R;

public class SivaPuranamPhoneStateListener extends PhoneStateListener {

    public final ActivitySivaPuranam activity;

    public SivaPuranamPhoneStateListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // IDLE changes nothing, so playback does not resume once the call ends.
        if (state == TelephonyManager.CALL_STATE_OFFHOOK || state == TelephonyManager.CALL_STATE_RINGING) {
            ActivitySivaPuranam.getMediaPlayer(activity).stop();
            ActivitySivaPuranam.getPlayButton(activity).setImageResource(R.drawable.play_icon);
        }
        super.onCallStateChanged(state, incomingNumber);
    }

}
