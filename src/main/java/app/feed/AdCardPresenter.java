package app.feed;

/**
 * Card presenter contract; bindData takes an enabled flag and a play-state listener.
 */
public interface AdCardPresenter extends AdCardListenerBase {
  boolean canHandle(AdPausable pausable);
  void bindData(boolean enabled, AdPlayStateListener listener);
  void setListener(AdCommentSection listener);

  boolean isEnabled();

  /** Shows the card; onShown runs once it is on screen. Returns whether it showed. */
  boolean show(Runnable onShown);

  void release();
}
