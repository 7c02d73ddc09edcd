/*
 * Tooltip window built in code from a builder's settings: a text view inside a PopupContainer that
 * carries the arrow, shadow and corner settings. Showing places the window and then queues the
 * animated reveal. dismiss starts the hide animation through ShowAnimationTask, while dismissNow
 * cancels any animation and closes the window at once. animatorSet is shared with the posted
 * animation task, and isDismissing stops dismiss from starting the hide twice.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public final class TooltipPopup extends PopupWindow {
    /**
     * Shared by all instances; decremented each time a hide animation starts.
     */
    public static volatile int showCount;
    public AnimatorSet animatorSet;
    /**
     * Set once a hide starts; dismiss checks it, so later calls don't replay the hide.
     */
    public boolean isDismissing;
    public boolean arrowEnabled = true;
    public long showDuration = 5000;
    public String text = "";
    public float textSize = 13.0f;
    public boolean shadowEnabled = true;
    public float cornerRadius = 12.0f;
    public boolean outsideTouchable = true;
    public boolean autoAdjust = true;
    public float maxWidthDp = 197.0f;
    public Activity activity;
    public int gravity;
    public float offset;
    public boolean hideSystemUi;
    public int textColor;
    public TextView textView;
    public PopupContainer container;
    /**
     * Starts the hide animation when run. dismiss removes it from the content view's queue, so a
     * pending run can't repeat the hide.
     */
    public final Runnable dismissRunnable;

    public TooltipPopup(PopupBuilder popupBuilder) {
        this.activity = popupBuilder.activity;
        this.gravity = 0;
        this.offset = 0.0f;
        this.arrowEnabled = popupBuilder.arrowEnabled;
        this.hideSystemUi = false;
        this.showDuration = popupBuilder.showDuration;
        this.text = popupBuilder.text;
        this.textSize = popupBuilder.textSize;
        this.textColor = popupBuilder.textColor;
        this.shadowEnabled = popupBuilder.shadowEnabled;
        this.cornerRadius = popupBuilder.cornerRadius;
        this.outsideTouchable = popupBuilder.outsideTouchable;
        this.autoAdjust = popupBuilder.autoAdjust;
        this.maxWidthDp = popupBuilder.maxWidthDp;
        DensityUtils.dpToPx(this.activity, 3.0f);
        // -2 is WRAP_CONTENT, so the window takes the container's measured size.
        setWidth(-2);
        setHeight(-2);
        setFocusable(false);
        setOutsideTouchable(this.outsideTouchable);
        setClippingEnabled(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setInputMethodMode(1);
        setSoftInputMode(16);
        this.textView = new TuxTextView(this.activity, null, 0, 6);
        // A zero colour counts as unset, so the resource colour is used; zero textSize and
        // cornerRadius are treated the same way below.
        if (this.textColor != 0) {
            this.textView.setTextColor(this.textColor);
        } else {
            this.textView.setTextColor(this.activity.getResources().getColor(R.color.ny));
        }
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.0f);
        this.textView.setTextAlignment(5);
        this.textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.textView.setGravity(Gravity.CENTER);
        this.textView.setMaxWidth((int) DensityUtils.dpToPx(this.activity, this.maxWidthDp));
        this.textView.setMaxLines(2);
        this.container = new PopupContainer(this.activity);
        this.container.setBackgroundColor(Color.TRANSPARENT);
        this.container.addView(this.textView);
        this.container.setGravity(Gravity.CENTER);
        this.container.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Stays hidden until ShowAnimationTask makes it visible when an animation runs.
        this.container.setVisibility(View.GONE);
        this.container.arrowEnabled = this.arrowEnabled;
        this.container.shadowEnabled = this.shadowEnabled;
        this.container.borderEnabled = false;
        this.container.fillColor = 0;
        this.container.setOnClickListener(new DismissClickListener(this));
        this.container.maxWidthDp = this.maxWidthDp;
        setContentView(this.container);
        // Measured here and again after the text is set, so measured sizes exist when the first
        // animation computes its pivot.
        getContentView().measure(Integer.MIN_VALUE, Integer.MIN_VALUE);
        // Set unconditionally, so the system UI flags below are always applied.
        this.hideSystemUi = true;
        if (!TextUtils.isEmpty(this.text)) {
            this.textView.setText(this.text);
        }
        if (this.textSize != 0.0f) {
            this.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, this.textSize);
        }
        getContentView().measure(Integer.MIN_VALUE, Integer.MIN_VALUE);
        if (this.hideSystemUi) {
            getContentView().setSystemUiVisibility(4102);
        }
        if (!this.autoAdjust) {
            this.container.autoAdjust = false;
        }
        this.container.arrowEnabled = this.arrowEnabled;
        // gravity is still 0 here, which toArrowDirection maps to 1.
        this.container.arrowDirection = toArrowDirection(this.gravity);
        if (this.cornerRadius != 0.0f) {
            this.container.cornerRadius = this.cornerRadius;
        }
        this.dismissRunnable = new DismissTask(this);
    }

    // Maps the popup gravity (LEFT, RIGHT, TOP, BOTTOM) to the container's arrow direction.
    public static int toArrowDirection(int i) {
        // For example, LEFT (3) gives 2, RIGHT (5) gives 1, TOP (48) gives 3, BOTTOM (80) gives 0,
        // and any other value such as 0 gives 1.
        if (i == 3) {
            return 2;
        }
        if (i == 5) {
            return 1;
        }
        if (i != 48) {
            return i != 80 ? 1 : 0;
        }
        return 3;
    }

    /**
     * Listeners are removed before cancel, so cancelling doesn't reach the listener from
     * ShowAnimationTask. Clearing the set also makes a pending task return early. Closing is
     * skipped while the activity is finishing, and exceptions from closing are ignored.
     */
    public final void dismissNow() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.removeAllListeners();
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        this.animatorSet = null;
        if (this.activity.isFinishing()) {
            return;
        }
        if (isShowing()) {
            try {
                super.dismiss();
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Stores a fresh set, then posts the animation task to the container so it runs on a later UI
     * pass rather than inside this call.
     */
    public final void startAnimation(boolean z) {
        PopupContainer popupContainer = this.container;
        if (!z) {
            showCount--;
            this.isDismissing = true;
        }
        this.animatorSet = new AnimatorSet();
        if (popupContainer != null) {
            popupContainer.post(new ShowAnimationTask(this, popupContainer, z));
        }
    }

    @Override // android.widget.PopupWindow
    public final void dismiss() {
        if (!this.isDismissing) {
            startAnimation(false);
            getContentView().removeCallbacks(this.dismissRunnable);
        }
    }

    @Override // android.widget.PopupWindow
    public final void showAtLocation(View view, int i, int i2, int i3) {
        try {
            super.showAtLocation(view, i, i2, i3);
            startAnimation(true);
        } catch (Exception unused) {
        }
    }
}
