package app.feed;

/**
 * A publish progress panel on screen, as held weakly by {@link PublishProgressHolder}; hide takes
 * it off screen without ending the publish.
 */
public interface PublishProgressPanel {
    void hide();
}
