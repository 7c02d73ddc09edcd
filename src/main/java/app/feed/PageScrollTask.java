package app.feed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "onPageScrolled" event of PageEventDispatcher, with the page position and its offset. The
 * selection and scroll-state events (DeferredFunction0 steps 2 and 3) reach the player
 * controller's page hooks; the controller (PlayerController) has no hook for a scroll in
 * progress, so this event has nothing to tell and ends there.
 */
public final class PageScrollTask implements Function0<Unit> {
    public final PageEventDispatcher owner;
    public final int position;
    public final float positionOffset;

    public PageScrollTask(PageEventDispatcher owner, int position, float positionOffset) {
        this.owner = owner;
        this.position = position;
        this.positionOffset = positionOffset;
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
