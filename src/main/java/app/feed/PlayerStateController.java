package app.feed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The pauses held on the feed player by panels shown over it, one per key (PanelKeys): a panel
 * sets its key paused while it is up and clears it when it goes (DelayedAction 51). The player is
 * held paused while any key is set.
 */
public final class PlayerStateController {
    public static final Set<String> pausedKeys = Collections.synchronizedSet(new LinkedHashSet<>());

    private PlayerStateController() {
    }

    public static void setPaused(boolean paused, String key) {
        if (paused) {
            pausedKeys.add(key);
        } else {
            pausedKeys.remove(key);
        }
    }
}
