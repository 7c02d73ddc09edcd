package app.feed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Header strip of a bottom sheet (layouts ua and u_). The sheet that inflates it binds its modes,
 * its slide callback and its dismiss action; once attached, the header hands the slide callback to
 * the drag behaviour of the sheet around it, lets the sheet be dragged only when allowSwipe is set,
 * and runs the dismiss action when the sheet is swiped away.
 */
public final class SheetHeaderView extends FrameLayout {

    // Layout modes chosen by the owning sheet; -1 leaves the default.
    public int headerMode = -1;
    public int stickyMode = -1;
    public int overlayMode = -1;
    public int footerMode = -1;
    public int headerStyle;
    public CharSequence customTitle;
    public boolean allowSwipe = true;
    public Function0<Unit> backListener;
    public BottomSheetCallback slideCallback;
    public Function0<Unit> dismissFunc;
    public BottomSheetBehavior<View> behavior;

    /** Runs the dismiss action once the sheet has been swiped to hidden. */
    public final BottomSheetCallback hideCallback = new BottomSheetCallback() {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN && dismissFunc != null) {
                dismissFunc.invoke();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    };

    public SheetHeaderView(Context context) {
        super(context);
    }

    public SheetHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SheetHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void setDismissFunc(Function0<Unit> dismissFunc) {
        this.dismissFunc = dismissFunc;
    }

    /** The bottom-sheet behaviour of the nearest ancestor that carries one, or null. */
    private BottomSheetBehavior<View> findSheetBehavior() {
        ViewParent parent = getParent();
        while (parent instanceof View) {
            View view = (View) parent;
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params instanceof CoordinatorLayout.LayoutParams
                    && ((CoordinatorLayout.LayoutParams) params).getBehavior() instanceof BottomSheetBehavior) {
                return BottomSheetBehavior.from(view);
            }
            parent = view.getParent();
        }
        return null;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        behavior = findSheetBehavior();
        if (behavior != null) {
            behavior.setDraggable(allowSwipe);
            behavior.addBottomSheetCallback(hideCallback);
            if (slideCallback != null) {
                behavior.addBottomSheetCallback(slideCallback);
            }
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        if (behavior != null) {
            behavior.removeBottomSheetCallback(hideCallback);
            if (slideCallback != null) {
                behavior.removeBottomSheetCallback(slideCallback);
            }
            behavior = null;
        }
        super.onDetachedFromWindow();
    }
}
