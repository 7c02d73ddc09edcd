package app.feed;

/** A step run on each tick. */
public interface Callback5 {
    void run();
}
