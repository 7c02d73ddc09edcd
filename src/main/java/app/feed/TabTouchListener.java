/*
 * Touch listener put on each tab item: it dims the touched item to 40% on press (action 0),
 * restores it on up (1) or cancel (3), then passes the same event to the owning TabBarView and
 * returns that view's result.
 */
package app.feed;

import android.view.MotionEvent;
import android.view.View;

public final class TabTouchListener implements View.OnTouchListener {

    public TabBarView owner;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // A null event skips the alpha change but is still passed to the owner.
        if (event != null) {
            Integer action = event.getAction();
            if (action != null) {
                if (((Number) action).intValue() == 0) {
                    v.setAlpha(0.4F);
                } else {
                    if (((Number) action).intValue() == 1 || ((Number) action).intValue() == 3) {
                        v.setAlpha(1.0F);
                    }
                }
            }
        }

        // The owner gets the item's event unchanged, so its coordinates are relative to the item,
        // not the bar.
        return TabBarView.dispatchTouch(this.owner, event);
    }


    public TabTouchListener(TabBarView owner) {
        this.owner = owner;
    }

}
