/*
 * Toggles feed auto-scroll from a long-press menu item. A click starts scrolling when the shared
 * AutoScrollManager state is stopped, and stops it when the state is started or paused, showing a
 * short dialog on the way. It reads a Keva store to decide whether the start dialog appears.
 */
package app.feed;

import android.view.View;

import com.bytedance.keva.Keva;
import com.zhiliaoapp.musically.tg.R;

public final class AutoScrollAction extends AwemeOptionAction {

    public final LazyValue keva = LazyFactory.lazyOf(ConstantArrayLookup.lookup(746));

    public AutoScrollAction(ShareMenuBuilder shareMenuBuilder) {
        super(shareMenuBuilder);
    }

    @Override
    public final void handleClick(View view) {
        // Clicks on any other view type do nothing.
        TuxItemView tuxItemView = view instanceof TuxItemView ? (TuxItemView) view : null;
        if (tuxItemView != null) {
            if (AutoScrollState.AUTO_SCROLL_STATE_STOP == AutoScrollManager.state) {
                // A missing key reads as true, so the start dialog only appears once the flag has
                // been stored as false.
                if (!((Keva) this.keva.getValue()).getBoolean("auto_scroll_first", true)) {
                    AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(view);
                    alertDialogBuilder.setTextRes(R.string.chp);
                    alertDialogBuilder.show();
                }
                AutoScrollManager.startAutoScroll("long_press");
                return;
            }
            if (AutoScrollState.AUTO_SCROLL_STATE_START == AutoScrollManager.state || AutoScrollState.AUTO_SCROLL_STATE_PAUSE == AutoScrollManager.state) {
                AlertDialogBuilder alertDialogBuilder2 = new AlertDialogBuilder(view);
                alertDialogBuilder2.setTextRes(R.string.chn);
                alertDialogBuilder2.show();
                AutoScrollManager.stopAutoScroll("long_press");
            }
        }
    }
}
