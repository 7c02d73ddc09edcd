/*
 * Uses every inherited preload setting of the base helper unchanged.
 */
package app.feed;

public final class DefaultLayoutStrategy extends BasePreloadHelper {
}
