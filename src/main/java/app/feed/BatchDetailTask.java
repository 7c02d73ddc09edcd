/*
 * Wraps the executor built by the parent fetcher: isProfilePage takes the TaskExecutor from
 * super.isProfilePage and passes it to TaskExecutor.call inside a TaskCallable tagged 122, and the
 * constructor forwards all five arguments unchanged.
 */
package app.feed;

import app.lambda.TaskCallable;

import com.ss.android.ugc.aweme.main.model.BatchDetailList;

public final class BatchDetailTask extends BatchAwemeDetailFetcher {
    @Override
    public final TaskExecutor<BatchDetailList> isProfilePage() {
        TaskExecutor<BatchDetailList> task = super.isProfilePage();
        return TaskExecutor.call(new TaskCallable(task, 122));
    }

    public BatchDetailTask(String webRid, String roomInfo, int type, String secRoomId, String uid) {
        super(webRid, roomInfo, type, secRoomId, uid);
    }
}
