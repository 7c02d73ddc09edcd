/*
 * Bridge method x.exposureAB: reads the "keys" array of maps into ExposureParam entries and sorts
 * each key by exposureType into a gid group (1) or a vid group (2). Each non-empty group is
 * registered with GeckoListenerRegistry after ensureInitialized. Each key is also parsed and
 * converted by its "type" into the result map sent back. Bad input yields code 12, and an unknown
 * exposureType yields 11.
 */
package app.feed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ExposureAbMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.exposureAB";

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    ArrayReader keys = ParamUtils.getArray(params, "keys");
    if (keys == null) {
      BaseBridgeMethod2.sendResponse(listener, 12, "error params.", new LinkedHashMap());
      return;
    }
    List<ExposureParam> exposureList = new ArrayList<>();
    // Entries that are not maps are skipped; inside an entry, missing fields fall back to an empty
    // string or 0.
    for (int i = 0; i < keys.size(); i++) {
      MapReader item = keys.getMap(i);
      if (item != null) {
        exposureList.add(new ExposureParam(
            ParamUtils.getString(item, "key", ""),
            ParamUtils.getInt(item, "exposureType", 0),
            ParamUtils.getString(item, "type", "")
        ));
      }
    }
    if (exposureList == null || exposureList.isEmpty()) {
      BaseBridgeMethod2.sendResponse(listener, 12, "error params.", new LinkedHashMap());
      return;
    }

    int errorCode = 0;
    Map<String, Object> resultMap = new LinkedHashMap<>();
    List<String> gidKeys = new ArrayList<>();
    List<String> vidKeys = new ArrayList<>();

    for (ExposureParam param : exposureList) {
      // Entries with an empty key or type are skipped without error, so a list made only of such
      // entries ends with code 12 below.
      if (TextUtils.isEmpty(param.key) || TextUtils.isEmpty(param.type)) {
        continue;
      }
      if (param.exposureType == 1) {
        gidKeys.add(param.key);
      } else if (param.exposureType == 2) {
        vidKeys.add(param.key);
      } else {
        // Any other exposureType, e.g. 0 from a missing field, stops the loop and fails the whole
        // call, even when earlier keys were already grouped.
        errorCode = 11;
        break;
      }
      // The key string itself is parsed as a JSON value and converted according to type; a null
      // conversion leaves the key out of the result, but the key stays in its group and is still
      // registered.
      Object converted = JsonValueConverter.convertJsonValue(
          JsonValueConverter.parseJsonValue(param.key),
          param.type
      );
      if (converted != null) {
        resultMap.put(param.key, converted);
      }
    }

    if (gidKeys.isEmpty() && vidKeys.isEmpty()) {
      errorCode = 12;
    }
    if (errorCode != 0) {
      BaseBridgeMethod2.sendResponse(listener, errorCode, "error params.", new LinkedHashMap());
      return;
    }
    // The vid group is registered with false and the gid group with true.
    if (!vidKeys.isEmpty()) {
      GeckoListenerRegistry.ensureInitialized();
      GeckoListenerRegistry.register(vidKeys, false);
    }
    if (!gidKeys.isEmpty()) {
      GeckoListenerRegistry.ensureInitialized();
      GeckoListenerRegistry.register(gidKeys, true);
    }
    BaseBridgeMethod2.sendResult(listener, resultMap, "");
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }

  @Override
  @NotNull
  public final String getName() {
    return methodName;
  }
}
