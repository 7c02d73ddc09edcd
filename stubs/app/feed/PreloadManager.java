package app.feed;

import java.util.Collections;
import java.util.Map;

/**
 * Plain stand-in for the ad landing page's web view preloader: it would keep a web view ready per
 * ad label and answer how far each got. That preloader is not part of this build, so no label has
 * a state and every status query answers 0, the value the ad click report uses when it asks for
 * no status.
 */
public final class PreloadManager {
    /** The preloaded web view's state by ad label; empty, as nothing is preloaded here. */
    public static final Map<String, PreloadAdWebStateMsg> webViewStates = Collections.emptyMap();

    private PreloadManager() {
    }

    public static int queryStatus(String label, String value) {
        return 0;
    }
}
