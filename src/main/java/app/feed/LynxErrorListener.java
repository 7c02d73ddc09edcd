package app.feed;

public interface LynxErrorListener {
  /**
   * EventReporter2 calls this only for non-zero codes, before sendEvent.
   */
  void sendLegacyEvent(JsbError message);

  void sendEvent(JsbInfo message);
}
