/*
 * Copies a RecUser into a MafUserEntity for local storage.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.friends.model.RecUser;

import java.util.List;

public final class MafUserFactory {

	public static MafUserEntity newUserEntity(RecUser recUser) {
		String str4;
		UrlModel avatar300 = recUser.avatar300;
		List<String> urlList;
		String url;
		// Keeps the first URL of each avatar, or an empty string when the model, its list or that
		// first entry is null.
		if (avatar300 == null || (urlList = avatar300.urlList) == null || (url = urlList.get(0)) == null) {
			url = "";
		}
		UrlModel avatarThumb = recUser.avatarThumb;
		List<String> urlList2;
		String url2;
		if (avatarThumb == null || (urlList2 = avatarThumb.urlList) == null || (url2 = urlList2.get(0)) == null) {
			url2 = "";
		}
		String uid = recUser.getUid();
		String str3 = recUser.secUid;
		String str2 = recUser.nickname;
		String str = recUser.uniqueId;
		int status = recUser.getFollowStatus();
		int followerStatus = recUser.followerStatus;
		String str5 = recUser.requestId;
		// A null request id becomes empty. Other strings, such as secUid and nickname, pass
		// through even when null.
		str4 = str5 != null ? str5 : "";
		return new MafUserEntity(uid, str3, str2, str, url, url2, status, followerStatus, str4);
	}
}
