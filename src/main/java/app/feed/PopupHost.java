package app.feed;

import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hybrid.spark.anim.BottomSheetBehavior;
import com.bytedance.lynx.spark.schema.model.SparkPopupSchemaParam;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A hybrid page shown as a bottom sheet popup: its schema (config), the sheet behaviour that
 * drags it, the mask behind it and the page it hosts.
 */
public class PopupHost extends DialogFragment {
    /** Told of the popup's events: mask clicks, slides and sheet state changes. */
    public interface Callbacks {
        void dispatch(PopupHost popup, Object event);

        void onSheetStateChanged(PopupHost popup);
    }

    /** Hears the page's messages. */
    public interface Listener {
        void onEvent(String message);
    }

    public SparkPopupSchemaParam config;
    public BottomSheetBehavior<View> sheetBehavior;
    public PageContext session;
    public Callbacks callbacks;
    public Listener listener;
    public PopupAnimator animator;
    public SparkFragment sparkFragment;
    public FragmentManager mFragmentManager;
    /** The root view and the popup's content view. */
    public View mView;
    public View popupView;
    public View maskView;
    public PopupMaskCallbackHolder maskContainer;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /** The last sheet state reported (3 expanded, 4 collapsed). */
    public int currentState;
    public boolean shown;
    public boolean immersive;
    public boolean laidOut;
    public int lastVisibleHeight;
    /** Extra height under the page (for example the navigation bar), added to its measured height. */
    public int sheetOffset;
    /** Set once the first message has been handled. */
    public final AtomicBoolean handled = new AtomicBoolean();

    public int getSheetOffset() {
        return sheetOffset;
    }

    /** The popup's numbered settings; null when it has none (PopupLayoutUtils then asks the system). */
    public PopupFeatureSet featureSet;

    /** The window of the popup's dialog; null before the dialog exists. */
    public android.view.Window getWindow() {
        android.app.Dialog dialog = getDialog();
        return dialog != null ? dialog.getWindow() : null;
    }

    /** The popup's sheet mode: the last sheet state reported (3 expanded, 4 collapsed). */
    public int getMode() {
        return currentState;
    }

    /** The extra height under the page (sheetOffset); the context is not needed for it. */
    public int getOffset(Context context) {
        return sheetOffset;
    }

    public int dpToPx(int dp) {
        Context context = getContext();
        return context == null ? dp : Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Shows or hides the page; showState, when not -1, is the sheet state to move to. Without
     * animation the mask follows at once.
     */
    public void updateLayout(boolean show, boolean animated, int showState) {
        if (popupView != null) {
            popupView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        if (!animated && maskView != null) {
            maskView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
        if (showState != -1 && sheetBehavior != null) {
            sheetBehavior.LB(showState);
        }
        shown = show;
    }

    public void dismiss(boolean animated) {
        dismissSafely();
    }

    /** Dismisses unless the popup is no longer attached or its state is already saved. */
    public void dismissSafely() {
        if (mFragmentManager != null && isAdded() && !mFragmentManager.isStateSaved()) {
            dismissAllowingStateLoss();
        }
    }
}
