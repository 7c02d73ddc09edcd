/*
 * Declares no members of its own beyond those inherited from AdCardListenerBase.
 */
package app.feed;

public interface AdCommentListener extends AdCardListenerBase {
}
