/*
 * Implements the bridge method x.publishEvent. It validates the call's eventName, timestamp and
 * params, packs them into PublishEventParams and passes them to the subclass's handlePublish. The
 * subclass's result flows back to the caller through PublishEventCallback.
 */
package app.feed;

import java.util.LinkedHashMap;

public abstract class PublishEventHandler extends BaseBridgeMethod2 {
  public final int type = AccessLevelId.PUBLIC;
  public final String name;

  public PublishEventHandler() {
    this.name = "x.publishEvent";
  }

  @Override
  public final int getId() {
    return this.type;
  }

  public abstract void handlePublish(final PublishEventParams params, final PublishEventResultCallback callback);

  @Override
  public final void handle(final MapReader params, final MapListener callback, final BridgeRuntime runtime) {
    final String eventName = ParamUtils.getString(params, "eventName", "");
    double number;
    // A call needs a non-empty string eventName and a timestamp key. If either is missing, or the
    // timestamp is not numeric, the caller gets code -3 with an empty message and map.
    if (eventName.length() != 0 && params.has("timestamp")) {
      final ParamValue value = params.getValue("timestamp");
      switch (value.getType()) {
        case Number:
          number = value.getNumber();
          break;
        case Int:
          number = value.getNumber();
          break;
        default:
          BaseBridgeMethod2.sendResponse(callback, -3, "", new LinkedHashMap());
          return;
      }
      // The timestamp is truncated to a whole number; for example 1700000000000.9 becomes
      // 1700000000000.
      final long timestamp = (long) number;
      // params is optional: a missing or non-map value is passed on as null.
      final MapReader map = ParamUtils.getMap(params, "params");
      final PublishEventParams publishEventParams = new PublishEventParams();
      publishEventParams.eventName = eventName;
      publishEventParams.timestamp = timestamp;
      publishEventParams.params = map;
      this.handlePublish(publishEventParams, new PublishEventCallback(callback));
      return;
    }
    BaseBridgeMethod2.sendResponse(callback, -3, "", new LinkedHashMap());
  }

  @Override
  public String getName() {
    return this.name;
  }
}
