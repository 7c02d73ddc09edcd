package app.feed;

public interface LynxViewBase extends LabelledEventListener {
  /**
   * A label plus a receiver for AdEvent2 events.
   */
  String getLabel();

  void onEvent(AdEvent2 event);

  void release();
}
