/*
 * Shows a text bubble whose arrow points at an anchor view. The constructor inflates the layout,
 * measures it unconstrained, and sizes the left and right arrow halves so the split meets the
 * anchor's horizontal center while the bubble keeps a 10 dp screen margin. It then sets the scale
 * pivot at that split. dismiss() animates the bubble shut, and the window is removed only when
 * DismissAnimatorListener sees the animation end.
 */
package app.feed;

import app.lambda.AutoDismissRunnable;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.zhiliaoapp.musically.tg.R;

public final class CameraPromotionPopup extends PopupWindow {
    public static int autoDismissMs = 5000;
    public final Context context;
    public final View anchor;
    public final TuxTextView textView;
    public final ImageView leftArrow;
    public final ImageView rightArrow;
    public final FrameLayout bubbleContainer;
    public final Runnable autoDismissTask;
    public int contentHeight;
    public int arrowX;
    public int arrowOffsetX;

    @Override
    public final void dismiss() {
        // Scale and alpha run together for 300 ms toward the pivot set in the constructor; the
        // window is removed only afterwards, from DismissAnimatorListener.
        AnimatorSet anim = new AnimatorSet();
        anim.playTogether(ObjectAnimator.ofFloat(this.bubbleContainer, "scaleX", 1.0F, 0.0F), ObjectAnimator.ofFloat(this.bubbleContainer, "scaleY", 1.0F, 0.0F), ObjectAnimator.ofFloat(this.bubbleContainer, "alpha", 1.0F, 0.0F));
        anim.setDuration(300L);
        anim.addListener(new DismissAnimatorListener(this));
        anim.start();
    }

    public final void dismissIfActive() {
        Context ctx = this.context;
        // super.dismiss() runs only for an Activity context that is not finishing; any other
        // context leaves the window as is.
        if (ctx != null && ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            super.dismiss();
        }

    }

    public CameraPromotionPopup(Context context, View anchor, String text) {
        super(context);
        this.context = context;
        this.anchor = anchor;
        this.autoDismissTask = new AutoDismissRunnable(this, 235);
        this.arrowOffsetX = (int) DensityUtils.dpToPx(context, -8.0F);
        View contentView = LayoutInflater.from(context).inflate(R.layout.x_, null);
        this.textView = contentView.findViewById(R.id.cy0);
        this.leftArrow = contentView.findViewById(R.id.c71);
        this.rightArrow = contentView.findViewById(R.id.c72);
        this.textView.setTuxFont(62);
        this.textView.setText(text);
        this.bubbleContainer = contentView.findViewById(R.id.c16);

        this.setContentView(contentView);
        this.setWidth(-2);
        this.setHeight(-2);
        this.setBackgroundDrawable(new ColorDrawable(0));
        // measure(0, 0) passes UNSPECIFIED specs, so the view reports its natural wrap-content
        // size before the arrows are sized.
        contentView.measure(0, 0);
        this.contentHeight = contentView.getMeasuredHeight();
        contentView.getMeasuredWidth();
        float minMargin = DensityUtils.dpToPx(context, 10.0F);

        View view = this.getContentView();
        int bubbleWidth = view.getMeasuredWidth();
        view = this.getContentView();
        int bubbleHeight = view.getMeasuredHeight();
        view = this.getContentView();
        View leftArrowView = view.findViewById(R.id.c71);
        View rightArrowView = this.getContentView().findViewById(R.id.c72);
        int[] locationOnScreen = new int[2];
        anchor.getLocationOnScreen(locationOnScreen);
        int screenWidth = DensityUtils.getScreenWidth(context);
        int anchorCenterX = locationOnScreen[0] + anchor.getWidth() / 2;
        this.arrowX = 0;
        // split the arrow row so the arrow points at the anchor's center while the bubble stays on screen
        if ((float) (bubbleWidth / 2) + minMargin > (float) anchorCenterX) {
            // Left-edge case, where the bubble starts at the margin. Example: bubble 400 px,
            // margin 30 px, anchor at 0 with width 100. The center is 50 and 200 + 30 > 50, so
            // arrowX = 30, the left half is 20 and the right half 380; 30 + 20 puts the split on
            // 50.
            this.arrowX = (int) (minMargin - (float) locationOnScreen[0]);
            ViewGroup.LayoutParams layoutParams = leftArrowView.getLayoutParams();
            layoutParams.width = (int) ((float) anchorCenterX - minMargin);
            layoutParams = rightArrowView.getLayoutParams();
            layoutParams.width = bubbleWidth - leftArrowView.getLayoutParams().width;
        } else {
            float rightEdge = (float) screenWidth - minMargin;
            if ((float) anchorCenterX + (float) (bubbleWidth / 2) > rightEdge) {
                // Right-edge case, where the bubble ends at rightEdge. Example: screen 1080,
                // margin 30, anchor at 980 with width 100, bubble 400. Then rightEdge is 1050, the
                // center is 1030 and 1230 > 1050, so arrowX = 1050 - 1380 = -330, the right half
                // is 20 and the left half 380. The bubble starts at 650 and its split lands on
                // 1030.
                this.arrowX = (int) (rightEdge - ((float) locationOnScreen[0] + (float) bubbleWidth));
                ViewGroup.LayoutParams layoutParams = rightArrowView.getLayoutParams();
                layoutParams.width = (int) (rightEdge - (float) anchorCenterX);
                layoutParams = leftArrowView.getLayoutParams();
                layoutParams.width = bubbleWidth - rightArrowView.getLayoutParams().width;
            } else {
                // With room on both sides, the bubble is centered on the anchor and each arrow
                // half takes half its width.
                this.arrowX = (anchor.getWidth() - bubbleWidth) / 2;
                ViewGroup.LayoutParams layoutParams = leftArrowView.getLayoutParams();
                layoutParams.width = bubbleWidth / 2;
                layoutParams = rightArrowView.getLayoutParams();
                layoutParams.width = bubbleWidth / 2;
            }
        }

        ViewGroup.LayoutParams layoutParams = leftArrowView.getLayoutParams();
        // Both halves take the bubble's first measured height, then the content is measured again
        // so contentHeight reflects the new arrow sizes.
        layoutParams.height = bubbleHeight;
        layoutParams = rightArrowView.getLayoutParams();
        layoutParams.height = bubbleHeight;
        view = this.getContentView();
        view.measure(0, 0);
        view = this.getContentView();
        this.contentHeight = view.getMeasuredHeight();
        view = this.getContentView();
        view.getMeasuredWidth();
        // The pivot sits at the split between the halves on the bubble's bottom edge, so the
        // dismiss animation shrinks toward that point.
        this.bubbleContainer.setPivotX((float) leftArrowView.getMeasuredWidth());
        this.bubbleContainer.setPivotY((float) bubbleHeight);
    }
}
