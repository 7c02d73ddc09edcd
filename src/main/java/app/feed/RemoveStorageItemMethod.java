/*
 * Bridge method x.removeStorageItem at private level: it reads the key string from the call and,
 * when non-empty, passes it as a NameOnlyParam to the subclass's removeItem with a
 * RemoveItemResponder.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

import java.util.LinkedHashMap;

/**
 * RemoveStorageItem 方法 (x.removeStorageItem) — 私有级别，移除存储项
 */
public abstract class RemoveStorageItemMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.removeStorageItem";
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
        // An absent key falls back to the empty default, so both a missing key and "" answer code
        // -3 and removeItem is not called.
        if (itemKey.length() == 0) {
            sendResponse(callback, -3, "", new LinkedHashMap<String, Object>());
        } else {
            removeItem(new NameOnlyParam(itemKey), new RemoveItemResponder(callback));
        }
    }

    /**
     * 移除存储项的具体实现
     */
    public abstract void removeItem(@NotNull NameOnlyParam param, @NotNull RemoveItemCallback callback);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
