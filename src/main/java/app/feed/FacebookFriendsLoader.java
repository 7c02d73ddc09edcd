/*
 * Fetches recommended users from two RelationSyncTask sources, one built with the given social
 * source and one with ContactsSyncType, and combines them into a single FacebookUploadResult
 * passed to onResult. invoke starts both fetches with CreationCallback objects that share the same
 * two ObjectRef4 slots, each callback receiving the slots in the opposite order. mergeResults
 * takes the two results and removes duplicate users by uid.
 */
package app.feed;

import com.ss.android.ugc.aweme.friends.model.FacebookUploadResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class FacebookFriendsLoader extends FacebookUploadTask {

	public final RelationSyncTask contactSource;
	public final RelationSyncTask socialSource;

	public FacebookFriendsLoader(DefaultContactSyncRequest config, BaseRecommendSource socialSource, PopupCallback callback) {
		super(config, callback);
		this.socialSource = new RelationSyncTask(config, socialSource);
		this.contactSource = new RelationSyncTask(config, ContactsSyncType.INSTANCE);
	}

	@Override
	public final void invoke() {
		ObjectRef4<FacebookUploadResult> socialResult = new ObjectRef4();
		socialResult.element = null;

		ObjectRef4<FacebookUploadResult> contactResult = new ObjectRef4();
		contactResult.element = null;

		contactSource.fetchRelation(
			new CreationCallback(this, socialResult, contactResult, 7)
		);

		socialSource.fetchRelation(
			new CreationCallback(this, contactResult, socialResult, 8)
		);		

	}

	public final void mergeResults(FacebookUploadResult socialResult, FacebookUploadResult contactResult) {
		FacebookUploadResponse response1 = socialResult.data;
		List<User> socialUsers = null;
		if (response1 != null) {
			socialUsers = response1.social_users;
		} else {
			socialUsers = null;
		}
		
		FacebookUploadResponse response2 = contactResult.data;
		List<User> contactUsers;
		if (response2 != null) {
			contactUsers = response2.social_users;
		} else {
			contactUsers = null;
		}
		
		List<User> mergedUsers;
		// When both lists are present, even if they are empty, they are joined social first and
		// duplicates are removed by uid, keeping the first occurrence; for example, social [A,B]
		// and contact [B,C] give [A,B,C]. Otherwise only a single non-empty list is used, and the
		// result is null when neither qualifies.
		if ((socialUsers != null) && (contactUsers != null)) {
			// 合并两个来源并按 uid 去重
			Iterable<User> combined = CollectionReadUtils.plus(socialUsers, contactUsers);
			HashSet<Object> seen = new HashSet();
			List<User> uniqueUsers = new ArrayList();

			for (Object element: combined) {
				if (seen.add(((User) element).getUid())) {
					uniqueUsers.add((User) element);
				}
			}
			
			mergedUsers = uniqueUsers;
		} else if ((socialUsers != null) && !socialUsers.isEmpty()) {
			mergedUsers = socialUsers;
		} else if ((contactUsers != null) && !contactUsers.isEmpty()) {
			mergedUsers = contactUsers;
		} else {
			mergedUsers = null;
		}
		
		boolean socialSuccess;
		// The merged result counts as successful if it holds any user, or if both sources reported
		// success even with no users.
		if (
			(mergedUsers != null) && !mergedUsers.isEmpty() ||
			 socialResult.success && contactResult.success
		) {
			socialSuccess = true;
		} else {
			socialSuccess = false;
		}
		
		// The combined response carries only the merged users; its second field is null.
		FacebookUploadResponse combinedResponse = new FacebookUploadResponse(
			mergedUsers,
			null
		);
		this.onResult(
			new FacebookUploadResult(socialSuccess, combinedResponse)
		);
	}
}
