package app.feed;

import com.ss.android.ugc.aweme.simreporter.api.ISimReporterConfig;

import java.util.HashMap;
import java.util.concurrent.Callable;

/**
 * Where the play kit's reports go: the reporter settings the kit was started with.
 *
 * Plain stand-in for the player kit's play event reporter, which builds each play event from the
 * callables handed to it and sends it to the event server: that reporter is not part of the
 * project, so here no event is built or sent, and the callables are not run.
 */
public final class PlayReporter {
    public static volatile ISimReporterConfig config;

    private static final PlayReporter INSTANCE = new PlayReporter();

    private PlayReporter() {
    }

    public static PlayReporter getInstance() {
        return INSTANCE;
    }

    /** Play start of the video; params builds the event. Not sent: see the class comment. */
    public void reportVideoPlayStart(String videoId, Callable params) {
    }

    public void reportVideoPlaying(String videoId) {
    }

    public void reportRenderFirstFrame(String videoId, Callable params, HashMap<String, Object> extras,
            Callable extraParams, boolean prerender) {
    }

    public void reportVideoPause(String videoId, Callable params, HashMap<String, Object> extras) {
    }

    public void reportVideoOnResume(String videoId, Callable params) {
    }

    public void reportPlayFailed(String videoId, Callable params, HashMap<String, Object> extras,
            Callable extraParams, boolean prerender) {
    }

    public void reportVideoStop(String videoId, Callable params, HashMap<String, Object> extras,
            Callable extraParams, boolean prerender) {
    }

    public void reportSeekStart(String videoId, int seekTo) {
    }

    /** A buffering start (buffering true) or end of the video. Not sent: see the class comment. */
    public void reportBuffering(String videoId, boolean buffering, boolean fromPlayer, HashMap<String, Object> extras) {
    }
}
