/*
 * Receives events delivered through onEvent, one call per event.
 */
package app.feed;

public interface EventBusSubscriber {
  void onEvent(Event event);
}
