/*
 * Bridge method x.preloadLynxTemplate: passes each string in the "urls" array to the Spark
 * service's parseLink and replies with success. When the array is missing or empty it replies with
 * code -1 and "no cdn url" instead.
 */
package app.feed;

import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl;
import com.ss.android.ugc.aweme.spark.util.ISparkService;

import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class PreloadLynxTemplateMethod extends BaseBridgeMethod2 {
  @Override
  @NotNull
  public final String getName() {
    return "x.preloadLynxTemplate";
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    ArrayReader array = ParamUtils.getArray(params, "urls");
    List<Object> list = array != null ? array.toList() : null;
    List<String> urls = list instanceof List ? (List<String>) (List) list : null;
    if (urls != null && !urls.isEmpty()) {
      for (String url : urls) {
        // The service instance is fetched again for each url; when it is null that url is skipped,
        // yet success is still reported once the loop ends.
        ISparkService sparkService = SparkServiceImpl.getInstance();
        if (sparkService != null) {
          sparkService.parseLink(url);
        }
      }
      BaseBridgeMethod2.sendResult(listener, new LinkedHashMap(), "");
      return;
    }
    BaseBridgeMethod2.sendResponse(listener, -1, "no cdn url", new LinkedHashMap());
  }
}
