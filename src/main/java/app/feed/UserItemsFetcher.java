/*
 * Builds paged requests for a user's liked, private and public items through one lazily held
 * AwemeApi. Each fetch method copies fields from its request object into an AwemeApi call and
 * returns that call's task. Only the public-items fetch reads an A/B flag, choosing an extra
 * parameter.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.aweme.AwemeApi;
import com.ss.android.ugc.aweme.profile.aweme.model.AwemeListResponse;

public final class UserItemsFetcher {
	/**
	 * Read through getAwemeApi by every fetch method here and by BatchItemsLoader.
	 */
	public static final LazyValue awemeApiLazy = LazyFactory.create(ArrayAccessor.get$arr$(12));

	public static AwemeApi getAwemeApi() {
		return (AwemeApi) awemeApiLazy.getValue();
	}

	public static TaskExecutor<AwemeListResponse> fetchUserLikes(ProfileLikesRequest request) {
		// Liked items are paged by the minId and maxId bounds plus a count.
		return getAwemeApi().fetchUserLikeItems(request.userId, request.minId, request.maxId, request.count, 0, 0, 0, 0);
	}

	/** The liked-items page named by a time-range request, whose tag is the user id. */
	public static TaskExecutor<AwemeListResponse> fetchUserLikes(TimeRangeRequest request) {
		return getAwemeApi().fetchUserLikeItems(request.tag, request.minId, request.maxId, request.count, 0, 0, 0, 0);
	}

	public static TaskExecutor<AwemeListResponse> fetchUserPrivates(ProfilePrivateRequest request) {
		// Private items are paged by a timestamp and a count.
		return getAwemeApi().fetchUserPrivateItems(request.timestamp, request.count);
	}

	/** The private-items page named by a loader's timestamp request. */
	public static TaskExecutor<AwemeListResponse> fetchUserPrivates(TimestampRequest request) {
		return getAwemeApi().fetchUserPrivateItems(request.timestamp, request.count);
	}

	/** Key is the sec uid and tag the user id (ProfilePublicRequest sets them so). */
	public static TaskExecutor<AwemeListResponse> fetchUserPublics(AwemeCacheKey request) {
		AwemeApi api = getAwemeApi();
		long createTime = request.createTime;
		long updateTime = request.updateTime;
		String key = request.key;
		String userId = request.tag;
		int pageIndex = request.pageIndex;
		int pageSize = request.pageSize;
		int refactorEnabled = 0;
		try {
			// Any exception while reading the flag is swallowed and leaves refactorEnabled at 0.
			ABTestManager.getInstance();
			if (ABTestManager.getInt(true, "lite_public_items_list_refactor", 0) != 0) {
				refactorEnabled = 1;
			}
		} catch (Exception e) {
		}
		// A nonzero flag sends "new" as the list variant; otherwise null is sent. The three extra
		// values come from RequestParamsHelper on each call.
		return api.fetchUserPublicItems(0, createTime, updateTime, key, userId, pageIndex, pageSize, refactorEnabled != 0 ? "new" : null, RequestParamsHelper.firstExtraParam(), RequestParamsHelper.secondExtraParam(), RequestParamsHelper.thirdExtraParam());
	}
}
