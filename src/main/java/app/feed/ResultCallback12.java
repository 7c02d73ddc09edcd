package app.feed;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ResultCallback12 {
    void onResult(StateHolder2 state);

}
