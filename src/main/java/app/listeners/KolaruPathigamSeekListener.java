/*
 * Handles drags on the playback seek bar by reloading the track through the activity and then
 * seeking to the chosen point. The progress value goes straight to MediaPlayer.seekTo, so it is
 * treated as milliseconds. The target is kept in the static startTime field, which
 * KolaruPathigamTimerUpdater also writes.
 */
package app.listeners;

import android.telephony.PhoneStateListener;
import android.util.Log;
import android.widget.SeekBar;

import com.elreto.bakthi.ActivityKolaruPathigam;

public class KolaruPathigamSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final ActivityKolaruPathigam activity;

    public KolaruPathigamSeekListener(ActivityKolaruPathigam activityKolaruPathigam) {
        this.activity=activityKolaruPathigam;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        if(ActivityKolaruPathigam.getPlayer(activity) != null){
            // Calls to setProgress from code, such as the one below and the timer's, arrive with
            // fromUser false and are ignored, which stops this handler from calling itself again.
            if(fromUser){
                Log.d("seekchangedinsidechange", String.valueOf(progress)+"s="+ActivityKolaruPathigam.getPlayer(activity).getCurrentPosition());
                ActivityKolaruPathigam.startTime=progress;
                ActivityKolaruPathigam.getPlayer(activity).seekTo(0);
                // reload the track before jumping to the chosen position
                try{
                    // Any exception from the reset or restart is swallowed, so the seek below runs
                    // on whatever state the player is left in.
                    ActivityKolaruPathigam.getPlayer(activity).reset();
                    activity.startPlayback(true);
                }catch (Exception e){}

                // The target is read back from the shared static field rather than from progress,
                // so any write to that field during the reload changes where playback lands.
                ActivityKolaruPathigam.getPlayer(activity).seekTo(ActivityKolaruPathigam.startTime);
                ActivityKolaruPathigam.getSeekBar(activity).setProgress(ActivityKolaruPathigam.startTime);
                if(ActivityKolaruPathigam.isPaused(activity)){
                    ActivityKolaruPathigam.getPlayer(activity).start();
                }else{
                    ActivityKolaruPathigam.getPlayer(activity).stop();
                    this.activity.telephonyManager.listen(ActivityKolaruPathigam.getPhoneListener(activity),PhoneStateListener.LISTEN_NONE);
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
