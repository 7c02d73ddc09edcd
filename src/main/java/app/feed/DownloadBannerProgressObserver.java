/*
 * Singleton observer that pushes each progress value to the banner manager's view. It only does so
 * on the feed page, when the progress aweme is not an ad, and when a view is attached.
 */
package app.feed;

public final class DownloadBannerProgressObserver<T> implements ChangeListener {
    public static final DownloadBannerProgressObserver INSTANCE = new DownloadBannerProgressObserver<>();

    @Override
   public final void onChanged(Object value) {
        Integer integer = (Integer) value;
        BannerManager bannerManager = BannerManagerProvider.getBannerManager();
        int i = integer;
        if (FeedPageHolder.isFeedPage() && !AwemeOwnerChecker.isAdAweme(DownloadContext.progressAweme)) {
            DownloadBannerView callback = bannerManager.callback;
            if (callback != null) {
                callback.showProgress(i);
            }
        }
    }
}
