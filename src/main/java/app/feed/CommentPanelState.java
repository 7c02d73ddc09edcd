/*
 * Abstract base for comment panel states; its byte parameter is never read.
 */
package app.feed;

public abstract class CommentPanelState {
    public CommentPanelState(byte unused) {

    }
}
