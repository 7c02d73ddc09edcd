/*
 * Chooses a pair of animation resources by layout direction. Each exit pair is the enter pair of
 * the opposite direction, so leaving a page mirrors entering it.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

public final class AdForwardAnimation implements PageAnimationProvider {
  @Override
  public final PageAnimation getEnterAnimation() {
    if (RtlUtils.isSystemRtl()) {
      return new PageAnimation(R.anim.bh, R.anim.bm);
    }
    return new PageAnimation(R.anim.bi, R.anim.bl);
  }

  @Override
  public final PageAnimation getExitAnimation() {
    if (RtlUtils.isSystemRtl()) {
      return new PageAnimation(R.anim.bi, R.anim.bl);
    }
    return new PageAnimation(R.anim.bh, R.anim.bm);
  }

  @Override
  public final void onRelease() {
  }
}
