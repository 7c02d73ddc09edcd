/*
 * A top tab whose label view is created lazily and animated whenever the tab is bound. bind
 * records the selection, picks the label font and text from the tab's text config, then runs an
 * alpha animation and X and Y scale animations together, each starting from the label's current
 * value. setSelectedState calls bind only when the selection really changes and stored data
 * exists. reset hides the icon and text views and clears the current notice. The enabled state and
 * the click listener go to the label, not to the container.
 */
package app.feed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class AnimatedTabView extends TopTabItem {
    public TuxTextView textView;
    public ImageView iconView;
    public TabNotice currentItem;
    public final LazyValue labelView$delegate;
    public boolean selected;

    public AnimatedTabView(Context context) {
        super(context);
        // Calling getLabelView here creates the lazy label at once, so it is always added as a
        // child during construction.
        labelView$delegate = LazyFactory.create(new IndexedFunction(context, 134));
        addView(getLabelView());
    }

    /**
     * Does the same setup as the one-argument constructor; marker is never read.
     */
    public AnimatedTabView(Context context, byte marker) {
        super(context);
        labelView$delegate = LazyFactory.create(new IndexedFunction(context, 134));
        addView(getLabelView());
    }

    // Selected tabs overshoot slightly before settling at full scale.
    public static Animator createScaleAnimator(View view, String propertyName, boolean selected, float from) {
        // From a current scale of 1.0, the selected path grows to 1.125 and then returns to 1.0
        // over 300 ms using TabInterpolator. The unselected path goes straight to 1.0 in 200 ms
        // with no overshoot.
        if (selected) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, propertyName, new float[]{from, 1.125F, 1.0F});
            animator.setDuration(300L);
            animator.setInterpolator(TabInterpolator.INSTANCE);
            return animator;
        }
        return ObjectAnimator.ofFloat(view, propertyName, new float[]{from, 1.0F}).setDuration(200L);
    }

    private TuxTextView getLabelView() {
        return (TuxTextView) this.labelView$delegate.getValue();
    }

    public final void reset() {
        // With no notice bound this returns early, so the views keep their visibility.
        if (this.currentItem == null) {
            return;
        }
        ImageView imageView = this.iconView;
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }
        View textView = this.textView;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        this.currentItem = null;
    }

    @Override
    public final void bind(TopTabConfig topTabConfig, boolean selected) {
        this.selected = selected;
        TuxTextView labelView = getLabelView();
        labelView.setTuxFont(selected ? 33 : 32);
        TopTabTextConfig topTabTextConfig = topTabConfig.textConfig;
        // The plain text is shown unless bold is set and textColor is non-zero; in that case
        // textColor is what gets passed to setText.
        if (!topTabTextConfig.bold || topTabTextConfig.textColor == 0) {
            labelView.setText(topTabTextConfig.text);
        } else {
            labelView.setText(topTabTextConfig.textColor);
        }
        View tuxTextView = labelView;
        // Starting from the current alpha lets a rebind continue from wherever an earlier
        // animation left off. The label fades to 1.0 when selected and to 0.6 otherwise.
        ObjectAnimator duration = ObjectAnimator.ofFloat(tuxTextView, "alpha", new float[]{tuxTextView.getAlpha(), selected ? 1.0f : 0.6f}).setDuration(200L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(duration, createScaleAnimator(tuxTextView, "scaleX", selected, tuxTextView.getScaleX()), createScaleAnimator(tuxTextView, "scaleY", selected, tuxTextView.getScaleY()));
        animatorSet.start();
    }

    @Override
    public final void setSelectedState(boolean selected) {
        // When the state has not changed, nothing is rebound and no animation runs. Without stored
        // data, selected keeps its old value.
        if (this.selected == selected) {
            return;
        }
        TopTabConfig data = this.data;
        if (data != null) {
            bind(data, selected);
        }
    }

    @Override
    public final void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        getLabelView().setEnabled(enabled);
    }

    public final void setOnTabClickListener(View.OnClickListener onClickListener) {
        getLabelView().setOnClickListener(onClickListener);
    }
}
