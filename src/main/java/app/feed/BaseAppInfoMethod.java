/*
 * Abstract bridge method "x.getAppInfo" with PROTECT access. handle ignores its parameters and
 * passes the caller's listener, wrapped in an AppInfoCallback, to the subclass's handleAppInfo,
 * which produces the answer.
 */
package app.feed;

public abstract class BaseAppInfoMethod extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader params, final MapListener callback, BridgeRuntime bridgeScope) {
        new AppInfoSource();
        handleAppInfo(new AppInfoCallback(callback));
    }

    public abstract void handleAppInfo(AppInfoHandler callback);

    public BaseAppInfoMethod() {
        super();
        this.name = "x.getAppInfo";
        this.accessLevel = AccessLevelId.PROTECT;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public final int getId() {
        // The access level doubles as the method id.
        return this.accessLevel;
    }

    public final String name;
    public final int accessLevel;
}
