package app.feed.host;

import androidx.lifecycle.Observer;

/**
 * The hybrid kit's observer of the app's foreground flag, added to ActivityTracker's foreground
 * observers by HybridKitConfigTask. Not the app.feed.ForegroundListener interface (account and
 * background callbacks). Nothing in this tree acts on the hybrid kit's foreground state, so a
 * change is received and not acted on.
 */
public final class ForegroundListener implements Observer<Boolean> {
    public static final ForegroundListener instance = new ForegroundListener();

    private ForegroundListener() {
    }

    @Override
    public void onChanged(Boolean foreground) {
    }
}
