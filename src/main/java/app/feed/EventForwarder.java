/*
 * Turns each result's name and data into one Event and passes it to the held sink.
 */
package app.feed;

public final class EventForwarder implements ResultListener {
  public EventBusSubscriber sink;

  public EventForwarder(EventBusSubscriber eventSink) {
    this.sink = eventSink;
  }

  @Override
  public final void onResult(String eventName, MapReader eventData) {
    this.sink.onEvent(new Event(eventName, eventData));
  }
}
