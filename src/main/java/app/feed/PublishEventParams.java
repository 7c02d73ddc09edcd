/*
 * Parameters of x.publishEvent: the event name, the timestamp and an optional nested params map,
 * declared in that order by provideParamList.
 */
package app.feed;

import java.util.List;

public final class PublishEventParams extends BridgeParams {
  public String eventName;
  public long timestamp;
  public MapReader params;

  public final String getEventName() {
    String str = this.eventName;
    if (str != null) {
      return str;
    }
    return null;
  }

  @Override
  public final List<String> provideParamList() {
    return ListFactory.listOf(new String[]{"eventName", "timestamp", "params"});
  }
}
