/*
 * Forwards text events from the edit text to whatever is registered for the host context. Text
 * changes go, with false, to a component that implements CommentToggleListener; enabled changes go
 * to the feed panel controller.
 */
package app.feed;

public final class CommentInputCallbackAdapter implements CommentTextListener {
  public CommentInputPresenter presenter;

  public CommentInputCallbackAdapter(CommentInputPresenter presenter) {
      this.presenter = presenter;
  }

  @Override
  public final void onTextChanged(String text) {
    CommentToggleListener listener = null;
    Object component = CommentPanelRegistry.getComponent(presenter.host.context);
    // If no component is registered, or it lacks that interface, the change is dropped.
    if (component instanceof CommentToggleListener) {
      listener = ((CommentToggleListener) component);
    }
    if (listener != null) {
      listener.onToggle(text, false);
    }
  }

  @Override
  public final void onEnabledChanged(boolean enabled) {
    CommentPanelController controller = CommentPanelRegistry.getFeedController(presenter.host.context);
    if (controller != null) {
      controller.setEnabled(enabled);
    }
  }
}
