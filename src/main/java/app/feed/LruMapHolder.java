/*
 * Holds one shared LruStringMap instance, created at class load.
 */
package app.feed;

public final class LruMapHolder {
   public static final LruStringMap INSTANCE = new LruStringMap();
}
