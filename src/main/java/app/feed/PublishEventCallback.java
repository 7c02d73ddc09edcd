/*
 * Relays a publish result to the bridge callback as an empty payload map plus the error string,
 * through BaseBridgeMethod2.sendResult.
 */
package app.feed;

import java.util.LinkedHashMap;

public final class PublishEventCallback implements PublishEventResultCallback {
  public MapListener callback;

  public PublishEventCallback(MapListener mapListener) {
    this.callback = mapListener;
  }

  @Override
  public final void onResult(String error) {
    LinkedHashMap<String, Object> map = new LinkedHashMap<>();
    BaseBridgeMethod2.sendResult(this.callback, map, error);
  }
}
