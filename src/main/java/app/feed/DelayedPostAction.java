/*
 * Posts a MergedRunnable wrapping this action on the presenter's handler, after delay
 * milliseconds, each time it is invoked.
 */
package app.feed;

import lambdas.MergedRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DelayedPostAction extends Lambda implements Function0 {
    public long delay;
    public final StickerDialogHelper presenter;

    public DelayedPostAction(StickerDialogHelper presenter) {
        super(0);
        this.presenter = presenter;
        // Defaults to 300 ms; the field is public, so callers may change it before invoke.
        this.delay = 300L;
    }

    @Override
    public final Object invoke() {
        presenter.handler.postDelayed(new MergedRunnable((Object) this, 260), delay);
        return Unit.INSTANCE;
    }
}
