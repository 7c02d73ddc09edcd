/*
 * Builds a fresh snapshot for a RecUser, stamped with the current time, that keeps the old
 * snapshot's impression count or starts it at 0.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.RecUser;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

public final class MafSnapshotFactory {

	public static MafSnapshot newSnapshot(RecUser recUser, MafSnapshot oldSnapshot) {
		String str2;
		String uid = recUser.getUid();
		long currentTimeMillis = System.currentTimeMillis();
		String str = "";
		int i2 = oldSnapshot != null ? oldSnapshot.impressions : 0;
		int i3 = recUser.friendCount;
		MatchedFriendStruct matchedFriendStruct = recUser.matchedFriendStruct;
		// recType is empty when the user has no match struct or when its recType is null.
		if (matchedFriendStruct != null) {
			str = matchedFriendStruct.recType;
			if (str == null) {
				str2 = "";
				return new MafSnapshot(uid, currentTimeMillis, i2, i3, str2);
			}
		}

		str2 = str;
		return new MafSnapshot(uid, currentTimeMillis, i2, i3, str2);
	}
}
