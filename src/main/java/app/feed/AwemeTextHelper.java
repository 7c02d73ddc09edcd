package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** The text of an aweme: its description, null when there is none. */
public final class AwemeTextHelper {
    private AwemeTextHelper() {
    }

    public static String getText(Aweme aweme) {
        return aweme == null ? null : aweme.desc;
    }
}
