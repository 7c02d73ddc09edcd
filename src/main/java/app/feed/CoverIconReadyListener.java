package app.feed;

/** Told of the first and the second of two steps. */
public interface CoverIconReadyListener {
    void onFirst();

    void onSecond();
}
