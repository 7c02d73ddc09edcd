/*
 * Holds a mutable placeholder URL prefix and a separately cached URL string.
 */
package app.feed;

public final class TempUrlHolder {
   public static String TEMP_URL = "https://temp?";
   public static String cachedUrl;
}
