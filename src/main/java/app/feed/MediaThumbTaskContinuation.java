/*
 * Finishes a task that yields a VEUtilsLite file info for a media item, after first reporting
 * progress 1. A cancelled, faulted or null result sets selectedIndex to -1000 and passes -1000 to
 * onError when one is given. A present result sets selectedIndex to 0, copies its duration into
 * the media model and calls onSuccess.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.ss.android.vesdklite.utils.VEUtilsLite;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaThumbTaskContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public Function0 onSuccess;
    public Function1 onProgress;
    public MediaModelWrap mediaWrap;
    public Function1 onError;

    public MediaThumbTaskContinuation(Function1 function1, MediaModelWrap mediaModelWrap, Function1 function12, Function0 function0) {
        this.onProgress = function1;
        this.mediaWrap = mediaModelWrap;
        this.onError = function12;
        this.onSuccess = function0;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {
        this.onProgress.invoke(1);
        if (taskExecutor.isCancelled() || taskExecutor.isFaulted() || taskExecutor.getResult() == null) {
            this.mediaWrap.selectedIndex = -1000;
            Function1 function1 = this.onError;
            if (function1 != null) {
                Integer value = -1000;
                function1.invoke(value);
            }
        } else {
            this.mediaWrap.selectedIndex = 0;
            // The duration is copied before onSuccess runs, so the callback sees it.
            this.mediaWrap.mediaModel.duration = ((VEUtilsLite.VEFileInfo) taskExecutor.getResult()).duration;
            this.onSuccess.invoke();
        }
        return Unit.INSTANCE;
    }
}
