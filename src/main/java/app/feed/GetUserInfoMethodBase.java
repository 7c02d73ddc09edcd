/*
 * Abstract bridge method "x.getUserInfo" with PRIVATE access. handle ignores its parameters and
 * hands the listener, wrapped in a UserInfoBridgeCallback, to the subclass's handleUserInfo.
 * getName and getId are final, so subclasses cannot change the name or id.
 */
package app.feed;

public abstract class GetUserInfoMethodBase extends BaseBridgeMethod2 {
    @Override
    public final void handle(MapReader params, final MapListener callback, BridgeRuntime bridgeScope) {
        new UserInfoProvider();
        handleUserInfo(new UserInfoBridgeCallback(callback));
    }

    public abstract void handleUserInfo(UserInfoHandler callback);

    public GetUserInfoMethodBase() {
        super();
        this.name = "x.getUserInfo";
        this.accessLevel = AccessLevelId.PRIVATE;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final int getId() {
        return this.accessLevel;
    }

    public final String name;
    public final int accessLevel;
}
