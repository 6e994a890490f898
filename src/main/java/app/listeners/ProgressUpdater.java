/*
 * Repeating task for the Shanmugam screen that shows the playback position. On each run it reads
 * the player's position into the shared static start time, writes that time as minutes:seconds
 * into the start-time label and moves the seek bar to it. It then reposts itself on the screen's
 * handler one second later.
 */
package app.listeners;

import com.elreto.bakthi.ActivityShanmugam;

import java.util.concurrent.TimeUnit;

public class ProgressUpdater implements Runnable {

    public final ActivityShanmugam activity;

    public ProgressUpdater(ActivityShanmugam activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        ActivityShanmugam.setStartTime(ActivityShanmugam.getMediaPlayer(activity).getCurrentPosition());
        // The seconds part is total seconds minus whole minutes, so 65000 ms shows as 1:05.
        ActivityShanmugam.getStartTimeView(activity).setText(String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(ActivityShanmugam.getStartTime()),
                TimeUnit.MILLISECONDS.toSeconds(ActivityShanmugam.getStartTime()) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ActivityShanmugam.getStartTime()))
        ));
        ActivityShanmugam.getSeekBar(activity).setProgress(ActivityShanmugam.getStartTime());
        ActivityShanmugam.getHandler(activity).postDelayed(this, 1000);
    }
}
