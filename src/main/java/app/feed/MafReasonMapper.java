/*
 * Turns a RecUser's match struct into the MafReasonEntity kept in the local database. It is the
 * reverse of the rebuild in MafFriendPager.loadNextPage.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.friends.model.MutualStruct;
import com.ss.android.ugc.aweme.friends.model.MutualUser;
import com.ss.android.ugc.aweme.friends.model.RecUser;
import com.ss.android.ugc.aweme.profile.model.ExternalRecommendReasonStruct;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

import java.util.ArrayList;
import java.util.List;

public final class MafReasonMapper {

	public static MafReasonEntity toReasonEntity(RecUser recUser) {
        String reason2;
        String hashedPhoneNumber;
        String externalUsername2 = null;
		MatchedFriendStruct matchedFriendStruct = recUser.matchedFriendStruct;
		// A user without a match struct has no reason to store, so the method returns null.
		if (matchedFriendStruct == null) {
			return null;
		}
		MutualStruct mutualStruct = matchedFriendStruct.mutualStruct;
		ExternalRecommendReasonStruct externalRecommendReasonStruct = matchedFriendStruct.externalRecommendReasonStruct;
		List<MutualUserEntity> databaseMutualUsers = null;
		// A missing mutual struct or user list leaves mutualUsers null, not empty.
		Iterable<MutualUser> mutualUsers = mutualStruct == null ? null : mutualStruct.userList;
		if (mutualUsers != null) {
			ArrayList<MutualUserEntity> arrayList = new ArrayList<>();
			for (MutualUser mutualUser : mutualUsers) {
				MutualUserEntity entityUser = null;
				// Each entry takes the recommended user's uid, so every mutual row links back to
				// that user rather than naming the mutual user.
				String uid = recUser.getUid();
				// A mutual user is dropped when it is null or has no first thumbnail URL; the
				// others keep only the nickname and that URL.
				if (mutualUser != null) {
					UrlModel avatarThumbUrl = mutualUser.avatarThumb;
					if (avatarThumbUrl != null) {
						List<String> urlList = avatarThumbUrl.urlList;
						if (urlList != null) {
							String urlStr = (String)CollectionReadUtils.getOrNull(urlList, 0);
							if (urlStr != null) {
								entityUser = new MutualUserEntity(uid, mutualUser.nickname, urlStr);
							}
						}
					}
				}
				if (entityUser != null) {
					arrayList.add(entityUser);
				}
			}
			databaseMutualUsers = arrayList;
		}
		String uid2 = recUser.getUid();
		String recType = matchedFriendStruct.recType;
		String relationType = matchedFriendStruct.relationType;
		String recommendReason = matchedFriendStruct.recommendReason;
		// Without a mutual struct, both type and total default to 0, which the pager reads back as
		// no mutual struct.
		int mutualType = mutualStruct == null ? 0 : mutualStruct.mutualType;
		int friendTotal = mutualStruct == null ? 0 : mutualStruct.total;
		// The three external reason fields stay null when that struct is absent.
		if (externalRecommendReasonStruct != null) {
			reason2 = externalRecommendReasonStruct.reason;
			hashedPhoneNumber = externalRecommendReasonStruct.hashedPhoneNumber;
			externalUsername2 = externalRecommendReasonStruct.externalUsername;
		}
        else {
			reason2 = null;
            hashedPhoneNumber = null;
        }

		return new MafReasonEntity(uid2, recType, relationType, recommendReason, mutualType, friendTotal, databaseMutualUsers, reason2, hashedPhoneNumber, externalUsername2);
	}
}
