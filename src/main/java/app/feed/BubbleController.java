package app.feed;

/**
 * Interface for anything controlling a bubble
 */
public interface BubbleController {

    /**
     * The delay is a long here, while setAutoHideDelay takes an int.
     */
    void setDelay(long delay);

    /**
     * Set the bubble display to control
     *
     * @param controller Bubble display to control
     */
    void setController(BubbleDisplay controller);

    /**
     * Turns automatic hiding on or off; setAutoHideDelay also sets the delay.
     */
    void setAutoHide(boolean autoHide);

    void setAutoHideDelay(boolean autoHide, int delay);

    /**
     * Cancel the bubble
     */
    void cancel();

    /**
     * Get the delay
     *
     * @return The delay
     */
    long getDelay();

    /**
     * Get the task for hiding the pop up window
     *
     * @return The hide task
     */
    Runnable getHideTask();
}
