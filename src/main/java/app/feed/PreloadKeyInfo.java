package app.feed;

/**
 * status is -1 until something assigns it.
 */
public final class PreloadKeyInfo {
   public String key;
   public int status = -1;
}
