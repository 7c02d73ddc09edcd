/*
 * On show, passes the input bar's edit text to the panel's setDelegate, which may publish the
 * comment. Hide and release do nothing.
 */
package app.feed;

public final class CommentPanelOwnerListener implements ActionListener {
  public SharedTwoTargetClickListener owner;

  public CommentPanelOwnerListener(SharedTwoTargetClickListener owner) {
      this.owner = owner;
  }

  @Override
  public final void onShow() {
    ((CommentInputPanel) owner.panel).setDelegate(((CommentInputBarView) owner.target).editText);
  }

  @Override
  public final void onHide() {}

  @Override
  public final void onRelease() {}
}
