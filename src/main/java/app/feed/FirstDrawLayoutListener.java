/*
 * Reports the FIRST_DRAW lifecycle stage, with the current time, through the holder's tracker on
 * the first global layout of the target's view. It requires target.view to be a View and
 * target.holder to be a FragmentObserver, because both are cast without a check.
 */
package app.feed;

import app.common.FirstDrawTarget;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FirstDrawLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public FirstDrawTarget target;

  public FirstDrawLayoutListener(FirstDrawTarget value) {
    target = value;
  }

  /**
   * The listener removes itself before reporting, so later layout passes do not report FIRST_DRAW
   * again.
   */
  @Override
  public final void onGlobalLayout() {
    ((View) target.view).getViewTreeObserver().removeOnGlobalLayoutListener(this);
    ((FragmentObserver) target.holder)
        .tracker
        .eventReporter.report(PageLifecycleStage.FIRST_DRAW, FragmentTracker.buildTimeParams(System.currentTimeMillis()));
  }
}
