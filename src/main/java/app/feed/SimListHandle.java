package app.feed;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed page's list in the player kit: its items play through the page's player under the
 * page key, and the list resumes, pauses and goes away with the page.
 */
public final class SimListHandle<T extends PlayItem> {
    public final SimListConfigBuilder config;
    private final Controller controller = new Controller();

    public SimListHandle(SimListConfigBuilder config) {
        this.config = config;
    }

    public Controller getController() {
        return controller;
    }

    public void resume() {
        if (config.player != null) {
            config.player.getSimContext().onResume(config.key);
        }
    }

    public void pause() {
        if (config.player != null) {
            config.player.pause();
        }
    }

    public void release() {
        if (config.player != null) {
            config.player.getSimContext().release(config.key);
            config.player.removePlayList(config.key);
        }
    }

    /** Sets what the list plays. */
    public final class Controller {
        public void setPlayList(List<? extends T> items) {
            if (config.player != null) {
                config.player.setPlayList(config.key, items != null ? new ArrayList<PlayItem>(items) : new ArrayList<>());
            }
        }
    }
}
