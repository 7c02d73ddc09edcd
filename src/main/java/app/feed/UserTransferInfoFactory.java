package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

/**
 * Maps a User to UserTransferInfo. Each missing string becomes an empty string, so only a null
 * User gives null.
 */
public final class UserTransferInfoFactory {
    public static UserTransferInfo fromUser(User user) {
        if (user == null) {
            return null;
        } else {
            String uid = user.getUid();
            if (uid == null) {
                uid = "";
            }

            String nickname = user.nickname;
            if (nickname == null) {
                nickname = "";
            }

            // The avatar URL is the first entry of avatarMedium's list. A null model, a null list
            // or a missing first entry each give "".
            UrlModel avatarMedium = user.avatarMedium;
            String avatarUrl;
            if (avatarMedium != null) {
                List urlList = avatarMedium.urlList;
                if (urlList != null) {
                    avatarUrl = (String) CollectionReadUtils.getOrNull(urlList, 0);
                    if (avatarUrl == null) {
                        avatarUrl = "";
                    }
                } else {
                    avatarUrl = "";
                }
            } else {
                avatarUrl = "";
            }

            // Both follow statuses are copied unchanged.
            int followStatus = user.getFollowStatus();
            int followerStatus = user.followerStatus;
            MatchedFriendStruct matchedFriendStruct = user.matchedFriendStruct;
            String relationType;
            // The relation type is read from matchedFriendStruct, and is "" when the struct or its
            // value is null.
            if (matchedFriendStruct != null) {
                relationType = matchedFriendStruct.relationType;
                if (relationType == null) {
                    relationType = "";
                }
            } else {
                relationType = "";
            }

            return new UserTransferInfo(uid, nickname, avatarUrl, followStatus, followerStatus, relationType);
        }
    }
}
