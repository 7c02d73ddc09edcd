package app.feed;

/**
 * A view's owner whose long presses go to its delegate; the delegate's answer says whether the
 * press was consumed.
 */
public class LongPressOwner {
    public Delegate delegate;

    public interface Delegate {
        boolean handleLongPress();
    }
}
