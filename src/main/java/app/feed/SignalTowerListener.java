/*
 * Adjusts the auto-scroll presenter's top margin when the feed signal tower entrance appears or
 * disappears; other entrance sources are ignored.
 */
package app.feed;

public final class SignalTowerListener implements EntranceVisibilityListener {
  public AutoScrollPresenter owner;

  public SignalTowerListener(AutoScrollPresenter autoScrollPresenter) {
    this.owner = autoScrollPresenter;
  }

  @Override
  public final void onShown(EntranceSource source) {
    // A show acts only while topMarginShifted is false, and a hide only while it is true. Each
    // sets the enabled flag before updateTopMargin, so the recomputation sees the new value, and
    // then requests a new layout.
    if (source == EntranceSource.FEED_SIGNAL_TOWER && !this.owner.topMarginShifted) {
      this.owner.signalTowerEnabled = true;
      this.owner.updateTopMargin();
      this.owner.container.requestLayout();
    }
  }

  @Override
  public final void onHidden(EntranceSource source) {
    if (source == EntranceSource.FEED_SIGNAL_TOWER && this.owner.topMarginShifted) {
      this.owner.signalTowerEnabled = false;
      this.owner.updateTopMargin();
      this.owner.container.requestLayout();
    }
  }
}
