/*
 * Merges the five comment panel interfaces into one type.
 */
package app.feed;

public interface CommentInputCallbacks extends CommentPanelDelegate, CommentPanelListener, CommentInputController, CommentToggleListener, CommentPanelController {}
