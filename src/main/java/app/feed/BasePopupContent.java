package app.feed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A toast drawn in a popup window over its anchor's window. show posts the showing to the anchor;
 * once shown, the popup plays its show animation and, when its bundle counts down, hides itself
 * after the bundle's duration with the reverse animation.
 */
public abstract class BasePopupContent<T extends BundleProvider> extends PopupWindow {
    /** Last id handed to a lifecycle-bound toast. */
    public static int idCounter;

    /** How long the hide animation runs before the window goes. */
    public static final long HIDE_ANIMATION_MS = 150L;

    public final View anchorView;
    public final T bundle;
    public final Runnable hideRunnable = this::hide;

    public BasePopupContent(View anchorView, T bundle) {
        super(anchorView.getContext());
        this.anchorView = anchorView;
        this.bundle = bundle;
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(null);
    }

    /** The view the animations act on; by default the content view. */
    public View getPopupView() {
        return getView();
    }

    public View getView() {
        return getContentView();
    }

    /** Plays the show (true) or hide (false) animation. */
    public void playAnimation(boolean show) {
        animateVisibility(show);
    }

    public void animateVisibility(boolean show) {
    }

    /** Called once the popup is shown (true) and once it is gone (false). */
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            ToastBaseBundle base = bundle.getBaseBundle();
            kotlin.jvm.functions.Function0<kotlin.Unit> onShown = base.onShown != null ? base.onShown.get() : null;
            if (onShown != null) {
                onShown.invoke();
            }
        }
    }

    public final void show() {
        anchorView.post(new ShowRunnable(this));
    }

    public final void display() {
        show();
    }

    /** Shows the window now; does nothing once the anchor has left its window. */
    public final void performShow() {
        if (anchorView.getWindowToken() == null || isShowing()) {
            return;
        }
        showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        playAnimation(true);
        onVisibilityChanged(true);
        ToastBaseBundle base = bundle.getBaseBundle();
        if (base.countingDown) {
            anchorView.postDelayed(hideRunnable, base.duration);
        }
    }

    /** Plays the hide animation, then dismisses. */
    public final void hide() {
        if (!isShowing()) {
            return;
        }
        playAnimation(false);
        anchorView.postDelayed(new PopupDismissRunnable(this), HIDE_ANIMATION_MS);
    }

    @Override
    public void dismiss() {
        anchorView.removeCallbacks(hideRunnable);
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing) {
            onVisibilityChanged(false);
        }
    }
}
