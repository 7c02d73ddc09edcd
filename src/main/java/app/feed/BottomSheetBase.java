/*
 * Implements an AppCompatDialog that hosts its content inside a Material BottomSheetBehavior.
 * Every setContentView variant passes through createContentView, which inflates the wrapper layout
 * (z3) and places the caller's view or layout into its sheet frame (bvj). It then attaches the
 * behavior with bottomSheetCallback and makes the sheet hideable only while cancelable holds.
 * setCancelable keeps the cancelable field and the behavior in step. onStart brings a hidden sheet
 * back to collapsed, and onCreate stretches the window over the whole screen.
 */
package app.feed;

import androidx.appcompat.app.AppCompatDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zhiliaoapp.musically.tg.R;

public class BottomSheetBase extends AppCompatDialog {

    public boolean canceledOnTouchOutside;
    public boolean canceledOnTouchOutsideSet;
    /**
     * Mirrors the dialog's cancelable flag so it can be applied to the behavior. The behavior is
     * created later, in createContentView, and reads this value there.
     */
    public boolean cancelable = true;

    public SheetStateCallback bottomSheetCallback;
    /**
     * Stays null until the first setContentView call. Code that reads it has to check for null
     * first.
     */
    public BottomSheetBehavior<FrameLayout> behavior;

    public BottomSheetBase(Context context, int i) {
        // The theme is resolved before the super constructor runs. Passing 0 therefore picks up
        // the theme attribute or the default style instead of the dialog's default theme.
        super(context, resolveTheme(context, i));
        this.canceledOnTouchOutside = true;
        this.bottomSheetCallback = new SheetCallbackImpl(this);
        setupWindow();
    }

    // A sheet has no title bar.
    private void setupWindow() {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // Falls back to the theme attribute, then to the default sheet style
    private static int resolveTheme(Context context, int i) {
        // A nonzero id wins. For example, RoundedBottomSheet passes R.style.pv and that style is
        // used directly. Only 0 triggers the attribute lookup.
        if (i != 0) {
            return i;
        }
        TypedValue typedValue = new TypedValue();
        return context.getTheme().resolveAttribute(
                R.attr.an4, typedValue, true)
                ? typedValue.resourceId
                : R.style.pv;
    }

    private View createContentView(int i, View view, android.view.ViewGroup.LayoutParams layoutParams) {
        View inflate = View.inflate(getContext(), R.layout.z3, null);
        ViewGroup viewGroup = (ViewGroup) inflate.findViewById(R.id.btz);
        // A layout id is inflated only when no view is given. It is inflated against btz so that
        // its layout params match that parent, but it is not attached to it.
        if (i != 0 && view == null) {
            view = getLayoutInflater().inflate(i, viewGroup, false);
        }
        ViewGroup viewGroup2 = (ViewGroup) viewGroup.findViewById(R.id.bvj);

        // The behavior is taken from the sheet frame bvj, so that frame must carry a
        // BottomSheetBehavior in the z3 layout. The callback and the hideable flag are applied
        // before any content is added.
        behavior = BottomSheetBehavior.from((FrameLayout) viewGroup2);
        behavior.setBottomSheetCallback(bottomSheetCallback);
        behavior.setHideable(cancelable);

        // Explicit layout params are used only when the caller passes them. Otherwise the view
        // keeps the params it already has, or gets the frame's defaults.
        if (layoutParams == null) {
            viewGroup2.addView(view);
        } else {
            viewGroup2.addView(view, layoutParams);
        }

        // Clicking the cwe view, which sits in the wrapper outside the sheet frame, goes to
        // CancelClickListener.
        viewGroup.findViewById(R.id.cwe)
                 .setOnClickListener(new CancelClickListener(this));

        AccessibilityActions.setDelegate(viewGroup2, new ChildTouchListener(this));
        viewGroup2.setOnTouchListener(new TouchConsumer());

        return inflate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = getWindow();
        if (win != null) {
            // Clearing translucent status and setting both dimensions to -1 (MATCH_PARENT) lets
            // the wrapper layout cover the full window.
            win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            win.setLayout(-1, -1);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = behavior;
        // State 5 is BottomSheetBehavior's hidden state and 4 is collapsed. A sheet that was
        // swiped away would otherwise stay hidden when the dialog starts again.
        if (bottomSheetBehavior != null && bottomSheetBehavior.getState() == 5) {
            behavior.setState(4);
        }
    }

    @Override
    public void setCancelable(boolean z) {
        super.setCancelable(z);
        // The behavior is updated only when the value actually changes. If no content view exists
        // yet, the value is stored and applied later by createContentView.
        if (cancelable != z) {
            cancelable = z;
            if (behavior != null) {
                behavior.setHideable(z);
            }
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean z) {
        super.setCanceledOnTouchOutside(z);
        // Allowing cancel-on-touch-outside forces the cancelable field to true.
        // canceledOnTouchOutsideSet records that a caller chose a value explicitly.
        if (z && !cancelable) {
            cancelable = true;
        }
        canceledOnTouchOutside = z;
        canceledOnTouchOutsideSet = true;
    }

    @Override
    public void setContentView(int i) {
        // Each overload wraps the caller's content in the sheet layout before handing it to the
        // dialog. The dialog's content view is therefore always the z3 wrapper.
        super.setContentView(createContentView(i, null, null));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(createContentView(0, view, null));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(createContentView(0, view, layoutParams));
    }
}
