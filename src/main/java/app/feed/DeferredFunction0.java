/*
 * Holds a receiver and an int captured at construction and, on invoke, runs one of four
 * zero-argument actions chosen by dispatchIndex: loading more pages near the end of an adapter,
 * setting an image resource, or telling a player controller that a page was shown or hidden.
 */
package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class DeferredFunction0 extends LambdaBase implements Function0 {
    public final int dispatchIndex;

    public Object receiver;
    public int value;

    public DeferredFunction0(Object receiver, int value, int idx) {
        super(0);
        this.dispatchIndex = idx;
        this.receiver = receiver;
        this.value = value;
    }

    public static final Object invokeStep0(DeferredFunction0 self) {
        PageAdapter adapter = (PageAdapter) self.receiver;
        int pos = self.value;
        // Loads more once the items left after pos are within the threshold: with 20 items and
        // threshold 3, pos 17 triggers loading and pos 16 does not.
        if (adapter.getItemCount() - pos <= adapter.getPreloadThreshold()) {
            PageAdapter.loadMore(adapter);
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeStep1(DeferredFunction0 self) {
        ((AlphaHost) self.receiver).setImageResource(self.value);
        return Unit.INSTANCE;
    }

    public static final Object invokeStep2(DeferredFunction0 self) {
        PlayerEngine playerEngine = ((PageEventDispatcher) self.receiver).dispatcher.playerEngine;
        // Steps 2 and 3 skip the notification when the engine or its controller is null.
        if (playerEngine != null) {
            PlayerController controller = playerEngine.getController();
            if (controller != null) {
                controller.onPageShown(self.value);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object invokeStep3(DeferredFunction0 self) {
        PlayerEngine playerEngine = ((PageEventDispatcher) self.receiver).dispatcher.playerEngine;
        if (playerEngine != null) {
            PlayerController controller = playerEngine.getController();
            if (controller != null) {
                controller.onPageHidden(self.value);
            }
        }
        return Unit.INSTANCE;
    }

@Override public final Object invoke() {
        switch (dispatchIndex) {
            case 0: return invokeStep0(this);
            case 1: return invokeStep1(this);
            case 2: return invokeStep2(this);
            case 3: return invokeStep3(this);
            default: return null;
        }
    }
}
