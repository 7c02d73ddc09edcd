/*
 * Bridge method x.getStorageInfo at private level: no parameters are read, and the subclass's
 * fetchStorageInfo reports a ListValue of names that StorageInfoResponder sends back under "keys".
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * GetStorageInfo 方法 (x.getStorageInfo) — 私有级别，获取存储信息
 */
public abstract class GetStorageInfoMethod extends BaseBridgeMethod2 {

    public final String methodName = "x.getStorageInfo";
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
        VoidParam param = new VoidParam();
        // The listener is reachable only through the responder, so every reply is shaped there.
        fetchStorageInfo(new StorageInfoResponder(callback));
    }

    /**
     * 获取存储信息的具体实现
     */
    public abstract void fetchStorageInfo(@NotNull StorageInfoCallback callback);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
