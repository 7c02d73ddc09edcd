package app.feed;

/** Told of the first and the second of two steps. */
public interface StateListener4 {
    void onFirst();

    void onSecond();
}
