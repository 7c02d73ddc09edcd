package app.feed;

/**
 * Popup whose events are delivered to a subscribed listener.
 */
public interface FunctionEventSource extends Popup {
  @Override
  PopupConfig4 getConfig();

  void subscribe(PopupListener2 popupListener);
}
