package feed;

/**
 * A component that re-applies its pending state when asked to refresh.
 */
public interface Refreshable {
    void refresh();
}
