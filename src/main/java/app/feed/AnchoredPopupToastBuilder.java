package app.feed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

/**
 * Builder for toast notifications shown as popups over a view.
 * <p>
 * Supports configuring text, icon and duration.
 */
public final class AnchoredPopupToastBuilder {

    /**
     * The context the builder was created from.
     */
    public Context context;

    /**
     * Anchor view for popup positioning.
     */
    public View anchorView;

    /**
     * Themed context for consistent styling.
     */
    public Context themedContext;

    /**
     * Toast configuration bundle.
     */
    public ToastBundle bundle;

    /**
     * The created toast instance.
     */
    public BasePopupContent<?> toast;

    /**
     * Creates a toast builder from a Fragment context.
     *
     * @param fragment the fragment to use as context
     */
    public AnchoredPopupToastBuilder(Fragment fragment) {
        this.bundle = new ToastBundle();
        // Null until the fragment's view is created, in which case show() does nothing.
        View rootView = fragment.getView();
        this.anchorView = rootView == null ? null : rootView.getRootView();
        this.context = fragment.getContext();
        applyTheme(this.context);
    }

    /**
     * Creates a toast builder from an Activity context.
     *
     * @param activity the activity to use as context
     */
    public AnchoredPopupToastBuilder(Activity activity) {
        this.bundle = new ToastBundle();
        Window window = activity.getWindow();
        this.anchorView = window != null ? window.getDecorView() : null;
        this.context = activity;
        applyTheme(this.context);
    }

    /**
     * Creates a toast builder from a Dialog context.
     *
     * @param dialog the dialog to use as context
     */
    public AnchoredPopupToastBuilder(Dialog dialog) {
        this.bundle = new ToastBundle();
        Window window = dialog.getWindow();
        this.anchorView = window != null ? window.getDecorView() : null;
        this.context = dialog.getContext();
        applyTheme(this.context);
    }

    /**
     * Creates a toast builder from a View context.
     *
     * @param view the view to use as context
     */
    public AnchoredPopupToastBuilder(View view) {
        this.bundle = new ToastBundle();
        this.anchorView = view;
        this.context = view.getContext();
        applyTheme(this.context);
    }

    /**
     * Creates a toast builder from a PopupWindow context.
     *
     * @param popupWindow the popup window to use as context
     */
    public AnchoredPopupToastBuilder(PopupWindow popupWindow) {
        this.bundle = new ToastBundle();
        // A popup with no content view leaves both anchor and context null. No theme is applied
        // and show() does nothing.
        this.anchorView = popupWindow.getContentView();
        View contentView = popupWindow.getContentView();
        this.context = contentView == null ? null : contentView.getContext();
        applyTheme(this.context);
    }

    /**
     * Mark this toast for tracking by ToastManager and give it a new id.
     */
    public final AnchoredPopupToastBuilder bindLifecycle() {
        bundle.base.lifecycleBound = true;
        ToastBaseBundle toastBaseBundle = bundle.base;
        // Ids run from 1 to Integer.MAX_VALUE - 1. When the counter reaches MAX_VALUE it restarts
        // at 1, so after 2147483646 the next id is 1. Unbound toasts keep id 0.
        if (++BasePopupContent.idCounter >= Integer.MAX_VALUE) {
            BasePopupContent.idCounter = 1;
        }
        toastBaseBundle.toastId = BasePopupContent.idCounter;
        return this;
    }

    /**
     * Get the appropriate context for resource resolution.
     */
    public final Context getContext() {
        // Returns null only when the builder has no context at all.
        return themedContext == null ? context : themedContext;
    }

    /**
     * Set the icon resource to display in the toast.
     */
    public final AnchoredPopupToastBuilder setIconRes(int iconRes) {
        this.bundle.base.iconRes = iconRes;
        return this;
    }

    /**
     * Set the duration for which the toast is displayed.
     */
    public final AnchoredPopupToastBuilder setDuration(long duration) {
        this.bundle.base.duration = duration;
        return this;
    }

    /**
     * Set the text to display in the toast.
     */
    public final AnchoredPopupToastBuilder setText(CharSequence text) {
        this.bundle.base.text = text;
        return this;
    }

    /**
     * Set the text resource to display in the toast.
     */
    public final AnchoredPopupToastBuilder setTextRes(int textRes) {
        // The string is resolved now, using the themed context. Without a context the text becomes
        // null and show() does nothing.
        ToastBaseBundle toastBaseBundle = this.bundle.base;
        Context context = getContext();
        toastBaseBundle.text = context != null ? context.getString(textRes) : null;
        return this;
    }

    /**
     * Wrap the context in the theme chosen for it.
     */
    public final void applyTheme(Context context) {
        if (context != null) {
            themedContext = new ThemedContext(context, ContextUtils.getThemeResId(context, true));
        }
    }

    /**
     * Build and show the toast.
     */
    public final void show() {
        Context resolvedContext = themedContext != null ? themedContext : context;
        View resolvedAnchor = anchorView;
        CharSequence text = bundle.base.text;

        // A missing context or anchor, or empty text, is ignored without an error, and toast keeps
        // its previous value.
        if (resolvedContext != null && resolvedAnchor != null && !(text == null || text.length() <= 0)) {
            TooltipContentView tooltipContentView = new TooltipContentView(resolvedContext, resolvedAnchor, bundle);
            tooltipContentView.display();
            // Only toasts given an id by bindLifecycle() are tracked for restore.
            if (bundle.base.lifecycleBound) {
                ToastManager.register((BasePopupContent<?>) tooltipContentView);
            }
            toast = tooltipContentView;
        }
    }

}
