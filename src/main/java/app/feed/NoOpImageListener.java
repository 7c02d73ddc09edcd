/*
 * Implements ImageOriginListener without declaring any members, so it has only the interface's
 * behavior.
 */
package app.feed;

public final class NoOpImageListener implements ImageOriginListener {
}
