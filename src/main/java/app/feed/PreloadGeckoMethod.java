/*
 * Bridge method x.preloadGecko: reads the "channels" array as a list of strings, passes it to
 * OfflineChannelChecker.checkOfflineChannels, and replies with an empty success result.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PreloadGeckoMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.preloadGecko";
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    ArrayReader jsArray = ParamUtils.getArray(params, "channels");
    List<Object> channelsList = jsArray != null ? jsArray.toList() : null;
    // The list is cast to strings without checking each element. A missing or empty array replies
    // with code -1 and "no channels".
    List<String> channels = channelsList instanceof List ? (List<String>) (List) channelsList : null;
    if (channels == null || channels.isEmpty()) {
      BaseBridgeMethod2.sendResponse(listener, -1, "no channels", new LinkedHashMap());
      return;
    }
    OfflineChannelChecker.checkOfflineChannels(channels);
    BaseBridgeMethod2.sendResult(listener, new LinkedHashMap(), "");
  }
}
