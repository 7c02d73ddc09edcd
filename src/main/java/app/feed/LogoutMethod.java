/*
 * Bridge method x.logout at private level: the call's parameters are not read, and the subclass's
 * logout runs with a LogoutResponder that reports completion to the caller.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

/**
 * Logout 方法 (x.logout) — 私有级别，执行登出
 */
public abstract class LogoutMethod extends BaseBridgeMethod2 {

    public final int accessLevel = AccessLevelId.PRIVATE;
    public final String methodName = "x.logout";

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
        NoArgParam param = new NoArgParam();
        // The subclass gets only the LogoutCallback, so the reply is sent when it calls
        // onComplete.
        logout(new LogoutResponder(callback));
    }

    /**
     * 执行登出的具体实现
     */
    public abstract void logout(@NotNull LogoutCallback callback);

    @Override
    @NotNull
    public final String getName() {
        return methodName;
    }
}
