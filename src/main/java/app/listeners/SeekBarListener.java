/*
 * Seek-bar callback for ActivityShanmugam that acts only on user drags. On a drag it stores the
 * new position, reloads the track through updatePlayback and seeks there, then starts or stops the
 * player by the paused flag. Touch start and stop only log.
 */
package app.listeners;

import android.telephony.PhoneStateListener;
import android.util.Log;
import android.widget.SeekBar;

import com.elreto.bakthi.ActivityShanmugam;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityShanmugam activity;

    public SeekBarListener(ActivityShanmugam activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Changes made in code arrive with fromUser false, so the setProgress call below does not
        // re-enter this branch.
        if(ActivityShanmugam.getMediaPlayer(activity) != null){
            if(fromUser){
                Log.d("seekchangedinsidechange", String.valueOf(progress)+"s="+ActivityShanmugam.getMediaPlayer(activity).getCurrentPosition());
                // Progress becomes the start time passed to seekTo, so the bar's range must be in
                // milliseconds.
                ActivityShanmugam.setStartTime(progress);
                ActivityShanmugam.getMediaPlayer(activity).seekTo(0);
                // reload the track before jumping to the chosen position
                try{
                    ActivityShanmugam.getMediaPlayer(activity).reset();
                    activity.updatePlayback(true);
                }catch (Exception e){}

                ActivityShanmugam.getMediaPlayer(activity).seekTo(ActivityShanmugam.getStartTime());
                ActivityShanmugam.getSeekBar(activity).setProgress(ActivityShanmugam.getStartTime());
                if(ActivityShanmugam.isPaused(activity)){
                    ActivityShanmugam.getMediaPlayer(activity).start();
                }else{
                    // Stopping also unregisters the phone-state listener with LISTEN_NONE.
                    ActivityShanmugam.getMediaPlayer(activity).stop();
                    ActivityShanmugam.getTelephonyManager(activity).listen(ActivityShanmugam.getPhoneStateListener(activity),PhoneStateListener.LISTEN_NONE);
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
