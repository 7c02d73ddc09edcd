/*
 * Schedules each Function0 it receives on the holder's content view with staggered delays. Each
 * call posts at the shared clock's current value, then advances the clock by delayStep. Because
 * the clock is a shared LongRef, every holder of it advances the same timeline.
 */
package app.feed;

import app.lambda.MergedPairRunnable;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class DelayedTaskScheduler extends Lambda implements Function1 {
    public LongRef clock;
    public int delayStep;
    public final VideoViewHolder holder;

    public DelayedTaskScheduler(VideoViewHolder videoViewHolder, LongRef longRef, int i) {
        super(1);
        this.holder = videoViewHolder;
        this.clock = longRef;
        this.delayStep = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Function0 function = (Function0) obj;
        MergedPairRunnable runnable = new MergedPairRunnable(function, this, 60);
        // When the holder has a pendingTasks list, the runnable is recorded there; a null list
        // just skips tracking.
        ArrayList<Runnable> arrayList = holder.pendingTasks;
        if (arrayList != null) {
            arrayList.add(runnable);
        }
        holder.contentView.postDelayed(runnable, clock.element);
        // Example: clock 0 and step 100 post three tasks at 0, 100 and 200 ms.
        clock.element += (long) delayStep;
        return Unit.INSTANCE;
    }
}
