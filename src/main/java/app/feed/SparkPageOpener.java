/*
 * Builds the music page URL with fixed arguments and passes it to the Spark service's markRead, at
 * most once per loaded class. Later calls return at once.
 */
package app.feed;

import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl;

public final class SparkPageOpener {

    public static boolean opened;

    public static final void openOnce() {
        if (opened) {
            return;
        } else {
            // The flag is set before the URL is built, so an exception below still blocks any
            // retry.
            opened = true;
            String pageUrl = PageUrl.buildPageUrl(
                UltraLiteSettings.getPageUrls(),
                "",
                1,
                "",
                15,
                LazyLevelFlag.isLevelPositive() ? 1 : 0
            );
            SparkServiceImpl.getInstance().markRead(pageUrl);
            return;
        }
    }
}
