/*
 * Fixes AdViewBinder to LynxCardPreloadStatus and declares nothing else.
 */
package app.feed;

public interface AdLynxPreloadStatusListener extends AdViewBinder<LynxCardPreloadStatus> {
}
