package app.feed;

/**
 * Plain holder. The flags start false and value starts null.
 */
public final class MutableValue {
    public boolean flagOne;
    public boolean flagTwo;
    public Integer value;
}
