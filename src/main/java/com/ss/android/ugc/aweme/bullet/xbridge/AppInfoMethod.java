package com.ss.android.ugc.aweme.bullet.xbridge;

import app.feed.AppInfoHandler;
import app.feed.BaseAppInfoMethod;
import app.feed.DefaultAppInfoMethod;
import app.feed.ThreadType;

/**
 * The "appInfo" bridge method: the same app information getAppInfo answers with, under the older
 * name.
 */
public final class AppInfoMethod extends BaseAppInfoMethod {
    @Override
    public String getName() {
        return "appInfo";
    }

    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public void handleAppInfo(AppInfoHandler callback) {
        new DefaultAppInfoMethod().handleAppInfo(callback);
    }
}
