/*
 * Receives a JSONObject together with a PagerError through its single onResult method.
 */
package app.feed;

import org.json.JSONObject;

public interface HttpJsonCallback {
  public void onResult(final JSONObject jsonObject, final PagerError error);
}
