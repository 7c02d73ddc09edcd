package app.feed;

/**
 * Stateless shared instance. It refreshes the panel holder before it dismisses the current panel.
 */
public final class RefreshTask2 implements Runnable {
  public static final RefreshTask2 INSTANCE = new RefreshTask2();

  @Override
  public final void run() {
    PanelLauncher.holder.refresh();
    HalfScreenPanelLauncher.dismissCurrent();
  }
}
