/*
 * Declares no members, so it has only what PreloadCallback itself defines.
 */
package app.feed;

public final class EmptyPreloadCallback implements PreloadCallback {
}
