/*
 * Bridge method x.getSettings at protected level: it turns the keys array of the call into a
 * NamedValueList of key, type and biz entries and passes it to the subclass's fetchSettings with a
 * SettingsResponder over the callback.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * GetSettings 方法 (x.getSettings) — 受保护安全级别，批量获取设置项
 */
public abstract class GetSettingsMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.getSettings";
    public final int accessLevel = AccessLevelId.PROTECT;

    /**
     * 保护安全级别
     */
    @Override
    public final int getId() {
        return this.accessLevel;
    }

    @Override
    public final void handle(@NotNull MapReader params,
                             @NotNull MapListener callback,
                             @NotNull BridgeRuntime runtime) {
        // 验证必填参数 keys
        ArrayReader keysArray = ParamUtils.getArray(params, "keys");
        // A missing keys array answers code -3 at once and fetchSettings is not called.
        if (keysArray == null) {
            sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
            return;
        }

        // 构建 NamedValueList
        NamedValueList settingsParam = new NamedValueList();
        List<NamedValue> items = new ArrayList<>();
        int count = keysArray.size();
        for (int j = 0; j < count; j++) {
            MapReader keyParams = keysArray.getMap(j);
            // Entries for which getMap returns null are skipped; key, type and biz are read with
            // an empty-string default.
            if (keyParams != null) {
                String key = ParamUtils.getString(keyParams, "key", "");
                String type = ParamUtils.getString(keyParams, "type", "");
                NamedValue namedValue = new NamedValue(key, type);
                namedValue.label = ParamUtils.getString(keyParams, "biz", "");
                items.add(namedValue);
            }
        }
        settingsParam.items = items;
        fetchSettings(settingsParam, new SettingsResponder(callback));
    }

    /**
     * 获取设置的具体实现
     */
    public abstract void fetchSettings(@NotNull NamedValueList param, @NotNull SettingsCallback callback);

    @Override
    @NotNull
    public String getName() {
        return methodName;
    }
}
