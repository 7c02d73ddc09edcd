/*
 * Bridge method x.setStorageItem at private level: it pairs the key string with the raw data value
 * of the call as NamedBodyParams and passes them to the subclass's setItem with a
 * SetItemResponder.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;

/**
 * SetStorageItem 方法 (x.setStorageItem) — 私有级别，设置存储项
 */
public abstract class SetStorageItemMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.setStorageItem";
    public final int accessLevel = AccessLevelId.PRIVATE;

    /**
     * 私有安全级别
     */
    @Override
    public final int getId() {
        return this.accessLevel;
    }

    @Override
    public final void handle(@NotNull MapReader params,
                             @NotNull MapListener callback,
                             @NotNull BridgeRuntime runtime) {
        String itemKey = ParamUtils.getString(params, "key", "");
        // Every failing check (empty key, data marked null, or getValue returning null) falls
        // through to the single code -3 reply; only the successful path returns early after
        // setItem.
        if (itemKey.length() != 0 && !params.isNull("data")) {
            ParamValue dataValue = params.getValue("data");
            if (dataValue != null) {
                setItem(new NamedBodyParams(itemKey, dataValue), new SetItemResponder(callback));
                return;
            }
        }
        sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
    }

    /**
     * 设置存储项的具体实现
     */
    public abstract void setItem(@NotNull NamedBodyParams param, @NotNull SetItemCallback callback);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
