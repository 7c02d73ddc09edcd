/*
 * Parameters of x.subscribeEvent: the event name and a whole-number timestamp, declared in that
 * order by provideParamList.
 */
package app.feed;

import java.util.List;

public final class SubscribeEventParams extends BridgeParams {
  public String eventName;
  public long timestamp;

  public final String getEventName() {
    String str = this.eventName;
    if (str != null) {
      return str;
    }
    return null;
  }

  @Override
  public final List<String> provideParamList() {
    return ListFactory.listOf(new String[]{"eventName", "timestamp"});
  }
}
