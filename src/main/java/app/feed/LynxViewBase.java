package app.feed;

public interface LynxViewBase {
  /**
   * A label plus a receiver for JsEvent2 events.
   */
  String getLabel();

  void onEvent(JsEvent2 event);
}
