package feed;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Runs binding steps at once while their summed time (elapsed, shared by the steps of one bind)
 * stays under threshold milliseconds; once over, the remaining steps are posted to the page's
 * handler so the frame is not held up.
 */
public final class TimedBindRunner implements Function1<Function0<Unit>, Unit> {
    public final PhotoModeViewHolder holder;
    public final Ref.LongRef elapsed;
    public final long threshold;

    public TimedBindRunner(PhotoModeViewHolder holder, Ref.LongRef elapsed, long threshold) {
        this.holder = holder;
        this.elapsed = elapsed;
        this.threshold = threshold;
    }

    @Override
    public Unit invoke(Function0<Unit> task) {
        if (elapsed.element < threshold) {
            long start = SystemClock.uptimeMillis();
            task.invoke();
            elapsed.element += SystemClock.uptimeMillis() - start;
        } else {
            holder.handler().post(task::invoke);
        }
        return Unit.INSTANCE;
    }
}
