/*
 * Holds the default loader, a JavascriptUrlLoader created once at class initialization.
 */
package app.feed;

public final class WebViewLoaderHolder {
   public static final WebViewLoader defaultLoader = new JavascriptUrlLoader((byte) 0);
}
