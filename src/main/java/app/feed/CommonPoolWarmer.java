/*
 * Warms up the common pool under "common_pool" when the launch listener is disabled; onEnable does
 * nothing.
 */
package app.feed;

public final class CommonPoolWarmer implements LaunchListener {
    @Override
    public final void onEnable() {
    }

    @Override
    public final void onDisable() {
        System.nanoTime();
        RepoConfig.loadAndWarmUp(RepoConfig.commonPool, "common_pool", true);
    }
}
