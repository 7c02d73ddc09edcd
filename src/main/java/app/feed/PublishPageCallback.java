/*
 * Listener contract over EmptyState that declares no methods of its own.
 */
package app.feed;

public interface PublishPageCallback extends Listener<EmptyState> {

}
