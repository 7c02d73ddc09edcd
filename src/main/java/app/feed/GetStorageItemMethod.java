/*
 * Bridge method x.getStorageItem at private level: it reads the key string from the call and, when
 * non-empty, asks the subclass's fetchStorageItem for it, with StorageItemResponder shaping the
 * reply.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;

/**
 * GetStorageItem 方法 (x.getStorageItem) — 私有级别，获取存储项
 */
public abstract class GetStorageItemMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.getStorageItem";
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
        String key = ParamUtils.getString(params, "key", "");
        // An absent key falls back to the empty default, so both a missing key and "" answer code
        // -3 without calling fetchStorageItem.
        if (key.length() == 0) {
            sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
        } else {
            fetchStorageItem(new NameParam(key), new StorageItemResponder(callback));
        }
    }

    /**
     * 获取存储项的具体实现
     */
    public abstract void fetchStorageItem(@NotNull NameParam param, @NotNull StorageItemCallback callback);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
