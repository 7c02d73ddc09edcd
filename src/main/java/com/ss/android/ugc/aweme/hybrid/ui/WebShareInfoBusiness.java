/*
 * Prepares a WebView so page script can reach a WebShareJsBridge under the name "local_obj", and
 * reads string fields out of JSON meta data.
 */
package com.ss.android.ugc.aweme.hybrid.ui;

import app.feed.KeyValueCallback;
import app.feed.PrivateConstructorMarker;
import app.feed.WebShareJsBridge;

import android.text.TextUtils;
import android.webkit.WebView;

import org.json.JSONObject;

public final class WebShareInfoBusiness {
   public static final PrivateConstructorMarker Companion = new PrivateConstructorMarker((byte)0);
   public KeyValueCallback imageUrlCallback;
   /**
    * The bridge is built around this object, and registerJsCall exposes whatever localObj holds
    * when it runs, so setLocalObj must come first to take effect.
    */
   public WebShareJsBridge localObj = new WebShareJsBridge(this);
   public WebView mWebView;

   public final WebShareJsBridge getLocalObj() {
      return this.localObj;
   }

   /**
    * Returns null for a null object, and also for any value whose text is "null"; a missing key
    * gives an empty string from optString.
    */
   public final String getMetaData(JSONObject json, String key) {
      if (json == null) {
         return null;
      } else {
         String value = json.optString(key);
         // optString turns a JSON null into the text "null"
         if (TextUtils.equals(value, "null")) {
            value = null;
         }

         return value;
      }
   }

   public final void registerJsCall(WebView webView) {
      // A null WebView is ignored.
      if (webView != null) {
         webView.getSettings().setJavaScriptEnabled(true);
         webView.getSettings().setDomStorageEnabled(true);
         webView.getSettings().setDefaultTextEncodingName("utf-8");
         webView.addJavascriptInterface(this.localObj, "local_obj");
      }
   }

   public final void setLocalObj(WebShareJsBridge localObj) {
      this.localObj = localObj;
   }
}
