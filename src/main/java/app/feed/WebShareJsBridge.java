/*
 * JavaScript bridge that a web page calls to hand over share metadata. showSource parses the
 * page's JSON and reads the image and description through the business object. It then passes both
 * strings to the business's key-value callback, if one is set. showHTML accepts a call and does
 * nothing.
 */
package app.feed;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.ss.android.ugc.aweme.hybrid.ui.WebShareInfoBusiness;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebShareJsBridge {
  public WebShareInfoBusiness business;
  public WebShareJsBridge(WebShareInfoBusiness business) {
    this.business = business;
  }

  @JavascriptInterface
  final public void showHTML(String html) {
  }

  /**
   * The html argument is not used; only jsonData matters.
   */
  @JavascriptInterface
  final public void showSource(String html, String jsonData) {
    JSONObject jSONObject;
    String metaTagContent, descriptionContent;
    try {
      // Empty or null jsonData, and JSON that fails to parse, both leave the object null, and
      // getMetaData is still called with null.
      if (TextUtils.isEmpty((CharSequence)jsonData) == false) {
        jSONObject = new JSONObject(jsonData);
      } else {
        jSONObject = null;
      }
    } catch (JSONException jsonexception) {
      jsonexception.printStackTrace();
      jSONObject = null;
    }
    metaTagContent = this.business.getMetaData(jSONObject, "image");
    descriptionContent = this.business.getMetaData(jSONObject, "description");
    // The callback is read once into a local, and when it is null the metadata is read but not
    // delivered.
    KeyValueCallback khandler = this.business.imageUrlCallback;
    if (khandler != null) {
      // The image value goes in the key slot and the description in the value slot.
      khandler.onPair(metaTagContent, descriptionContent);
    }
  }
}
