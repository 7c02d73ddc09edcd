package feed;

import app.feed.ToolLogger;

/**
 * A tool API listener that is also told when a tool run finishes and when its page should update.
 */
public interface toolActivityCallback extends ToolLogger {
    void logFinish();

    void onUpdate();
}
