/*
 * An event observer that ignores every event it receives.
 */
package app.feed;

public final class EmptyEventListener implements EventObserver {
    @Override
    public final void onEvent(Enum eventType, Enum action, EventParams eventParams) {
    }
}
