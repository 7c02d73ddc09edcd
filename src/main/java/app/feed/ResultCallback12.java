package app.feed;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface ResultCallback12 {
    void bindStateHolder(StateHolder2 state);

}
