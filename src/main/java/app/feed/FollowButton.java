/*
 * Shows a small rounded button whose centered icon and visibility follow an integer status.
 * Statuses 0 and 2 show a static icon: a people icon when ProfileFlagHolder.isEnabled() is true,
 * and otherwise an arrow triangle turned to 0 or -180 degrees. Status 1 shows a spinning spinner
 * and status 3 hides the view. updateStatus picks its transition from the previous status, then
 * records the new one and refreshes the background.
 */
package app.feed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.zhiliaoapp.musically.tg.R;

public final class FollowButton extends FrameLayout {
    /**
     * Icon sizes in pixels, converted from 15, 20 and 22 by PixelRoundingUtils.toPixel and
     * rounded; spinnerSize also sets the icon view's square layout size.
     */
    public final int arrowSize = MathUtils.roundToInt(PixelRoundingUtils.toPixel(Integer.valueOf(15)));
    public final int spinnerSize = MathUtils.roundToInt(PixelRoundingUtils.toPixel(Integer.valueOf(20)));
    public final int peopleIconSize = MathUtils.roundToInt(PixelRoundingUtils.toPixel(Integer.valueOf(22)));
    public final ActionButton iconView;
    /**
     * Starts at 3 although the view starts visible, so a first updateStatus(3) still hides it.
     */
    public int status = 3;
    /**
     * Last animator started, kept so the next status change can cancel it.
     */
    public Animator rotateAnimator;

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.iconView = new ActionButton(context, null, 0, 6);
        // Gravity 17 is Gravity.CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(spinnerSize, spinnerSize, 17);
        this.addView(this.iconView, layoutParams);
        // The flag is read here and again on every update, so the icon follows its current value.
        boolean isPeopleEnabled = ProfileFlagHolder.isEnabled();
        ActionButton button = this.iconView;
        if (isPeopleEnabled) {
            button.setIconRes(R.raw.icon_people_plus );
            button.setIconWidth(peopleIconSize );
            button.setIconHeight(peopleIconSize );
            this.iconView.setRotation(0.0F);
        } else {
            button.setIconRes(R.raw.icon_arrow_triangle );
            button.setIconWidth(arrowSize);
            button.setIconHeight(arrowSize);
        }

