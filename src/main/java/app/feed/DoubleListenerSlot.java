package app.feed;

public final class DoubleListenerSlot extends BooleanResult<Listener2<Double>> {
    /**
     * Only app.feed code can construct this: protected constructor, final class.
     */
    protected DoubleListenerSlot() {
        super(0);
    }
}
