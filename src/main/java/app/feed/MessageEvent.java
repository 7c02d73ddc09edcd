package app.feed;

/** A message posted to a page's rigger, with whether it should trigger its handling. */
public final class MessageEvent {
    public final boolean trigger;
    public final String msg;

    public MessageEvent(boolean trigger, String msg) {
        this.trigger = trigger;
        this.msg = msg;
    }
}
