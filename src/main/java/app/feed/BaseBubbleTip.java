/*
 * Base for popup tips anchored to a view: a subclass builds the content in createContentView,
 * which can use the column, icon-and-text row and divider helpers here, and show wraps it in an
 * AnchoredPopupWindow driven by a FadeSlideAnimator. show hides every tip in the static instances
 * list, creates the popup only when none exists and posts a ShowBubbleTask that positions it 200
 * ms later. dismiss clears that pending task from the shared handler and cancels the popup, so the
 * next show builds a fresh one.
 */
package app.feed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.RectF;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBubbleTip {

    /**
     * Shared by all tips; show dismisses each entry, so listed tips are hidden before a new tip
     * appears.
     */
    public static List<BaseBubbleTip> instances = new ArrayList<>();
    public final Handler handler;
    public final BubbleListener listener;
    public final View anchorView;
    public final Activity activity;

    public AnchoredPopupWindow popup;

    public BaseBubbleTip(@NonNull View anchorView, @NonNull Activity activity, @Nullable BubbleListener listener) {
        this.anchorView = anchorView;
        this.activity = activity;
        this.listener = listener;
        // A Handler made with no arguments uses the constructing thread's Looper, so the delayed
        // show task runs on that thread.
        this.handler = new Handler();
    }

    public final LinearLayout createContainerLayout() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout containerLayout = new LinearLayout(activity);
        containerLayout.setLayoutParams(layoutParams);
        containerLayout.setOrientation(LinearLayout.VERTICAL);
        containerLayout.setMinimumWidth((int) DensityUtil.dpToPx(activity, 104f));
        containerLayout.setGravity(Gravity.CENTER_VERTICAL);
        return containerLayout;
    }

    public abstract View createContentView();

    public final void dismiss() {
        // Removes every pending callback, so a dismiss within the 200 ms after show stops the
        // ShowBubbleTask from ever running.
        handler.removeCallbacksAndMessages(null);
        if (popup != null && popup.isShowing()) {
            if (popup != null) {
                popup.cancel();
            }
        }
        popup = null;
    }

    /**
     * Overridable row size: wrap-content width and a fixed 44 dp height, used for each
     * createIconTextLayout row.
     */
    public ViewGroup.LayoutParams createLayoutParams() {
        float dpToPx = DensityUtil.dpToPx(activity, 44f);
        int h = (int) dpToPx;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                h);
        return layoutParams;
    }

    public final View createDivider() {
        // A 0.5 dp line spanning the parent width (-1 is MATCH_PARENT) between 12 dp side margins,
        // in the text colour at 20% opacity.
        int length = (int) DensityUtil.dpToPx(activity, 0.5f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                -1,
                length);
        View view = new View(activity);
        layoutParams.leftMargin = (int) DensityUtil.dpToPx(activity, 12.0f);
        layoutParams.rightMargin = (int) DensityUtil.dpToPx(activity, 12.0f);
        view.setLayoutParams(layoutParams);
        Resources resources = activity.getResources();
        int nx = R.color.nx;
        int resourcess = resources.getColor(nx);
        view.setBackgroundColor(resourcess);
        view.setAlpha(0.2f);
        return view;
    }

    public final LinearLayout createIconTextLayout(@DrawableRes int resId, @StringRes int resStringId) {

        ViewGroup.LayoutParams layoutParams = createLayoutParams();
        LinearLayout containerLayout = new LinearLayout(activity);
        containerLayout.setLayoutParams(layoutParams);
        containerLayout.setOrientation(LinearLayout.HORIZONTAL);
        containerLayout.setGravity(Gravity.CENTER_VERTICAL);
        int value = 104;
        int w = (int) DensityUtil.dpToPx(activity, (float) value);
        containerLayout.setMinimumWidth(w);

        // add text
        TextView textView = new TextView(activity);
        textView.setTextColor(
                activity.getResources().getColor(R.color.nx));
        textView.setTextSize(14f);
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setText(
                activity.getString(resStringId));
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMarginStart((int) DensityUtil.dpToPx(activity, (float) 4.0f));
        textLayoutParams.setMarginEnd((int) DensityUtil.dpToPx(activity, (float) 12.0f));
        textView.setLayoutParams(textLayoutParams);

        // add icon
        IconView iconView = new IconView(activity);
        iconView.setImageResource(resId);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (DensityUtil.isRtl(activity) != false) {
            iconLayoutParams.setMarginEnd((int) DensityUtil.dpToPx(activity, (float) 12.0f));
        } else {
            iconLayoutParams.setMarginStart((int) DensityUtil.dpToPx(activity, (float) 12.0f));
        }
        iconView.setLayoutParams(iconLayoutParams);

        // add views
        containerLayout.addView(iconView, 0);
        containerLayout.addView(textView, 1);
        // 0 is View.LAYOUT_DIRECTION_LTR, so the icon itself always lays out left to right.
        iconView.setLayoutDirection(0);
        return containerLayout;
    }

    public final void show(RectF rect, int offsetX, int offsetY, float arrowPosition) {
        // If this tip is itself listed, this also cancels its own popup and nulls it, so it is
        // rebuilt below.
        for (BaseBubbleTip tip : instances) {
            tip.dismiss();
        }
        if (popup == null) {
            popup = new AnchoredPopupWindow(activity);
            popup.setDelay(-1L);

            View view = createContentView();
            popup.attachView(view);
            FadeSlideAnimator animator = new FadeSlideAnimator(activity, popup);
            popup.setController(animator);

            // Static and shared by all BubbleLayout instances; it sizes the margin they reserve,
            // so it is set before ShowBubbleTask measures the content.
            BubbleLayout.animOffset = (int) DensityUtil.dpToPx(activity, 15f);
        }
        // Posted on every call, even when the popup already existed; the task reads popup when it
        // runs.
        handler.postDelayed(new ShowBubbleTask(this, rect, offsetX, offsetY, arrowPosition), 200L);
    }
}
