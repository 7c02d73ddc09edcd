package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.BaseBridgeMethod2;
import app.feed.BridgeRuntime;
import app.feed.IsAppInstalledMethod;
import app.feed.MapListener;
import app.feed.MapReader;
import app.feed.ThreadType;

/**
 * The "checkThirdAppInstalled" bridge method: the installed-app check x.isAppInstalled answers,
 * under the older name.
 */
public final class CheckThirdAppInstalledMethod extends BaseBridgeMethod2 {
    @Override
    public String getName() {
        return "checkThirdAppInstalled";
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public void handle(MapReader params, MapListener listener, BridgeRuntime runtime) {
        new IsAppInstalledMethod().handle(params, listener, runtime);
    }
}
