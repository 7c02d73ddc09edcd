package app.feed;

/**
 * Callback with a single no-argument action.
 */
public interface Task2 {
    /**
     * Takes no input and returns nothing. Any state comes from the implementing object.
     */
    void execute();
}
