package app.feed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.local.test.LocalTestApi;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Collections;
import java.util.List;

/**
 * The local test API of a release build: every switch is off, every hook does nothing, and
 * resources pass through unchanged.
 */
public final class NoopLocalTestApi implements LocalTestApi {
    public static NoopLocalTestApi create() {
        return new NoopLocalTestApi();
    }

    @Override
    public String allPageUseSparkOrBullet() {
        return "";
    }

    @Override
    public boolean bindAwemeDebugView(ViewGroup viewGroup) {
        return false;
    }

    @Override
    public boolean bindCustomFontView(ViewGroup viewGroup) {
        return false;
    }

    @Override
    public boolean bindNetworkDebugView(ViewGroup viewGroup) {
        return false;
    }

    @Override
    public boolean bindRegionSelectView(ViewGroup viewGroup) {
        return false;
    }

    @Override
    public Object createTestTabFactory(Context context) {
        return null;
    }

    @Override
    public boolean enableBoe() {
        return false;
    }

    @Override
    public boolean enableDebugTemplateNoCache() {
        return false;
    }

    @Override
    public boolean enableForceDownloadFailed() {
        return false;
    }

    @Override
    public boolean enableSocial() {
        return false;
    }

    @Override
    public boolean enableUseTemplateBuildIn() {
        return false;
    }

    @Override
    public boolean enableUseTemplateLocalTest() {
        return false;
    }

    @Override
    public boolean enableWs() {
        return false;
    }

    @Override
    public Object getAppLinkNode() {
        return null;
    }

    @Override
    public List<String> getBoeBypassHostList() {
        return Collections.emptyList();
    }

    @Override
    public List<String> getBoeBypassPathList() {
        return Collections.emptyList();
    }

    @Override
    public String getBoeLane() {
        return "";
    }

    @Override
    public Object getConfigMock() {
        return null;
    }

    @Override
    public LegoTask getParseLynxAssetsLanguageTask() {
        return null;
    }

    @Override
    public String getPpeLane() {
        return "";
    }

    @Override
    public LayoutInflater.Factory2 getTranslateKeyLayoutFactory() {
        return null;
    }

    @Override
    public Resources getTranslateKeyResource(Resources resources) {
        return resources;
    }

    @Override
    public void goToCustomErrorActivity(String errorType, String errorMessage, String stackTrace, int errorCode, String activityLog, String deviceInfo, String processName, String threadName, boolean restartEnabled, String logFilePath, Class<? extends Activity> restartActivityClass) {
    }

    @Override
    public void init() {
    }

    @Override
    public boolean isEnablePpe() {
        return false;
    }

    @Override
    public boolean isForceData() {
        return false;
    }

    @Override
    public boolean isGeckoUseProdRes() {
        return false;
    }

    @Override
    public boolean isHttpsOn() {
        return false;
    }

    @Override
    public boolean isMockParseDeeplinkTimeout() {
        return false;
    }

    @Override
    public boolean isMockPopup() {
        return false;
    }

    @Override
    public boolean isOpenTranslateKey() {
        return false;
    }

    @Override
    public boolean isTurnOnFeedCrash() {
        return false;
    }

    @Override
    public boolean lynxDebugMode() {
        return false;
    }

    @Override
    public boolean lynxDevtool() {
        return false;
    }

    @Override
    public boolean lynxResCDN() {
        return false;
    }

    @Override
    public boolean lynxVersionTag() {
        return false;
    }

    @Override
    public boolean mock3PNickname() {
        return false;
    }

    @Override
    public String mockMccMnc() {
        return "";
    }

    @Override
    public boolean needAdvanceRequestTouchPoint() {
        return false;
    }

    @Override
    public boolean needForceFetchMsisdn() {
        return false;
    }

    @Override
    public boolean needForceInit() {
        return false;
    }

    @Override
    public void onBottomTabLongClick(Context context) {
    }

    @Override
    public void printZeroRatingLog(String str) {
    }

    @Override
    public void registerDebugMessageHandler() {
    }

    @Override
    public void showDebugAwemeInfo(Aweme aweme) {
    }

    @Override
    public void showDebugUserInfo(User user) {
    }

    @Override
    public void showExceptionDialog(Exception exc) {
    }

    @Override
    public boolean showRedBox() {
        return false;
    }

    @Override
    public void startSocialDevTool() {
    }

    @Override
    public void updateAwemeBitrateConfig(Aweme aweme, String str) {
    }

    @Override
    public boolean updateAwemeDebugContent(Aweme aweme, String str) {
        return false;
    }
}
