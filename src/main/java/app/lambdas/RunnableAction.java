package app.lambdas;

import app.feed.PolicyBodyView;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

/**
 * Main-thread actions over one captured view, chosen by index. 66 shows a PolicyBodyView once it
 * has been laid out: it turns visible and fades in while sliding up by its own height over 300 ms,
 * the reverse of its animateHide.
 */
public final class RunnableAction implements Runnable {
    public final Object target;
    public final int index;

    public RunnableAction(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void run() {
        if (index == 66) {
            PolicyBodyView view = (PolicyBodyView) target;
            view.setVisibility(View.VISIBLE);
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(new AlphaAnimation(0.0f, 1.0f));
            float height = view.getHeight();
            set.addAnimation(new TranslateAnimation(0, 0.0f, 0, 0.0f, 0, height, 0, 0.0f));
            set.setDuration(300);
            view.startAnimation(set);
        }
    }
}
