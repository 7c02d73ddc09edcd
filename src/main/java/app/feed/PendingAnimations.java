package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * The animations of a view still running, by their cancel tokens. Starting a new animation
 * cancels every pending one, so only one runs at a time; a cancelled or finished animation
 * takes its token out. Used on the main thread only.
 */
public final class PendingAnimations {
    private final List<CancelToken> tokens = new ArrayList<>();

    public void addListener(CancelToken token) {
        tokens.add(token);
    }

    public void remove(CancelToken token) {
        tokens.remove(token);
    }

    /** Cancels every pending animation; their cancel callbacks remove them from the list. */
    public void notifyListeners() {
        for (CancelToken token : new ArrayList<>(tokens)) {
            token.cancel();
        }
        tokens.clear();
    }
}
