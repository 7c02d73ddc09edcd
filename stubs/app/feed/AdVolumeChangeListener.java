package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad open-measurement volume reporter that VideoProgressTracker attaches to
 * an ad: the measurement SDK is not part of the project, so the ad's mute and unmute are not
 * reported anywhere.
 */
public final class AdVolumeChangeListener implements VolumeChangeListener {
    /** The tracker, its ad item and context are what a real reporter would use; nothing keeps them. */
    public AdVolumeChangeListener(VideoProgressTracker tracker, Aweme aweme, Context context) {
    }

    @Override
    public void onMuted() {
    }

    @Override
    public void onUnmuted() {
    }
}
