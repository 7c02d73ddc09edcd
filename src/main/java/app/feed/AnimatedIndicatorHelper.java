/*
 * Shows an animated indicator image over a bottom tab whose config is type none, driven by
 * onTabEvent: event 1 shows it and starts the animation, and event 2 hides it. The image is
 * created on first use, added to the tab and held only through a weak reference, and it is rebuilt
 * if it has been collected. The running AnimatorSet is stored as the image's R.id.csw tag so that
 * hideView and reset can find and cancel it. visible guards against starting or hiding twice and
 * is also what isAvailable reports.
 */
package app.feed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;

public final class AnimatedIndicatorHelper implements TabCallback {
    public WeakReference<ImageView> imageRef;
    public boolean visible;

    @Override
    public final void onTabEvent(BaseBottomTabItem tabView, int eventType, Object extraData) {
        BottomTabConfig item = tabView.data;
        if (item != null) {
            BottomTabConfig config = item;
            // Tabs of any other type are ignored.
            if (!TabItemUtils.isTypeNone(config)) return;
            WeakReference<ImageView> ref = imageRef;
            ImageView imageView = ref != null ? ref.get() : null;
            // On the first event, or after the image was collected, a fresh image is made at
            // DEFAULT_SIZE, given R.drawable.abg and added to the tab.
            if (imageView == null) {
                Context ctx = tabView.getContext();
                ImageView newImage = new ImageView(ctx);
                newImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(TabIndicatorSizeConstants.DEFAULT_SIZE, TabIndicatorSizeConstants.DEFAULT_SIZE);
                lp.gravity = 49;
                newImage.setLayoutParams(lp);
                newImage.setImageResource(R.drawable.abg);
                imageRef = new WeakReference<>(newImage);
                tabView.addView(newImage);
            }
            WeakReference<ImageView> ref2 = imageRef;
            if (ref2 != null && (imageView = ref2.get()) != null) {
                switch (eventType) {
                    case 1:
                        if (visible) break;
                        visible = true;
                        // The cast assumes the tab is an TabItemView. Any other tab throws
                        // ClassCastException.
                        TabItemView animatedTab = (TabItemView) tabView;
                        imageView.setVisibility(View.VISIBLE);
                        animatedTab.activate();
                        imageView.setSelected(true);

                        AnimatorSet animatorSet = new AnimatorSet();
                        // The tag is set before start so that a hide during the animation can
                        // cancel it.
                        imageView.setTag(R.id.csw, animatorSet);

                        ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.8f, 1);
                        scaleAnim.setDuration(300);
                        scaleAnim.addUpdateListener(new AnimatorUpdateDispatcher(imageView, 34));

                        ValueAnimator rotateAnim = ValueAnimator.ofFloat(0, -360);
                        rotateAnim.setDuration(1000);
                        rotateAnim.setRepeatMode(ValueAnimator.RESTART);
                        rotateAnim.setRepeatCount(ValueAnimator.INFINITE);
                        rotateAnim.setInterpolator(new LinearInterpolator());
                        rotateAnim.addUpdateListener(new AnimatorUpdateDispatcher(imageView, 35));
                        rotateAnim.addListener(new IndicatorAnimatorListener(rotateAnim, this, animatedTab, imageView));
                        // The 300 ms scale from 1 down to 0.8 and back plays first. The rotation
                        // to -360 degrees then repeats every 1000 ms without end, so only cancel
                        // stops the set.
                        animatorSet.playSequentially(scaleAnim, rotateAnim);

                        animatorSet.start();
                        break;
                    case 2:
                        if (!visible) break;
                        visible = false;
                        hideView((TabItemView) tabView, imageView);
                        break;
                }
            }
        }
    }

    @Override
    public final boolean isAvailable() {
        return visible;
    }

    @Override
    public final void reset() {
        // Unlike hideView, reset leaves the tag in place and does not deactivate the tab.
        visible = false;
        WeakReference<ImageView> ref = imageRef;
        if (ref != null) {
            ImageView v = ref.get();
            if (v != null) {
                v.setVisibility(View.GONE);
                Object tag = v.getTag(R.id.csw);
                AnimatorSet animatorSet = tag instanceof AnimatorSet ? (AnimatorSet) tag : null;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
            }
        }
    }

    /**
     * Cancels and clears the stored AnimatorSet if there is one, then hides the view and
     * deactivates the tab. It also works when no animation was ever started.
     */
    public static void hideView(TabItemView tabView, View view) {
        Object tag = view.getTag(R.id.csw);
        AnimatorSet animatorSet = tag instanceof AnimatorSet ? (AnimatorSet) tag : null;
        if (animatorSet != null) {
            animatorSet.cancel();
            view.setTag(R.id.csw, null);
        }
        view.setVisibility(View.GONE);
        tabView.deactivate();
    }
}
