/*
 * Groups the comment panel's four state view models and links two of them to the input state.
 */
package app.feed;

import Y.ChangeObserver;

public final class CommentPanelViewModel extends ViewModelBase {
  public final CommentStateViewModel inputState = new CommentStateViewModel();
  public final ClipPresenter userState = new ClipPresenter();
  public final MentionViewModel mentionState = new MentionViewModel();
  public final CommentInputViewModel emojiState = new CommentInputViewModel();

  {
    // These addSource links carry inputState.state changes to the user and emoji state; a mediator
    // forwards them only while it has active observers.
    userState.selectionData.addSource(inputState.state, new ChangeObserver(userState, 21));
    emojiState.statusData.addSource(inputState.state, new ChangeObserver(emojiState, 13));
  }

  @Override
  public final void onCleared() {
      super.onCleared();
  }
}
