package app.feed;

/**
 * A list view that can also show and clear one message.
 */
public interface AdStatusView extends IAwemeListView<UserProfileCardRequest> {
  void showMessage(String msg);
  void clearMessage();
}
