package app.feed;

/**
 * The default music cover: the icon StartupTask picks for music items (the new cover when it is
 * on, else the classic one), shown when a music has no cover of its own.
 */
public final class MusicCoverHelper {
    private MusicCoverHelper() {
    }

    public static void bindDefault(RemoteImageView view) {
        if (view == null) {
            return;
        }
        int resId = ((Number) StartupTask.resolveCoverIcon(null)).intValue();
        ImageLoader.postResource(view, resId);
    }
}
