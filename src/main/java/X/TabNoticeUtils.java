package X;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.feed.DisplayUtils;
import app.feed.TabBar;

import com.ss.android.ugc.aweme.tab.bottom.BottomTabManager;

/** Shows or hides the bottom tab bar for a page that asks for it, at the height it gives in dp. */
public final class TabNoticeUtils {
    private TabNoticeUtils() {
    }

    /** Does nothing before the tab bar exists; a height of 0 or less keeps the current height. */
    public static void updateNavigation(Context context, int heightDp, boolean visible) {
        TabBar bar = BottomTabManager.tabBar;
        if (bar == null) {
            return;
        }
        bar.setVisibility(visible ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams params = bar.getLayoutParams();
        if (params != null && heightDp > 0) {
            params.height = Math.round(DisplayUtils.dpToPx(context, heightDp));
            bar.setLayoutParams(params);
        }
    }
}
