/*
 * Shared PreloadFilter singleton that declares nothing beyond its INSTANCE field.
 */
package app.feed;

public final class DefaultPreloadFilter implements PreloadFilter {
   public static final DefaultPreloadFilter INSTANCE = new DefaultPreloadFilter();
}
