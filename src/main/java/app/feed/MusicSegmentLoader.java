/*
 * Submits a task on ExecutorProvider's executor. The task is built from the segment info and a
 * handler that wraps the Integer callback.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MusicSegmentLoader {
    public static void fetchMusicSegment(MusicSegmentInfo info, Function1<? super Integer, Unit> callback) {
        ActionBindingHandler handler = new ActionBindingHandler(callback, 136);
        TaskExecutor.submit(new ACallableS2S0200000_1(handler, info, 9), ExecutorProvider.getExecutor(), null);
    }
}
