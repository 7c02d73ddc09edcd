package app.feed.host;

import app.feed.ActivityLifecycleAdapter;

/**
 * The hybrid kit's activity callbacks, registered once by HybridKitConfigTask. Not the
 * app.feed.ActivityLifecycleListener interface (AdDetailListener's hooks). Nothing in this tree
 * reads activity state from the hybrid kit, so every callback is left as the adapter's no-op.
 */
public final class ActivityLifecycleListener extends ActivityLifecycleAdapter {
}
