/*
 * Runs after a collect request finishes. On a successful response it tells both the recommend and
 * favorite presenters that the item was collected. For source 1 it also forwards a COLLECT action
 * for the item's music to the panel's operation listener. Failed responses and non-zero statuses
 * are ignored.
 */
package app.feed;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CollectTaskContinuation<TTaskResult, TContinuationResult> implements ResultContinuation {
    public MusicItemData item;
    public MusicPanel presenter;
    public int source;

    @Override
    public final Object then(TaskExecutor task) {
        // Success needs all three checks: the task did not fail, a result exists, and its
        // status_code is 0; anything else leaves both lists untouched.
        if (task.isSuccessful() && task.getResult() != null && ((BaseResponse) task.getResult()).status_code == 0) {
            this.presenter.getRecommendPresenter().onCollected(this.item, this.source);
            this.presenter.getFavoritePresenter().onCollected(this.item, this.source);
            if (this.source == 1) {
                Function2 function2 = this.presenter.getConfig().operationListener;
                if (function2 != null) {
                    function2.invoke(MusicAction.COLLECT, new MusicOperationData(this.item.music, null, false, false, 14));
                }
            }
        }
        return Unit.INSTANCE;
    }

    public CollectTaskContinuation(MusicPanel musicPanel, MusicItemData musicItemData, int i) {
        this.presenter = musicPanel;
        this.item = musicItemData;
        this.source = i;
    }
}
