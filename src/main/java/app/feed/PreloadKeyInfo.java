package app.feed;

/**
 * status is -1 until something assigns it.
 */
public final class PreloadKeyInfo {
   public String key;
   /** The url key the preload task files its data under, once status is set. */
   public String url;
   public int status = -1;
}
