/*
 * Base for tooltip builders: setters write into one TooltipConfig and return the subclass type so
 * calls chain, and createPopup passes the activity and that config to a TuxTooltipPopupWindow.
 * Subclasses set their content view first, then call the base createPopup.
 */
package app.feed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.tux.tooltip.popup.TuxTooltipPopupWindow;

public abstract class TooltipBuilder<T extends TooltipBuilder<T>> {
    public final Activity activity;
    /**
     * One config per builder; every setter mutates it in place.
     */
    public final TooltipConfig config = new TooltipConfig();

    public final T setAnchorView(View view) {
        this.config.anchorView = view;
        return (T) this;
    }

    public TooltipBuilder(Context context) {
        this.activity = ContextUtils.getActivity(context);
    }

    public final T setStyle(int i) {
        this.config.styleRes = Integer.valueOf(i);
        return (T) this;
    }

    public final T setPosition(int i) {
        this.config.position = i;
        return (T) this;
    }

    public final T setDuration(long j) {
        this.config.duration = j;
        return (T) this;
    }

    public final T setDismissOnTouch() {
        // Sets the dismissOnClick flag, which is separate from closeOnClick.
        this.config.dismissOnClick = true;
        return (T) this;
    }

    public final T setCloseOnClick(boolean z) {
        this.config.closeOnClick = z;
        // Any stored click listener is cleared here whatever the value of z.
        this.config.onClick = null;
        return (T) this;
    }

    public final T setFocusable(boolean z) {
        this.config.focusable = z;
        return (T) this;
    }

    public final T setMaxWidth(int i) {
        this.config.maxWidth = i;
        return (T) this;
    }

    public final T setContentView(View view) {
        this.config.contentView = view;
        return (T) this;
    }

    public TooltipPopupHandle createPopup() {
        return new TuxTooltipPopupWindow(this.activity, this.config);
    }
}
