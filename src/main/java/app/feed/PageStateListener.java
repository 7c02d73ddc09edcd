package app.feed;

/**
 * Told whether its feed page is the active one.
 */
public interface PageStateListener {
    void setActive(boolean active);
}
