/*
 * Runnable that copies the player's current position into the static startTime on each run. It
 * then shows that position as minutes and seconds, moves the seek bar to it, and schedules itself
 * again one second later on the activity's UI handler.
 */
package app.listeners;

import com.elreto.bakthi.ActivityKolaruPathigam;

import java.util.concurrent.TimeUnit;

public class KolaruPathigamTimerUpdater implements Runnable {

    public final ActivityKolaruPathigam activity;

    public KolaruPathigamTimerUpdater(ActivityKolaruPathigam activityKolaruPathigam) {
        this.activity=activityKolaruPathigam;
    }

    @Override
    public void run() {
        ActivityKolaruPathigam.startTime = ActivityKolaruPathigam.getPlayer(activity).getCurrentPosition();
        // Seconds are the total seconds minus the whole minutes: 125000 ms gives 2 minutes and 125
        // − 120 = 5 seconds, shown as 2:05.
        ActivityKolaruPathigam.getStartTimeView(activity).setText(String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(ActivityKolaruPathigam.startTime),
                TimeUnit.MILLISECONDS.toSeconds(ActivityKolaruPathigam.startTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(ActivityKolaruPathigam.startTime))
        ));
        ActivityKolaruPathigam.getSeekBar(activity).setProgress(ActivityKolaruPathigam.startTime);
        // Posting this same instance again keeps the loop going, because run has no end condition
        // of its own.
        ActivityKolaruPathigam.getUiHandler(activity).postDelayed(this, 1000);
    }
}
