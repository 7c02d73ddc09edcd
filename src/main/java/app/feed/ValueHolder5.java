package app.feed;

public final class ValueHolder5 {
    /**
     * The byte argument is ignored.
     */
    public ValueHolder5(byte b) {
    }

    /**
     * Returns the shared registry from mainLooperHolder, not a new one.
     */
    public final AppEventCenter getValue() {
        return (AppEventCenter) AppEventCenter.mainLooperHolder.getValue();
    }
}
