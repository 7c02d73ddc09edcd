package app.feed;

/**
 * A clickable text span that shows it is pressed: onDown when a touch lands on it, onUp when it
 * ends.
 */
public interface IClickableSpan {
    void onDown();

    void onUp();
}
