/*
 * On completion, looks up the input controller registered for the owner list view's context and,
 * when one exists, calls its isInputVisible.
 */
package app.feed;

public final class CommentDismissListener implements TrafficCallback {
  public CommentListView owner;

  public CommentDismissListener(CommentListView owner) {
      this.owner = owner;
  }

  @Override
  public final void onComplete() {
    CommentInputController controller = CommentPanelRegistry.getInputController(owner.getContext());
    if (controller != null) {
      controller.isInputVisible();
    }
  }
}
