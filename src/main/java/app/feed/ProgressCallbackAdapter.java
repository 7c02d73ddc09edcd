/*
 * Bridges NativeCallback to a Kotlin Function4, passing type, time, progress and info through
 * unchanged, with the primitive values boxed.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ProgressCallbackAdapter implements NativeCallback {
    public final Function4<Integer, Long, Double, String, Unit> target;

    public ProgressCallbackAdapter(Function4<Integer, Long, Double, String, Unit> target) {
        this.target = target;
    }

    @Override
    public final void onCallback(int type, long time, double progress, String info) {
        target.invoke(type, time, progress, info);
    }
}
