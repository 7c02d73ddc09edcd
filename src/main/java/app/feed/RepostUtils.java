package app.feed;

import com.ss.android.ugc.aweme.repost.model.EachRepostStruct;

import java.util.List;

public final class RepostUtils {
    private RepostUtils() {
    }

    /** The repost shown first for an item: the head of its repost list, or null when empty. */
    public static EachRepostStruct primaryRepost(List<? extends EachRepostStruct> reposts) {
        return reposts.isEmpty() ? null : reposts.get(0);
    }
}
