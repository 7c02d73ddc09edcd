package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Tells whether an item's author came as a recommendation card: the author carries a matched-friend
 * struct with a non-blank rec type or relation type, the same test HomepageFeedEventReporter's
 * runIfRecommended makes before its recommendation reports.
 */
public final class RecCardHelper {
    private RecCardHelper() {
    }

    public static boolean isRecCard(Aweme aweme) {
        User author = aweme != null ? aweme.author : null;
        MatchedFriendStruct struct = author != null ? author.matchedFriendStruct : null;
        if (struct == null) {
            return false;
        }
        return !isBlank(struct.recType) || !isBlank(struct.relationType);
    }

    private static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
