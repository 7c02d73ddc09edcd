/*
 * Returns the lazily created shared BannerManager from BannerManager.instance.
 */
package app.feed;

public final class BannerManagerProvider {
    public static BannerManager getBannerManager() {
        return (BannerManager) BannerManager.instance.getValue();
    }
}
