/*
 * Supplies fixed page animations: entry pairs R.anim.bd with 0, exit pairs 0 with R.anim.aw, and
 * release does nothing.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class AdFadeAnimation implements PageAnimationProvider {
	@Override
	public final PageAnimation getEnterAnimation() {
		return new PageAnimation(R.anim.bd, 0);
	}

	@Override
	public final PageAnimation getExitAnimation() {
		return new PageAnimation(0, R.anim.aw);
	}

	@Override
	public final void onRelease() {
	}
}
