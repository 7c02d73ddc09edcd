/*
 * Single accessor through which tasks and report helpers reach an event's BaseEvent.
 */
package app.feed;

public interface EventProvider {

    BaseEvent getEvent();

}