        // The view is constructed with the state-0 background.
        this.setBackground(createBackground(0));
    }

    /**
     * Rounded rectangle whose radius is 8 converted by PixelRoundingUtils.toPixel. Only state 2
     * with the flag enabled uses a color different from every other case.
     */
    public static Drawable createBackground(int state) {


        GradientDrawable gd = new GradientDrawable();
        float radius = PixelRoundingUtils.toPixel(Integer.valueOf(8));
        int bgColor;
        if (state == 2) {
            if (ProfileFlagHolder.isEnabled()) {
                bgColor = Color.parseColor("#1F161823");
            } else {
                bgColor = Color.parseColor("#0F161823");
            }
        } else {
            bgColor = Color.parseColor("#0F161823");
        }

        gd.setColor(bgColor);
        gd.setCornerRadius(radius);
        return gd;

    }

    public final void updateStatus(int newStatus) {
        // Skips all work when the status is unchanged and the view already has the matching
        // visibility, so a repeated updateStatus(1) leaves the running spinner alone. For 0, 1 and
        // 2 the check is for VISIBLE; for any other value it is GONE.
        if(status == newStatus){
            if(newStatus == 0){
                if(this.getVisibility() == View.VISIBLE){
                    return;
                }
            } else if (newStatus == 1) {
                if(this.getVisibility() == View.VISIBLE){
                    return;
                }
            } else if (newStatus == 2 ){
                if(this.getVisibility() == View.VISIBLE){
                    return;
                }
            } else {
                if (this.getVisibility() == View.GONE){
                    return;
                }
            }
        }

        switch (newStatus) {
            case 0:
                this.setVisibility(View.VISIBLE);
                // Cancelling stops the spinner or an unfinished flip before the icon is replaced.
                if (this.rotateAnimator != null && this.rotateAnimator.isStarted()) {
                    this.rotateAnimator.cancel();
                }

                ActionButton icon = this.iconView;
                if (ProfileFlagHolder.isEnabled()) {
                    this.iconView.setIconRes(R.raw.icon_people_plus );
                    this.iconView.setIconWidth(peopleIconSize );
                    this.iconView.setIconHeight(peopleIconSize );
                    this.iconView.setRotation(0.0F);
                } else {
                    icon.setIconRes(R.raw.icon_arrow_triangle );
                    this.iconView.setIconWidth(arrowSize);
                    this.iconView.setIconHeight(arrowSize);
                }

                // this.status still holds the previous status here. Coming from 2 with the flag
                // off, the arrow animates from -180 to 0 over 300 ms; from any other status it
                // snaps to 0.
                if (this.status == 2) {
                    if (!ProfileFlagHolder.isEnabled()) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this.iconView, "rotation", new float[]{-180.0F, 0.0F});
                        animator.setDuration(300L);
                        animator.start();
                        this.rotateAnimator = animator;
                    }
                } else if (!ProfileFlagHolder.isEnabled()) {
                    this.iconView.setRotation(0.0F);
                }
                break;

            case 1:
                this.setVisibility(View.VISIBLE);
                if (this.rotateAnimator != null && this.rotateAnimator.isStarted()) {
                    this.rotateAnimator.cancel();
                }

                this.iconView.setIconRes(R.raw.icon_spinner_normal);
                this.iconView.setIconWidth(spinnerSize);
                this.iconView.setIconHeight(spinnerSize);
                ObjectAnimator spinner = ObjectAnimator.ofFloat(this.iconView, "rotation",
                        new float[]{0.0F, 360.0F});
                spinner.setDuration(1000L);
                spinner.setInterpolator(new LinearInterpolator());
                // -1 is ValueAnimator.INFINITE and 1 is RESTART, so with the linear interpolator
                // the spinner turns at one revolution per second until cancelled.
                spinner.setRepeatCount(-1);
                spinner.setRepeatMode(1);
                spinner.start();
                this.rotateAnimator = spinner;
                break;

            case 2:
                this.setVisibility(View.VISIBLE);
                if (this.rotateAnimator != null && this.rotateAnimator.isStarted()) {
                    this.rotateAnimator.cancel();
                }

                ActionButton iconButton = this.iconView;
                if (ProfileFlagHolder.isEnabled()) {
                    this.iconView.setIconRes(R.raw.icon_people_plus );
                    this.iconView.setIconWidth(peopleIconSize);
                    this.iconView.setIconHeight(peopleIconSize);
                    this.iconView.setRotation(0.0F);
                } else {
                    iconButton.setIconRes(R.raw.icon_arrow_triangle );
                    this.iconView.setIconWidth(arrowSize);
                    this.iconView.setIconHeight(arrowSize);
                }

                // Mirror of status 0: coming from 0 with the flag off, the arrow animates from 0
                // to -180 over 300 ms; otherwise it snaps to -180.
                if (this.status == 0) {
                    if (!ProfileFlagHolder.isEnabled()) {
                        ObjectAnimator animator = ObjectAnimator.ofFloat(this.iconView, "rotation",
                                new float[]{0.0F, -180.0F});
                        animator.setDuration(300L);
                        animator.start();
                        this.rotateAnimator = animator;
                    }
                } else if (!ProfileFlagHolder.isEnabled()) {
                    this.iconView.setRotation(-180.0F);
                }
                break;

            case 3:
                this.setVisibility(View.GONE);
                break;

            default:
                // Unknown values return before the background and status are touched.
                return;
        }

        this.setBackground(createBackground(newStatus));
        // Must come after the switch, because the cases read the previous status to choose an
        // animation.
        this.setCurrentStatus(newStatus);
    }

    public final void setCurrentStatus(int status) {
        this.status = status;
    }
}
