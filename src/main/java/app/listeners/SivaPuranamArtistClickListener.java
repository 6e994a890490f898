package app.listeners;

import android.view.View;

import com.elreto.bakthi.ActivitySivaPuranam;

public class SivaPuranamArtistClickListener implements View.OnClickListener {

    public final ActivitySivaPuranam activity;

    public SivaPuranamArtistClickListener(ActivitySivaPuranam activity)
    {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        ActivitySivaPuranam.setEnglishMode(activity,false);
        ActivitySivaPuranam.getMediaPlayer(activity).reset();
        activity.startPlayback(true);
    }

}
