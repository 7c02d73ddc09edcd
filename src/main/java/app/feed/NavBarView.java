package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.tux.sheet.NavBarCrossfadeUpdateListener;
import com.bytedance.tux.sheet.NavBarCrossfadeEndListener;

/**
 * A sheet's navigation bar. It holds two bars: a new set of nav actions goes to the hidden one,
 * which then crossfades in over the shown one. A null config hides the whole bar.
 */
public class NavBarView extends FrameLayout {
    public NavigationBar outgoingView;

    public NavigationBar incomingView;

    public boolean hasActions;

    public NavBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        outgoingView = new NavigationBar(context, null);
        incomingView = new NavigationBar(context, null);
        outgoingView.setVisibility(View.GONE);
        addView(outgoingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(incomingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setNavActions(TransitionBuilder config) {
        if (config == null) {
            setVisibility(View.GONE);
            hasActions = false;
            return;
        }
        setVisibility(View.VISIBLE);
        if (!hasActions) {
            // Nothing shown yet: no crossfade.
            incomingView.setNavActions(config);
            hasActions = true;
            return;
        }
        NavigationBar shown = incomingView;
        incomingView = outgoingView;
        outgoingView = shown;
        incomingView.setNavActions(config);
        incomingView.setAlpha(0f);
        incomingView.setVisibility(View.VISIBLE);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(new NavBarCrossfadeUpdateListener(this));
        animator.addListener(new NavBarCrossfadeEndListener(this));
        animator.start();
    }

    public void setNavBarBackgroundColor(int color) {
        outgoingView.setNavBackground(color);
        incomingView.setNavBackground(color);
    }
}
