package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * Plain stand-in for the ad open-measurement quartile reporter that VideoProgressTracker attaches
 * to an ad: the measurement SDK is not part of the project, so the 25%, 50% and 75% marks of the
 * ad are not reported anywhere.
 */
public final class ProgressQuartileListener implements VideoQuartileListener {
    /** The tracker and its ad item are what a real reporter would report for; nothing keeps them. */
    public ProgressQuartileListener(VideoProgressTracker tracker, Aweme aweme) {
    }

    @Override
    public void onFirstQuartile() {
    }

    @Override
    public void onMidpoint() {
    }

    @Override
    public void onThirdQuartile() {
    }
}
