package app.feed;

public interface LynxErrorListener {
  /**
   * StringMapEventReporter calls this only for non-zero codes, before sendEvent.
   */
  void sendLegacyEvent(JsbError message);

  void sendEvent(JsbInfo message);
}
