package app.feed;

/**
 * The field is mutable, so reassigning value is seen by later get calls without another put.
 */
public final class ValueHolder4 {
    public CountdownTicker value;

    public ValueHolder4 (CountdownTicker value) {
        this.value = value;
    }
}
