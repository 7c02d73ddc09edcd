/*
 * Hands out recommended users page by page from the uid list the owning RecUserCache supplies at
 * construction. Each loadNextPage call moves offset forward by the request's scene value and keeps
 * uids whose snapshot exists and has not expired. For each kept uid it returns the owner's cached
 * RecUser, rebuilding a missing one from the local store and putting it back into that cache.
 * fetchPage submits a task built from this pager and the request to the default thread pool.
 * sortByFriendCount reorders a result so users with few friends come first.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.friends.model.MAFListResp;
import com.ss.android.ugc.aweme.friends.model.MutualStruct;
import com.ss.android.ugc.aweme.friends.model.MutualUser;
import com.ss.android.ugc.aweme.friends.model.RecUser;
import com.ss.android.ugc.aweme.profile.model.ExternalRecommendReasonStruct;
import com.ss.android.ugc.aweme.profile.model.MatchedFriendStruct;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public final class MafFriendPager {
	/**
	 * Identity hash of this pager as text; MafManagerProvider files new pagers under this key in
	 * the pager cache.
	 */
	public final String key;
	public final List<RecUser> recUsers;
	public final RecUserCache owner;
	public final FriendsImageCacheChecker settings;
	/**
	 * Taken from the owner once, at construction; paging reads it by index.
	 */
	public List<String> uids;
	/**
	 * Starts false for an empty uid list and turns false once a page reaches the end of the list.
	 */
	public boolean hasMore;
	/**
	 * Index of the first uid the next page reads.
	 */
	public int offset;
	/**
	 * Counts calls to loadNextPage that got past the hasMore check.
	 */
	public int pageCount;

	public MafFriendPager(RecUserCache owner) {
		this.owner = owner;
		this.key = String.valueOf(hashCode());
		this.uids = owner.getFollowingUsers();
		this.hasMore = !this.uids.isEmpty();
		this.recUsers = new ArrayList();
		this.settings = owner.getDispatcher();
	}

	public final TaskExecutor<MAFListResp> fetchPage(RecommendRequest recommendRequest) {
		PopupEventTask popupEventTask = new PopupEventTask(this, recommendRequest, 20);
		return FunctionTaskExecutors.submitAsync(ThreadPools.defaultExecutor(), popupEventTask);
	}

	public final List<RecUser> loadNextPage(RecommendRequest recommendRequest) {
		// After the last page, every further call returns an empty list without touching the
		// caches.
		if (!this.hasMore) {
			return EmptyList.INSTANCE;
		}
		int start = this.offset;
		// The page end is offset plus the request's scene value, clipped to the list size. With 25
		// uids and scene 10, calls read 0 to 10, then 10 to 20, then 20 to 25, and that last call
		// also clears hasMore.
		int intValue = recommendRequest.scene + start;
		if (intValue >= this.uids.size()) {
			intValue = this.uids.size();
			this.hasMore = false;
		}
		this.offset = intValue;
		this.pageCount++;
		List<MafSnapshot> snapshots = new ArrayList<>();
		// Uids without a snapshot in the owner's map are dropped, so a page can hold fewer users
		// than its span.
		for (String uid : this.uids.subList(start, intValue)) {
			MafSnapshot snapshot = owner.snapshots.get(uid);
			if (snapshot != null) {
				snapshots.add(snapshot);
			}
		}
		// keep only snapshots that have not expired yet
		List<MafSnapshot> validSnapshots = new ArrayList<>();
		for (MafSnapshot snapshot : snapshots) {
			// A snapshot counts as expired once more than expireMillis has passed since its
			// timestamp; the clock is read again for each snapshot.
			if (System.currentTimeMillis() - snapshot.timestamp <= owner.config.expireMillis) {
				validSnapshots.add(snapshot);
			}
		}
		List<RecUser> list = new ArrayList<>();
		for (MafSnapshot snapshot : validSnapshots) {
			RecUserCache recUserCache = this.owner;
			String uid = snapshot.uid;
			RecUser recUser = (RecUser) recUserCache.getRecUserCache().get(uid);
			// On a cache miss the user is rebuilt from the local store, and skipped if the store
			// has no row for this uid.
			if (recUser == null) {
				// rebuild the user from the local database
				MafUserEntity userEntity = recUserCache.localStore.findUser(uid);
				MatchedFriendStruct struct = null;
				if (userEntity == null) {
					continue;
				}
				MafLocalStore localStore = recUserCache.localStore;
				// Only the first reason row for this uid is used; with no row the user gets no
				// match struct.
				List<MafReasonEntity> reasons = (List<MafReasonEntity>) localStore.database.execute(
					new DelayedAction(Collections.singletonList(uid), 20));
				MafReasonEntity reason = reasons != null ? (MafReasonEntity) CollectionReadUtils.getOrNull(reasons, 0) : null;
				recUser = new RecUser();
				recUser.uid = uid;
				recUser.nickname = userEntity.nickname;
				// The friend count comes from the snapshot, not from the stored user row.
				recUser.friendCount = snapshot.friendCount;
				UrlModel thumbModel = new UrlModel();
				thumbModel.urlList = Collections.singletonList(userEntity.avatarThumb);
				recUser.avatarThumb = thumbModel;
				UrlModel avatarModel = new UrlModel();
				avatarModel.urlList = Collections.singletonList(userEntity.avatar300);
				recUser.avatar300 = avatarModel;
				if (reason != null) {
					struct = new MatchedFriendStruct();
					struct.recType = reason.recType;
					struct.relationType = reason.relationType;
					struct.recommendReason = reason.recommendReason;
					List<MutualUserEntity> mutualUserEntities = reason.mutualUsers;
					List<MutualUser> mutualUsers;
					if (mutualUserEntities != null) {
						List<MutualUser> converted = new ArrayList<>(CollectionSizeHintUtils.collectionSizeOrDefault(mutualUserEntities, 10));
						for (MutualUserEntity mutualUserEntity : mutualUserEntities) {
							UrlModel mutualThumbModel = new UrlModel();
							mutualThumbModel.urlList = Collections.singletonList(mutualUserEntity.avatarThumb);
							// Each mutual user is built with an empty string as its first
							// argument; only the nickname and the thumbnail carry over.
							converted.add(new MutualUser("", mutualUserEntity.nickname, mutualThumbModel));
						}
						mutualUsers = converted;
					} else {
						mutualUsers = null;
					}
					int mutualType = reason.mutualType;
					// A mutual type of 0 leaves mutualStruct unset, even when mutual users were
					// converted.
					if (mutualType != 0) {
						struct.mutualStruct = new MutualStruct(mutualType, reason.mutualTotal, mutualUsers, 8);
					}
					String externalReason = reason.externalReason;
					// The external reason struct is built only when the external reason text is
					// present.
					if (externalReason != null) {
						struct.externalRecommendReasonStruct = new ExternalRecommendReasonStruct(
							externalReason, reason.hashedPhoneNumber, reason.externalUsername, 8);
					}
				}
				recUser.matchedFriendStruct = struct;
				// Stored back in the owner's cache, so a later call reuses it instead of reading
				// the database again.
				recUser.fromLocal = true;
				((Map) recUserCache.getRecUserCache()).put(uid, recUser);
			}
			// Result order follows the uid list, not friend count; sortByFriendCount reorders it.
			list.add(recUser);
		}
		return list;
	}

	/**
	 * Sorts through FriendCountComparator, so users with more than five friends move after those
	 * with five or fewer.
	 */
	public static List<RecUser> sortByFriendCount(List<? extends RecUser> list) {
		return CollectionReadUtils.sortedWith((Iterable) list, (Comparator) new FriendCountComparator());
	}
}
