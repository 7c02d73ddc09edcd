package app.feed;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Plain stand-in for the player kit's pre-render container pool: the offscreen containers the kit
 * renders the neighbouring item into are not part of this build, so it hands out no container and
 * PreRenderStrategy takes its "container null" path (the request is retried or dropped).
 */
public final class PreRenderContainerHolder {

    /** The kit would place its containers beside this player view; without them nothing is kept. */
    public void attach(View playerView) {
    }

    /** The container for the item below (or above) the current one; none here. */
    public FrameLayout obtainContainer(boolean below) {
        return null;
    }
}
