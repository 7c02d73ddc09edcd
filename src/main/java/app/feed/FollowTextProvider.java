package app.feed;

/**
 * A page ability that supplies the message shown when the user switches to the Following tab;
 * the first available one answers, for the video currently on screen.
 */
public interface FollowTextProvider extends BaseApi {
    boolean isAvailable();

    String getText(String aid);
}
