/*
 * After a frame save task ends, passes a CoverInfo for the saved path to the given function unless
 * the task faulted, then recycles the bitmap of the FrameInfo it was built with.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoverInfoContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public Function1 onCoverResult;
    public String path;
    public FrameInfo task;
    
    public CoverInfoContinuation(Function1 onCoverResult, String path, FrameInfo task) {
        this.onCoverResult = onCoverResult;
        this.path = path;
        this.task = task;
    }
    
    public final Object then(TaskExecutor task) {
        if (!task.isFaulted()) {
            onCoverResult.invoke(new CoverInfo(this.path, null, null, null, 124));
        }
        CoverUpdater.recycle(this.task.bitmap);
        return Unit.INSTANCE;
    }
}
