/*
 * Declares a set of local test and debug hooks. Most methods return a boolean switch or a string
 * setting. The rest bind views into a given container, supply factories, resources or tasks, or
 * trigger dialogs and screens. The interface holds no state of its own; every behavior comes from
 * the implementation.
 */
package com.ss.android.ugc.aweme.local.test;

import app.feed.LegoTask;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public interface LocalTestApi {
    String allPageUseSparkOrBullet();

    /**
     * Each bind method receives a container and returns a boolean. What that result signals is
     * left to the implementation.
     */
    boolean bindAwemeDebugView(ViewGroup viewGroup);

    boolean bindCustomFontView(ViewGroup viewGroup);

    boolean bindNetworkDebugView(ViewGroup viewGroup);

    boolean bindRegionSelectView(ViewGroup viewGroup);

    Object createTestTabFactory(Context context);

    boolean enableBoe();

    boolean enableDebugTemplateNoCache();


    boolean enableForceDownloadFailed();

    boolean enableSocial();

    boolean enableUseTemplateBuildIn();

    boolean enableUseTemplateLocalTest();

    boolean enableWs();

    Object getAppLinkNode();

    /**
     * The host and path lists are returned separately, so callers match them independently.
     */
    List<String> getBoeBypassHostList();

    List<String> getBoeBypassPathList();

    String getBoeLane();

    Object getConfigMock();

    /**
     * Returns a LegoTask, the same task type the boot reporters use, so it can be scheduled like
     * them.
     */
    LegoTask getParseLynxAssetsLanguageTask();

    String getPpeLane();

    LayoutInflater.Factory2 getTranslateKeyLayoutFactory();

    /**
     * Takes the current Resources and returns a Resources, so an implementation may wrap it or
     * pass it through.
     */
    Resources getTranslateKeyResource(Resources resources);

    /**
     * Several String parameters sit next to each other, so callers must keep the declared order.
     * The last argument must be an Activity subclass.
     */
    void goToCustomErrorActivity(String errorType, String errorMessage, String stackTrace, int errorCode, String activityLog, String deviceInfo, String processName, String threadName, boolean restartEnabled, String logFilePath, Class<? extends Activity> restartActivityClass);

    void init();

    boolean isEnablePpe();

    boolean isForceData();

    boolean isGeckoUseProdRes();

    boolean isHttpsOn();

    boolean isMockParseDeeplinkTimeout();

    boolean isMockPopup();

    boolean isOpenTranslateKey();

    boolean isTurnOnFeedCrash();

    boolean lynxDebugMode();

    boolean lynxDevtool();

    boolean lynxResCDN();

    boolean lynxVersionTag();

    boolean mock3PNickname();

    String mockMccMnc();

    boolean needAdvanceRequestTouchPoint();

    boolean needForceFetchMsisdn();

    boolean needForceInit();

    void onBottomTabLongClick(Context context);

    void printZeroRatingLog(String str);

    void registerDebugMessageHandler();

    void showDebugAwemeInfo(Aweme aweme);

    void showDebugUserInfo(User user);

    void showExceptionDialog(Exception exc);

    boolean showRedBox();

    void startSocialDevTool();

    void updateAwemeBitrateConfig(Aweme aweme, String str);

    boolean updateAwemeDebugContent(Aweme aweme, String str);
}
