/*
 * Loads a URL into a WebView, ignoring a null view and discarding anything the load throws.
 */
package app.feed;

import android.webkit.WebView;

public class WebViewLoader { 
   public WebViewLoader(byte unused) {
   }

   public void loadUrl(WebView webView, String url) {
      if (webView == null) {
         return;
      }
      try {
         webView.loadUrl(url);
      } catch (Throwable ignored) {
      }
   }
}
