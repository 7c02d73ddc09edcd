package app.feed;

import java.util.HashMap;
import java.util.Map;

/**
 * Listens for the links seen during a deep link flow: a link found in mapping moves the session to
 * the step it maps to.
 */
public final class DeepLinkListener {
    public final DeepLinkCallbacks session;
    public final Map<String, Integer> mapping = new HashMap<>();

    public DeepLinkListener(DeepLinkCallbacks session) {
        this.session = session;
    }
}
