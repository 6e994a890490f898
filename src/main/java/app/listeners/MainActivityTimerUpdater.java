/*
 * Runnable that copies the media player's position into the static savedStartTime on each run. It
 * shows that position as minutes and seconds, moves the seek bar to it, and posts itself again one
 * second later on the progress handler.
 */
package app.listeners;

import com.elreto.bakthi.MainActivity;

import java.util.concurrent.TimeUnit;

public class MainActivityTimerUpdater implements Runnable {

    public final MainActivity activity;

    public MainActivityTimerUpdater(MainActivity mainActivity) {
        this.activity=mainActivity;
    }

    @Override
    public void run() {
        MainActivity.savedStartTime = MainActivity.getMediaPlayer(activity).getCurrentPosition();
        // Seconds are the total seconds minus the whole minutes: 61000 ms gives 1 minute and 61 −
        // 60 = 1 second, shown as 1:01.
        MainActivity.getStartTimeView(activity).setText(String.format("%d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(MainActivity.savedStartTime),
                TimeUnit.MILLISECONDS.toSeconds(MainActivity.savedStartTime) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(MainActivity.savedStartTime))
        ));
        MainActivity.getSeekBar(activity).setProgress(MainActivity.savedStartTime);
        // Posting this same instance again repeats the update, because run has no end condition of
        // its own.
        MainActivity.getProgressHandler(activity).postDelayed(this, 1000);
    }
}
