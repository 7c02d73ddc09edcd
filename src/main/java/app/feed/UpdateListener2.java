package app.feed;

public interface UpdateListener2 {
    /**
     * Takes no arguments, so an implementation must read any state it needs on its own.
     */
    void onUpdate();
}
