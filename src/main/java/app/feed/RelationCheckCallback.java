/*
 * Applies a relation check response to the RelationStatusHolder for userId. While the reported
 * state disagrees with the one the mode expects, it schedules another check through
 * relationStore.handler. relationMode 0 accepts any reported state, mode 2 expects
 * hasRemainingData to be true, and any other mode expects false; retryCount grows by one with each
 * scheduled retry.
 */
package app.feed;

import android.os.Handler;
import android.os.Message;

import com.ss.android.ugc.aweme.friends.model.RelationCheckResponse;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationCheckCallback extends LambdaBase implements Function1 {
	public RecommendRequestHelper relationStore;
	public String userId;
	public int relationMode;
	public int retryCount;
	public WeakReference viewRef;

	public RelationCheckCallback(RecommendRequestHelper relationStore, String userId, int relationMode, int retryCount, WeakReference viewRef) {
		super(1);
		this.relationStore = relationStore;
		this.userId = userId;
		this.relationMode = relationMode;
		this.retryCount = retryCount;
		this.viewRef = viewRef;
	}

	@Override
	public Object invoke(Object result) {
		RelationCheckResponse response = (RelationCheckResponse) result;
		
		RelationStatusHolder holder = relationStore.getStatusHolder(
			userId
		);
		Boolean hasRemainingData = response != null ? response.hasRemainingData : null;
		
		if (hasRemainingData != null) {
			boolean expectedFollowState = hasRemainingData;
			
			boolean stableState = relationMode == 2;
			
			// For example, mode 1 with hasRemainingData false matches, so followed is set to
			// false, the status code to 2 and follower to true. Mode 1 with true is not applied
			// and may lead to a retry.
			if (relationMode == 0 || stableState == expectedFollowState) {
				holder.setFollowed(expectedFollowState);
				if (relationMode == 1)
					holder.setStatusCode(2);
				holder.setFollower(true);
			}
			
			// 状态未一致时延迟重试，最多 10 次
			if (
				relationMode != 0 &&
				stableState != expectedFollowState &&
				retryCount < 10 &&
				viewRef.get() != null
			) {
				// A retry needs a non-zero mode, a mismatch, fewer than 10 earlier retries and a
				// view that is still live. The message is sent after a random delay of 5 to 9
				// seconds, because the upper bound of nextInt is exclusive.
				Handler handler = relationStore.handler;
				Message msg = Message.obtain();
				msg.obj = new PendingRecommendMsg(
					userId,
					relationMode,
					retryCount + 1,
					viewRef);
				handler.sendMessageDelayed(
					msg,
					RandomBase.Default.nextInt(5, 10) * 1000L
				);
			}
		} else if (relationMode == 1) {
			// A missing response or flag changes the holder only in mode 1, where follower
			// reflects whether the view is still alive.
			holder.setStatusCode(3);
			holder.setFollower(viewRef.get() != null);
		}
		
		return Unit.INSTANCE;
	}
}
