/*
 * Returns a new DefaultMediaApi on every call; nothing is cached.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.DefaultMediaApi;

public final class MediaApiFactory {
    public static MediaApi create() {
        return new DefaultMediaApi();
    }
}
