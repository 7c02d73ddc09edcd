package app.feed;

/**
 * Single-method callback that takes the new int status.
 */
public interface StatusListener2 {
    void onChanged(int i);
}
