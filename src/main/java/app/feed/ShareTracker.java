package app.feed;

import android.content.Context;
import android.view.View;

/**
 * Gets a container's string and boolean events and its destruction; every handler does nothing
 * unless an implementation says otherwise.
 */
public interface ShareTracker {
    default void onString(String str) {
    }

    default void onBoolean(boolean b) {
    }

    default void onDestroy() {
    }

    /** The container's page became visible (true) or hidden (false). */
    default void onVisibilityChanged(boolean isVisible) {
    }

    /** The page's title changed. */
    default void onTitleChanged(String title) {
    }

    // The container's title bar, as SparkStateBase carries it for ShareBarViewHolder
    // (createView, onTitle, onTitleColor, onBackgroundColor, onNavType...): an implementation
    // with a header of its own (HybridContainerView) drives it through these.

    /** The header view, made for the context on first request; none by default. */
    default View getHeaderView(Context context) {
        return null;
    }

    default void setTitle(String title) {
    }

    default void setTitleColor(int titleColor) {
    }

    default void setHeaderColor(int color) {
    }

    /** Which button the header shows: share or report. */
    default void setShareType(NavBtnType type) {
    }

    default void setReportVisible(boolean visible) {
    }

    default void setOnReportClickListener(View.OnClickListener onReportClickListener) {
    }

    default void setOnShareClickListener(View.OnClickListener onShareClickListener) {
    }
}
