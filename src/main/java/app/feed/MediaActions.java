/*
 * Decides whether a wrapped media item may go on, reporting through onReady, onError with a code,
 * and onProgress. Both overloads settle at once when wrap.selectedIndex is set: 0 calls onReady,
 * and any other value is passed to onError. When selectedIndex is null, the scorer overload runs a
 * callable on a pool thread. The other overload first checks the model's hasFeatureA and
 * hasFeatureB. Continuation objects then receive the task result together with the callbacks.
 */
package app.feed;

import Y.ACallableS2S0200000_1;
import Y.ACallableS4S0100000_1;

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class MediaActions {
    public static final void checkMediaModel(MediaModelWrap wrap,
                                             MediaModelScorer scorer,
                                             Function0<Unit> onReady,
                                             Function1<? super Integer, Unit> onError,
                                             Function1<? super Integer, Unit> onProgress) {
        Integer selectedIndex = wrap.selectedIndex;
        if (selectedIndex != null) {
            // selectedIndex is unboxed for this test. onError is optional: when it is null, a
            // non-zero index ends the call with no callback.
            if (selectedIndex != 0) {
                if (onError != null) {
                    onError.invoke(selectedIndex);
                }
            } else {
                onReady.invoke();
            }
        } else {
            // onProgress(0) marks the start. With no scorer, onProgress(1) follows and the item
            // fails with code -1000, with no background work.
            onProgress.invoke(0);
            if (scorer == null) {
                onProgress.invoke(1);
                if (onError != null) {
                    onError.invoke(-1000);
                    return;
                }
                return;
            }
            // The callable runs on ThreadPools' executor. The continuation runs on
            // CONTINUATION_EXECUTOR and receives onProgress, wrap, onError and onReady.
            TaskExecutor.call(new ACallableS2S0200000_1(scorer, wrap, 11), ThreadPools.getExecutor(), null)
                    .continueWith(new MediaTaskContinuation(onProgress, wrap, onError, onReady),
                       TaskExecutor.CONTINUATION_EXECUTOR, null);
        }
    }

    public static final void checkMediaModel(MediaModelWrap wrap,
                                             Function0<Unit> onReady,
                                             Function1<? super Integer, Unit> onError,
                                             Function1<? super Integer, Unit> onProgress) {
        Integer selectedIndex = wrap.selectedIndex;
        if (selectedIndex != null) {
            if (selectedIndex != 0) {
                if (onError != null) {
                    onError.invoke(selectedIndex);
                }
            } else {
                onReady.invoke();
            }
        } else {
            // If hasFeatureA is false, the item fails with -2002. If hasFeatureA is true and
            // hasFeatureB false, it is ready at once. Only when both are true does it report
            // progress and start the background task.
            if (!wrap.mediaModel.hasFeatureA()) {
                if (onError != null) {
                    onError.invoke(-2002);
                    return;
                }
                return;
            }
            if (wrap.mediaModel.hasFeatureB()) {
                onProgress.invoke(0);
                TaskExecutor.call(new ACallableS4S0100000_1(wrap, 48), ThreadPools.getExecutor(), null)
                        .continueWith(new MediaThumbTaskContinuation(onProgress, wrap, onError, onReady),
                           TaskExecutor.CONTINUATION_EXECUTOR, null);
            } else {
                onReady.invoke();
                return;
            }
        }
    }
}
