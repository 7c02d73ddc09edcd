/*
 * Passes drawable results to showDownloadBubble on the action's l0 cast to HomeTabsRootFragment. A
 * loaded map is forwarded as is, and onEmpty passes a fresh empty LinkedHashMap in place of a
 * result.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

import android.graphics.drawable.Drawable;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DrawableMapCallback
        implements DrawableCallback {
    public ARunnableS2S0100000_1 action;

    public DrawableMapCallback(ARunnableS2S0100000_1 action) {
        this.action = action;
    }

    @Override
    public final void onEmpty() {
        LinkedHashMap<String, Drawable> map = new LinkedHashMap<String, Drawable>();
        {
            ((HomeTabsRootFragment) action.l0).showDownloadBubble(map);
        }
    }

    @Override
    public final void onLoaded(Map<String, ? extends Drawable> result) {
        {
            HomeTabsRootFragment homeFragment = (HomeTabsRootFragment) action.l0;
            homeFragment.showDownloadBubble(result);
        }
    }
}
