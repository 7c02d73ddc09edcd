package app.feed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.ImageView;

/** Puts a like heart back in its holder's pool once its float-out animation ends. */
public final class HeartAnimationListener extends AnimatorListenerAdapter {
    public final DiggViewHolder holder;
    public final ImageView heart;

    public HeartAnimationListener(DiggViewHolder holder, ImageView heart) {
        this.holder = holder;
        this.heart = heart;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.getRecycledHearts().offer(heart);
    }
}
