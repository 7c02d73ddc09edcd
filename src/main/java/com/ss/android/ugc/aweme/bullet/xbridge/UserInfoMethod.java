package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.AccountGetUserInfoMethod;

/**
 * The "userInfo" bridge method: answers with the signed-in user as x.getUserInfo does, under the
 * older name, with the page's services handed on.
 */
public final class UserInfoMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "userInfo";
    }

    @Override
    public void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        AccountGetUserInfoMethod userInfo = new AccountGetUserInfoMethod();
        userInfo.handleEvent(bridgeHost);
        userInfo.handle(params, listener, runtime);
    }
}
