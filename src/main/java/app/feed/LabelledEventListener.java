package app.feed;

/**
 * A page host that events are sent to: it names itself with a label and takes each event.
 */
public interface LabelledEventListener {
    String getLabel();

    void onEvent(AdPageEvent event);
}
