/*
 * Gathers app, device and network details from the shared environment holder, build info and
 * AppLog into one result, which it returns through the callback. It is declared to run on the IO
 * thread.
 */
package app.feed;

import android.os.Build;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

public final class DeviceInfoMethod extends BaseAppInfoMethod {
    @Override
    public ThreadType getThreadType() {
        return ThreadType.IO;
    }

    @Override
    public void handleAppInfo(AppInfoHandler appInfoCallback) {
        AppInfoResult appInfoResult = new AppInfoResult();
        // The status number is sent as its decimal string.
        appInfoResult.status = String.valueOf(AppEnvironmentHolder.status);
        appInfoResult.extra = "";
        appInfoResult.appName = AppEnvironmentHolder.appName;
        appInfoResult.appVersion = AppEnvironmentHolder.versionInfo.versionName;
        appInfoResult.channel = AppEnvironmentHolder.channel;
        appInfoResult.language = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getAppLanguage();
        // Always reported as false, whatever the build.
        appInfoResult.debuggable = false;
        appInfoResult.tag = "";
        appInfoResult.osVersion = Build.VERSION.RELEASE;
        appInfoResult.statusBarHeight = StatusBarHelper.INSTANCE.getStatusBarHeight(AppEnvironmentHolder.application);
        appInfoResult.platform = "android";
        appInfoResult.deviceModel = Build.MODEL;
        // The network type is sent by its enum constant name.
        appInfoResult.networkType = NetworkTypeResolver.getNetworkType(AppEnvironmentHolder.application).name();
        appInfoResult.customData = "";
        appInfoResult.serverDeviceId = AppLog.getServerDeviceId();
        // Delivered only after every field is filled, so an exception from any lookup above skips
        // the callback.
        appInfoCallback.onSuccess(appInfoResult, "");
    }
}
