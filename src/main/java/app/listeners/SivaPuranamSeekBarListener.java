/*
 * Seek bar handler for the Siva Puranam screen that acts only on user drags. It stores the chosen
 * position in the shared static start time, resets the player and reloads it through
 * startPlayback(true), then seeks the player and the bar to that position. Afterwards the screen's
 * paused flag decides whether the player starts, or stops with call-state listening switched off.
 * The touch start and stop callbacks only log.
 */
package app.listeners;

import android.telephony.PhoneStateListener;
import android.util.Log;
import android.widget.SeekBar;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivitySivaPuranam activity;

    public SivaPuranamSeekBarListener(ActivitySivaPuranam activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if(ActivitySivaPuranam.getMediaPlayer(activity) != null){
            // Progress set from code arrives with fromUser false and is ignored, so the bar's own
            // updates never reload the track.
            if(fromUser){
                Log.d("seekchangedinsidechange", String.valueOf(progress)+"s="+ActivitySivaPuranam.getMediaPlayer(activity).getCurrentPosition());
                // The position is stored before the reload because it is read back after it for
                // both the seek and the bar.
                ActivitySivaPuranam.startTime=progress;
                ActivitySivaPuranam.getMediaPlayer(activity).seekTo(0);
                // reload the track before jumping to the chosen position
                try{
                    ActivitySivaPuranam.getMediaPlayer(activity).reset();
                    activity.startPlayback(true);
                }catch (Exception e){}

                ActivitySivaPuranam.getMediaPlayer(activity).seekTo(ActivitySivaPuranam.startTime);
                ActivitySivaPuranam.getSeekBar(activity).setProgress(ActivitySivaPuranam.startTime);
                if(ActivitySivaPuranam.isPaused(activity)){
                    ActivitySivaPuranam.getMediaPlayer(activity).start();
                }else{
                    ActivitySivaPuranam.getMediaPlayer(activity).stop();
                    this.activity.telephonyManager.listen(ActivitySivaPuranam.getPhoneStateListener(activity),PhoneStateListener.LISTEN_NONE);
                }
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        Log.d("seekchangstart","started");
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d("seekchangstop","stopped");
    }
}
