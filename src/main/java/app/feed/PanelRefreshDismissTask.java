/*
 * Shared Runnable that refreshes the panel launcher holder and then dismisses the current
 * half-screen panel, in that order.
 */
package app.feed;

public final class PanelRefreshDismissTask implements Runnable {
  public static final PanelRefreshDismissTask INSTANCE = new PanelRefreshDismissTask();

  @Override
  public final void run() {
    PanelLauncher.holder.refresh();
    HalfScreenPanelLauncher.dismissCurrent();
  }
}
