/*
 * Runnable that copies the media player's position into the static startTime on each run. It shows
 * that position as minutes and seconds, moves the seek bar to it, and posts itself again one
 * second later on the activity's handler.
 */
package app.listeners;

import com.elreto.bakthi.ActivitySivaPuranam;

import java.util.concurrent.TimeUnit;

public class SivaPuranamProgressTimer implements Runnable{

    public final ActivitySivaPuranam activity;

    public SivaPuranamProgressTimer(ActivitySivaPuranam activitySivaPuranam) {
        this.activity=activitySivaPuranam;
    }

    @Override
    public void run() {
        ActivitySivaPuranam.startTime = ActivitySivaPuranam.getMediaPlayer(activity).getCurrentPosition();
        // Seconds are the total seconds minus the whole minutes: 9000 ms gives 0 minutes and 9 − 0
        // = 9 seconds, shown as 0:09.
        ActivitySivaPuranam.getStartTimeView(activity).setText(String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(ActivitySivaPuranam.startTime),
                TimeUnit.MILLISECONDS.toSeconds(ActivitySivaPuranam.startTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ActivitySivaPuranam.startTime))
        ));
        ActivitySivaPuranam.getSeekBar(activity).setProgress(ActivitySivaPuranam.startTime);
        // Posting this same instance again keeps the loop going, because run has no end condition
        // of its own.
        ActivitySivaPuranam.getHandler(activity).postDelayed(this, 1000);
    }
}
