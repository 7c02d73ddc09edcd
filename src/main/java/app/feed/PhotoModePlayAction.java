/*
 * Posts each Function0 it receives on the photo-mode holder's handler with staggered delays. It
 * reads the shared delay, then advances it by step. No handle to the posted runnable is kept.
 */
package app.feed;

import lambdas.MergedRunnable;

import com.ss.android.ugc.aweme.main.homepage.viewholder.photomode.PhotoModeViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.LongRef;

public final class PhotoModePlayAction extends Lambda implements Function1 {
    public PhotoModeViewHolder holder;
    public LongRef delay;
    public int step;

    public PhotoModePlayAction(PhotoModeViewHolder holder, LongRef delay, int i) {
        super(1);
        this.holder = holder;
        this.delay = delay;
        this.step = i;
    }

    @Override
    public final Object invoke(Object function0) {
        Function0 function = (Function0) function0;
        MergedRunnable runnable = new MergedRunnable(function, 254);
        // Example: delay 200 and step 50 post successive actions at 200, 250 and 300 ms.
        holder.handler().postDelayed(runnable, this.delay.element);
        this.delay.element += (long) this.step;
        return Unit.INSTANCE;
    }
}
