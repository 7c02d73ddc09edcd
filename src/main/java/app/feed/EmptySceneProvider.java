/*
 * PreloadCallback implementation that adds no fields or methods of its own.
 */
package app.feed;

public final class EmptySceneProvider implements PreloadCallback {
   public EmptySceneProvider() {
   }
}
