package app.feed;

/**
 * A player action that switches one engine option on or off; TTVideoPlayer hands enabled to the
 * engine as option 499.
 */
public interface BooleanOptionAction extends ActionHolder {
    boolean getEnabled();
}
