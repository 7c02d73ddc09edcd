/*
 * Base for per-request routing strategies: subclasses observe requests and their end codes, report
 * whether they are usable, and may return a replacement URL for a URI.
 */
package app.feed;

import android.net.Uri;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;

public abstract class RouteStrategy {
   public int type;

   public RouteStrategy(int type) {
      this.type = type;
   }

   /**
    * Disabled unless a subclass overrides this.
    */
   public boolean isEnabled() {
      return false;
   }

   public abstract void onRequest(URLRequest request);

   public abstract void onRequestEnd(String url, int code);

   public abstract boolean isUsable();

   public abstract String resolveUrl(Uri uri, RouteSummary summary);
}
