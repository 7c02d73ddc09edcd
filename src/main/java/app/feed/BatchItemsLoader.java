/*
 * Turns item ids into a task for their batch details. loadBatchItems sends the ids in one fetch
 * and wraps that fetch task in a callable run by TaskExecutor.call. toBatchResult waits for a
 * fetch task to finish, then packs its items and request id into an AwemeListData. A null task
 * gives an empty AwemeListData.
 */
package app.feed;

import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.model.BatchDetailList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BatchItemsLoader {

	public static AwemeListData toBatchResult(TaskExecutor<BatchDetailList> task) throws InterruptedException {
		if (task == null) {
			final List emptyList = EmptyList.INSTANCE;

			return new AwemeListData(emptyList);
		}
		// Blocks until the fetch ends, so getResult, isFaulted and isCancelled below read a
		// finished task.
		task.waitForCompletion();
		List awemeList;
		ArrayList arrayList = new ArrayList();
		final BatchDetailList detailList = task.getResult();
		// A missing result or item list is treated as an empty list rather than failing.
		if (detailList == null || (awemeList = detailList.awemeList) == null) {
			awemeList = EmptyList.INSTANCE;
		}
		arrayList.addAll(awemeList);
		// Items are reversed only for a successful, non-empty fetch while isDiggShown holds.
		if (!task.isFaulted() && !task.isCancelled() && UnloginDiggServiceProxy.INSTANCE.isDiggShown() && !arrayList.isEmpty()) {
			java.util.Collections.reverse(arrayList);
		}
		// Every returned item is marked with userDigg = 1, whatever the order chosen above.
		for (Iterator it2 = arrayList.iterator(); it2.hasNext(); ) {
			((Aweme) it2.next()).userDigg = 1;
		}
		AwemeListData awemeListData = new AwemeListData(arrayList);
		String requestId;
		final BatchDetailList detailList2 = task.getResult();
		// A missing request id becomes an empty string, so setRequestId never gets null from here.
		if (detailList2 == null || (requestId = detailList2.requestId) == null) {
			requestId = "";
		}
		awemeListData.setRequestId(requestId);
		return awemeListData;
	}

	public static TaskExecutor<AwemeListData> loadBatchItems(AwemeIdsRequest request) {
		// Empty id lists skip the network and resolve through EmptyBatchCallable.
		if (request.awemeIds.isEmpty()) {
			return TaskExecutor.call(EmptyBatchCallable.INSTANCE);
		}
		// The ids are joined with a comma separator and wrapped in square brackets before being
		// sent with the request's sourceTag.
		final TaskExecutor<BatchDetailList> task = UserItemsFetcher.getAwemeApi().fetchBatchItems("[" + UrlListUtils.joinToString(request.awemeIds, ",", null, null, 0, null, null, 62) + "]", request.sourceTag, 0);

		return TaskExecutor.call(new ACallableS4S0100000_1(task, 149));
	}
}
