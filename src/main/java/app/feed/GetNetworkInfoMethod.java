/*
 * Bridge method "x.getNetworkInfo", run on the main thread. It returns the network params built
 * from the IM unread count info, plus "network_speed" from SpeedMonitorHolder's bitrate in kbps.
 */
package app.feed;

import com.ss.android.ugc.aweme.im.service.IMServiceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetNetworkInfoMethod extends BaseBridgeMethod2 {
   @Override
   public void handle(MapReader params, MapListener callback, BridgeRuntime scope) {
      Map<String, String> map = NetworkParamsBuilder.buildNetworkParams(IMServiceImpl.getInstance().getUnreadCountInfo());
      Map result = new LinkedHashMap();
      result.putAll(map);
      // This put comes after putAll, so any "network_speed" in the built params is replaced.
      result.put("network_speed", SpeedMonitorHolder.getBitrateKbps());
      BaseBridgeMethod2.sendResult(callback, result, "");
   }

   @Override
   public String getName() {
      return "x.getNetworkInfo";
   }

   @Override
   public ThreadType getThreadType() {
      return ThreadType.MAIN;
   }
}
