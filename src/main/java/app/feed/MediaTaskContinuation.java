/*
 * Turns a finished task's Integer result into the media's selectedIndex and a callback. A
 * cancelled or faulted task stores -1000 and reports -1000 to onError. A result of 0 stores 0 and
 * calls onSuccess. Any other result is stored and reported to onError.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaTaskContinuation<TTaskResult, TContinuationResult> implements TaskContinuation {
    public Function0 onSuccess;
    public MediaModelWrap mediaWrap;
    public Function1 onError;
    public Function1 onProgress;

    public MediaTaskContinuation(Function1 function1, MediaModelWrap mediaModelWrap, Function1 function12, Function0 function0) {
        this.onProgress = function1;
        this.mediaWrap = mediaModelWrap;
        this.onError = function12;
        this.onSuccess = function0;
    }

    @Override
    public final Object then(TaskExecutor taskExecutor) {

        // Progress 1 is reported first, whatever the outcome.
        this.onProgress.invoke(1);
        if (taskExecutor.isCancelled() || taskExecutor.isFaulted()) {
            this.mediaWrap.selectedIndex = -1000;
            Function1 function1 = this.onError;
            // Only onError is null-checked; onProgress and onSuccess are invoked unconditionally.
            if (function1 != null) {
                Integer value = -1000;
                function1.invoke(value);
            }
        } else {
            Integer result = (Integer) taskExecutor.getResult();
            if (result != null && result.intValue() == 0) {
                this.mediaWrap.selectedIndex = 0;
                this.onSuccess.invoke();

            } else {
                // For example, a result of 3 leaves selectedIndex at 3 and calls onError with 3.
                this.mediaWrap.selectedIndex = (Integer) taskExecutor.getResult();
                Function1 function12 = this.onError;
                if (function12 != null) {
                    function12.invoke(taskExecutor.getResult());
                }
            }
        }
        return Unit.INSTANCE;
    }
}
