package app.feed;

/**
 * One event-bus subscriber for many events: index picks the body run for each event. An index
 * with no body ignores the event.
 */
public class EventPayload2 implements EventSink2 {
    public final int index;

    public EventPayload2(int index) {
        this.index = index;
    }

    @Override
    public void onEvent(Event event) {
        switch (this.index) {
            case 10:
            case 11:
                // An email or a phone number was bound.
                for (BindPromptListener listener : BindPromptEvents.getListeners()) {
                    listener.onAdded();
                }
                break;
            case 12:
                for (BindPromptListener listener : BindPromptEvents.getListeners()) {
                    listener.onRemoved();
                }
                break;
            case 13:
                for (BindPromptListener listener : BindPromptEvents.getListeners()) {
                    listener.onSkipped();
                }
                break;
            default:
                break;
        }
    }
}
