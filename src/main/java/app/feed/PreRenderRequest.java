package app.feed;

import android.widget.FrameLayout;

/**
 * A request to pre-render an item into a container: the item, whether it sits below the current
 * one, the trigger (as PreRenderStrategy numbers them) and the container found for it.
 */
public final class PreRenderRequest {
    public final PlayItem item;
    public final boolean isBelowCurrent;
    public final int type;
    public final FrameLayout container;

    public PreRenderRequest(PlayItem item, boolean isBelowCurrent, int type, FrameLayout container) {
        this.item = item;
        this.isBelowCurrent = isBelowCurrent;
        this.type = type;
        this.container = container;
    }
}
