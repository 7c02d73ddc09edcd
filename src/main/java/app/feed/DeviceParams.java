/*
 * Builds one flat map of screen, OS, app, locale, device and experiment values that describes the
 * running client. The map is a LinkedHashMap, so consumers that iterate it see keys in insertion
 * order, from screenWidth to brand. Values come from Build fields, static environment holders,
 * region and locale helpers, the i18n service, AppLog and lazily created settings. Nothing is
 * cached, so each call reads every source again.
 */
package app.feed;

import android.os.Build;

import com.ss.android.common.applog.AppLog;
import com.ss.android.ugc.aweme.UltharTrackerImpl;
import com.ss.android.ugc.aweme.api.IUltharTrackerService;
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 通用设备参数
 *
 */
public final class DeviceParams {

    /**
     * Screen width, screen height and navigationBarHeight are stored exactly as passed, while
     * statusBarHeight is converted from pixels to dp, so the map mixes units; callers must pass
     * the pixel values the parameter names state.
     */
    public static Map<String, Object> buildDeviceParams(
            int widthPx,
            int heightPx,
            int navbarHeightPx
    ) {
        Map<String, Object> params = new LinkedHashMap<>();

        // 屏幕宽度
        params.put("screenWidth", widthPx);

        // 屏幕高度
        params.put("screenHeight", heightPx);

        // 操作系统
        params.put("os", "android");

        // 版本号
        String osVersion = Build.VERSION.RELEASE;
        params.put("osVersion", osVersion);

        // 渠道信息
        String channel = AppEnvironmentHolder.channel;
        params.put("channel", channel);

        // 地区信息
        String region = RegionHelper.getRegion();
        params.put("region", region);

        // app 名字
        String appName = AppEnvironmentHolder.appName;
        params.put("appName", appName);

        // 应用版本号
        String appVersion = AppEnvironmentHolder.businessVersionInfo.versionName;
        params.put("appVersion", appVersion);

        // 版本升级检测号
        String updateVersionCode = String.valueOf(AppEnvironmentHolder.businessVersionInfo.versionCode);
        params.put("updateVersionCode", updateVersionCode);

        // 系统语言
        String language = LocaleUtils.getCurrentLocale().toString();
        params.put("language", language);

        // app 语言
        String appLanguage = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getAppLanguage();
        params.put("appLanguage", appLanguage);

        // app locale
        String appLocale = I18nManagerServiceImpl.createI18nManagerServicebyMonsterPlugin(false).getAppLocale();
        params.put("appLocale", appLocale);

        // aid
        params.put("aid", AppEnvironmentHolder.aid);

        // 状态栏高度
        params.put("statusBarHeight", DimenUtils.pxToDp(DisplayUtils.getStatusBarHeight()));

        // 底栏高度
        params.put("navigationBarHeight", navbarHeightPx);

        // serverDeviceId
        String serverDeviceId = AppLog.getServerDeviceId();
        params.put("deviceId", serverDeviceId);

        // isInTikTokRegion
        boolean isInTikTokRegion = RegionHelper.isInTikTokRegion();
        params.put("isInTikTokRegion", isInTikTokRegion);

        // hitAwemePartInfo
        boolean isAwemePart = AwemePartSetting.isHitAwemePart();
        params.put("hitAwemePartInfo", isAwemePart);

// imageSkipRedirection
        boolean imgSkipRedirect = ((Boolean) ImageSkipSetting.lazyEnabled.getValue()).booleanValue();
        params.put("imageSkipRedirection", imgSkipRedirect);

        // recommendEventFix
        params.put("recommendEventFix", true);

        // hitBizUpdateSample
        IUltharTrackerService ultharTrackerService = UltharTrackerImpl.getInstance();
        // With no tracker service instance the flag is sent as false rather than omitted, so the
        // key is always present.
        boolean hitBizUpdateSample = ultharTrackerService != null
                ? ultharTrackerService.isTrackerEnabled()
                : false;
        params.put("hitBizUpdateSample", hitBizUpdateSample);

        // LYNX_SHARED_OBJECT_OPT
        int sharedObjectOpt = SharedObjectOptSetting.getValue();
        // This key is written in lower snake case, unlike the camelCase keys around it, and
        // consumers must look it up by this exact spelling.
        params.put("lynx_shared_object_opt", sharedObjectOpt);

        // brand
        String brand = Build.MANUFACTURER;
        params.put("brand", brand);
        return params;
    }

}
