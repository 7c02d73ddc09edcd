package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/**
 * A feed item view that shows its author's live state: the item it shows now and the helper
 * drawing the live ring on the author's avatar (null while it has none).
 */
public interface RoomController {
    Aweme getCurrentAweme();

    LiveHeadAvatarHelper getLiveAvatarHelper();
}
