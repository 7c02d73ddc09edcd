package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Map;

/**
 * What a photo mode download sheet works on: the post and the two event param maps its caller
 * hands over. The sheet being shown reads the current one.
 */
public final class PhotoModeParams {
    public static PhotoModeParams current;

    public final Aweme aweme;
    public final Map<String, String> map;
    public final Map<String, String> map2;

    public PhotoModeParams(Aweme aweme, Map<String, String> map, Map<String, String> map2) {
        this.aweme = aweme;
        this.map = map;
        this.map2 = map2;
    }
}
