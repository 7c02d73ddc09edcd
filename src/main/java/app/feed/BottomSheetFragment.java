package app.feed;

import android.animation.Animator;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog fragment shown as a bottom sheet in an {@link EdgeToEdgeDialog}. Its show animation
 * (BottomSheetShowAnimListener), the corner/alpha animation (BottomSheetCornerRadiusUpdateListener) and the shadow
 * below the sheet (ShadowBackgroundListener) read the members below.
 */
public class BottomSheetFragment extends DialogFragment {
    /** Whether a sheet show animation is running; shared by every sheet. */
    public static boolean animating;

    /** The sheet's root view: set when the view is created, cleared when it is destroyed. */
    public View mView;
    /** The dialog the sheet lives in, made in onCreateDialog. */
    public Dialog dialog;
    /** The running show animator, dropped once it ends. */
    public Animator animator;
    /** Fades the sheet content in once the show animation is nearly done (null: no fade). */
    public AnimationController alphaAnimator;
    /** The behavior seen when the last show animation ended. */
    public BottomSheetBehavior lastBehavior;
    /** The sheet state last set by updateState. */
    public int state;

    public static void setAnimating(boolean value) {
        animating = value;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        this.dialog = new EdgeToEdgeDialog(requireContext(), getTheme());
        return this.dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.mView = view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.mView = null;
        if (this.alphaAnimator != null) {
            this.alphaAnimator.setActive(false);
        }
    }

    /** The behavior of the sheet's dialog, or null before the dialog has content. */
    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return dialog instanceof BottomSheetBase ? ((BottomSheetBase) dialog).behavior : null;
    }

    /** Records the sheet state; {@code notify} is kept for callers that pass it. */
    public void updateState(int state, boolean notify) {
        this.state = state;
    }
}
