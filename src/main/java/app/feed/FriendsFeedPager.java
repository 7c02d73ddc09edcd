/*
 * Queries the friends feed API, sending the client's recent, unread and read id lists with each
 * request, and may repeat the query using the cursor the response returns. The retries counter,
 * held in an IntRef2, limits repeats across every call that shares it.
 */
package app.feed;

import kotlin.jvm.functions.Function3;

import com.ss.android.ugc.aweme.friends.tab.repo.IFriendsFeedApi;

import java.util.List;

public final class FriendsFeedPager extends LambdaBase implements Function3 {
	public FriendsTabRepo context;
	public IntRef2 retries;

	public FriendsFeedPager(FriendsTabRepo context, IntRef2 retries) {
		super(3);
		this.context = context;
		this.retries = retries;
	}
	
	public final FriendsFeedResponse queryFriendsFeed(int cursor, String pullType, int count) {
		FriendsFeedResponse response;

		// Each pass rebuilds the id lists, so a repeated request reflects the current local state.
		while (true) {
			IFriendsFeedApi feedApi = context.getFeedApi();
			List<String> sinceIds = context.collectGidsSinceReport();
			List<String> unreadIds = context.unreadReader.queryGids(context.userId);
			List<String> awemeIds = context.idReader.queryIds(
				context.userId,
				RelationIntConfigC.getIntValue()
			);
			
			ClientGidsList clientGids = new ClientGidsList(
				sinceIds,
				null,
				unreadIds,
				awemeIds
			);
			
			FriendsFeedRequest request = new FriendsFeedRequest(
				cursor,
				0,
				count,
				pullType,
				0,
				clientGids,
				18
			);
			
			TaskExecutor<FriendsFeedResponse> task = feedApi.query(request);
			FriendsFeedResponse result = (FriendsFeedResponse) FunctionTaskExecutors.awaitResult(task);
			
			// A null result or a task error ends the whole query with null, even on a repeat pass.
			if (result == null || task.hasError()) {
				return null;
			}

			response = result;

			if (!response.shouldLoadMore()) {
				break;
			}
			
			// 最多重新请求一次
			if (!(retries.element <= 0))
				break;
			
			// A repeat happens only while retries.element is 0 or less. For example, starting at 0
			// gives one repeat that raises the counter to 1, and the next response is then
			// returned as it is. The repeat uses the response's cursor and pull type with a count
			// of 2.
			retries.element++;
			cursor = response.cursor;
			pullType = response.pullType;
			count = 2;

		}
		
		return response;
	}

	@Override
	public Object invoke(Object cursor, Object pullType, Object count) {
		return this.queryFriendsFeed(
			((Number) cursor).intValue(),
			(String) pullType,
			((Number) count).intValue()
		);
	}
}
