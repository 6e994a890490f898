/*
 * Handles drags on MainActivity's seek bar by reloading the track and then seeking to the chosen
 * point. The progress value goes straight to MediaPlayer.seekTo, so it is treated as milliseconds.
 * The target is kept in the static savedStartTime field, which MainActivityTimerUpdater also
 * writes.
 */
package app.listeners;

import android.telephony.PhoneStateListener;
import android.util.Log;
import android.widget.SeekBar;

import com.elreto.bakthi.MainActivity;

public class MainActivitySeekListener implements SeekBar.OnSeekBarChangeListener {

    public final MainActivity activity;

    public MainActivitySeekListener(MainActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        if(MainActivity.getMediaPlayer(activity) != null){
            // Calls to setProgress from code, including the one below and the timer's, arrive with
            // fromUser false and are ignored, so this handler does not call itself again.
            if(fromUser){
                Log.d("seekchangedinsidechange", String.valueOf(progress)+"s="+MainActivity.getMediaPlayer(activity).getCurrentPosition());
                MainActivity.savedStartTime=progress;
                MainActivity.getMediaPlayer(activity).seekTo(0);
                // reload the track before jumping to the chosen position
                try{
                    // Any exception from the reset or startPlayback is swallowed, so the seek
                    // below runs on whatever state the player is left in.
                    MainActivity.getMediaPlayer(activity).reset();
                    activity.startPlayback(true);
                }catch (Exception e){}

                // The target is read back from the static field rather than from progress, so a
                // write to that field during the reload changes where playback lands.
                MainActivity.getMediaPlayer(activity).seekTo(MainActivity.savedStartTime);
                MainActivity.getSeekBar(activity).setProgress(MainActivity.savedStartTime);
                if(MainActivity.isPaused(activity)){
                    MainActivity.getMediaPlayer(activity).start();
                }else{
                    MainActivity.getMediaPlayer(activity).stop();
                    this.activity.telephonyManager.listen(MainActivity.getPhoneStateListener(activity),PhoneStateListener.LISTEN_NONE);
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
