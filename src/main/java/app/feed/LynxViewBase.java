package app.feed;

public interface LynxViewBase extends LabelledEventListener {
  /**
   * A label plus a receiver for AdPageEvent events.
   */
  String getLabel();

  void onEvent(AdPageEvent event);

  void release();
}
