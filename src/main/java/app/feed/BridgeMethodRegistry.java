/*
 * Maps bridge call names to the handler classes that serve them, and copies those classes into the
 * shared default method registry. registerAll walks the name table and creates the DEFAULT
 * registry on demand. It puts each non-null class into four runtime scopes, keyed by the name
 * MethodNameCache derives from the class. The initialized flag is the only state this class keeps,
 * and once a full pass has finished it turns later calls into no-ops. Nothing here registers at
 * class load, so the classes reach the registry only after registerAll runs.
 */
package app.feed;

import com.ss.android.ugc.aweme.bullet.bridge.ad.AdThirdTrackMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.DownloadAppClickMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.InitPipoV2Method;
import com.ss.android.ugc.aweme.bullet.bridge.ad.OpenPromotePageMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.PreloadPromotePageMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.SendLogMethod;
import com.ss.android.ugc.aweme.bullet.bridge.ad.SendLogV3Method;
import com.ss.android.ugc.aweme.bullet.xbridge.AppInfoMethod;
import com.ss.android.ugc.aweme.bullet.xbridge.CheckThirdAppInstalledMethod;
import com.ss.android.ugc.aweme.bullet.xbridge.CloseMethod;
import com.ss.android.ugc.aweme.bullet.xbridge.FileSelectionMethod;
import com.ss.android.ugc.aweme.bullet.xbridge.OpenSchemaMethod;
import com.ss.android.ugc.aweme.bullet.xbridge.ShowToastMethod;
import com.ss.android.ugc.aweme.bullet.xbridge.UserInfoMethod;
import com.ss.android.ugc.aweme.bullet.xbridge.XGetUserSettingMethod;
import com.ss.android.ugc.aweme.bullet.xbridge.XOpenLiveRechargeMethod;
import com.ss.android.ugc.aweme.feed.commercialize.bridge.ClickAdCommentMethod;
import com.ss.android.ugc.aweme.feed.commercialize.bridge.CopyContentMethod;
import com.ss.android.ugc.aweme.feed.commercialize.bridge.GetNativeItemMethod;
import com.ss.android.ugc.aweme.feed.commercialize.bridge.OpenAdUrlMethod;
import com.ss.android.ugc.aweme.feed.commercialize.bridge.SendAdLogMethod;
import com.ss.android.ugc.aweme.feed.commercialize.bridge.SendAnalyticsEventMethod;
import com.ss.android.ugc.aweme.feed.commercialize.bridge.SendLogV1Method;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * All members are static, so the class acts as a holder with no per-instance state.
 */
public final class BridgeMethodRegistry {
    /**
     * Table from the name a page calls to the handler class behind it. Names with and without the
     * x. prefix sit side by side, and several entries point at classes from other packages. The
     * key here is not what registerAll stores: each class is registered under
     * MethodNameCache.nameOf(class), so renaming a key alone changes nothing in the registry.
     * Adding a handler means adding a pair here. Because the stored key comes from the class, a
     * class listed under more than one key, or repeated with the same key, only repeats an
     * identical put.
     */
    public static final Map<String, Class<? extends JsEventHandler>> methodClassesByName = MapUtils.mapOf(
            new Pair("x.connectSocket", ConnectSocketMethod.class),
            new Pair("x.closeSocket", CloseSocketMethod.class),
            new Pair("x.sendSocketData", SendSocketDataMethod.class),
            new Pair("x.request", XRequestDelegatingMethod.class),
            new Pair("x.showToast", HybridShowToastMethod.class),
            new Pair("x.open", OpenUrlMethod.class),
            new Pair("x.close", CloseContainerMethodImpl.class),
            new Pair("x.chooseMedia", ImagePickerBridge.class),
            new Pair("x.uploadImage", PermissionCheckedUploadImageMethod.class),
            new Pair("x.getContainerID", GetContainerIdMethod.class),
            new Pair("x.savePicture", SavePictureMethod.class),
            new Pair("x.getUserInfo", AccountGetUserInfoMethod.class),
            new Pair("x.getSystemPushStatus", GetSystemPushStatusMethod.class),
            new Pair("x.getAppInfo", DeviceInfoMethod.class),
            new Pair("getAppInfo", DefaultAppInfoMethod.class),
            new Pair("x.appendShareItem", AppendShareItemMethod.class),
            new Pair("x.setShareItem", SetShareItemMethod.class),
            new Pair("x.downloadMedia", DownloadVideoMethod.class),
            new Pair("x.openProperLoginPanel", OpenProperLoginPanelMethod.class),
            new Pair("x.getThirdLoginToken", GetThirdLoginTokenMethod.class),
            new Pair("x.isAppInstalled", IsAppInstalledMethod.class),
            new Pair("x.share", XShareMethod.class),
            new Pair("x.shareText", ShareTextMethod.class),
            new Pair("x.shareVideo", ShareVideoMethod.class),
            new Pair("x.sendMessage", SendMessageMethod.class),
            new Pair("x.makePhoneCall", MakePhoneCallMethod.class),
            new Pair("x.copy", CopyTextMethod.class),
            new Pair("x.openHalfDialog", OpenHalfDialogMethod.class),
            new Pair("x.closeHalfDialog", CloseHalfDialogMethod.class),
            new Pair("x.isGoogleServiceAvailable", IsGoogleServiceAvailableMethod.class),
            new Pair("x.getShareItem", GetShareItemMethod.class),
            new Pair("x.clearShareItem", ClearShareItemMethod.class),
            new Pair("x.getEmojiList", GetEmojiListMethod.class),
            new Pair("x.getSettings", GetSettingsMethod.class),
            new Pair("x.getShareSettings", GetShareSettingsMethod.class),
            new Pair("x.getComplianceSettings", GetComplianceSettingsMethod.class),
            new Pair("x.setComplianceSettings", SetComplianceSettingsMethod.class),
            new Pair("x.reportAppLog", AppLogEventMethod.class),
            new Pair("x.avatarAction", AvatarActionMethod.class),
            new Pair("x.saveLoginInfo", SaveLoginInfo.class),
            new Pair("x.setLoginState", SetLoginStateMethod.class),
            new Pair("x.preloadLynxTemplate", PreloadLynxTemplateMethod.class),
            new Pair("x.switchAppLanguage", SwitchLanguageMethod.class),
            new Pair("x.getAPIParams", EmptyParamsSetup.class),
            new Pair("x.setTopPage", SetTopPageMethod.class),
            new Pair("x.showModal", ShowDialogMethod.class),
            new Pair("getSettings", FeedbackGetSettingsMethod.class),
            new Pair("x.logout", LoginRequiredAction.class),
            new Pair("uploadFile", UploadFileMethod.class),
            new Pair("x.sdkmonitor", SdkMonitorMethod.class),
            new Pair("x.preloadGecko", PreloadGeckoMethod.class),
            new Pair("x.storage", StorageMethod.class),
            new Pair("x.dataSaver", DataSaverMethod.class),
            new Pair("x.jumpToPushSettingPage", JumpToPushSettingPageMethod.class),
            new Pair("x.queryPushSwitch", QueryPushSwitchMethod.class),
            new Pair("x.notice", NoticeMethod.class),
            new Pair("x.gpUpdate", GpUpdateMethod.class),
            new Pair("x.offlineModePage", OfflineModePageMethod.class),
            new Pair("x.getRestrictMode", GetRestrictModeMethod.class),
            new Pair("x.changeRestrictModeState", ChangeRestrictModeStateMethod.class),
            new Pair("x.getCreativeToolDraftInfo", GetCreativeToolDraftInfoMethod.class),
            new Pair("x.queryToolsStatus", QueryToolsStatus.class),
            new Pair("x.downloadCreativeToolMusic", DownloadCreativeToolMusicMethod.class),
            new Pair("x.openMusicCutPage", OpenMusicCutPageMethod.class),
            new Pair("x.loadingBlockDialog", LoadingBlockDialogMethod.class),
            new Pair("x.popTuringVerifyView", PopTuringVerifyViewMethod.class),
            new Pair("x.dbAction", DbActionMethod.class),
            new Pair("x.imdb", ImdbMethod.class),
            new Pair("x.getIMConfig", GetImConfigMethod.class),
            new Pair("x.syncRelationAction", SyncRelationMethod.class),
            new Pair("x.getRecommendUser", GetRecommendUserMethod.class),
            new Pair("x.handleRecommendationList", HandleRecommendationListMethod.class),
            new Pair("x.halfPanelAnimator", HalfPanelAnimatorMethod.class),
            new Pair("x.onMediaPlay", OnMediaPlayMethod.class),
            new Pair("x.expandPanel", ExpandPanelMethod.class),
            new Pair("x.dmReport", DmReportMethod.class),
            new Pair("x.getConfig", GetConfigMethod.class),
            new Pair("x.exposureAB", ExposureAbMethod.class),
            new Pair("x.getExperimentGroup", GetExperimentGroupMethod.class),
            new Pair("x.getNetworkInfo", GetNetworkInfoMethod.class),
            new Pair("x.fetchRuntimeBehavior", FetchRuntimeBehaviorMethod.class),
            new Pair("x.registerSmsBroadcastReceiver", RegisterSmsBroadcastReceiverMethod.class),
            new Pair("x.openLynxAsync", OpenLynxAsyncMethod.class),
            new Pair("x.openRecord", OpenRecordMethod.class),
            new Pair("x.refreshPage", RefreshPageMethod.class),
            new Pair("share", ShareMethod.class),
            new Pair("userInfo", UserInfoMethod.class),
            new Pair("x.clickAdComment", ClickAdCommentMethod.class),
            new Pair("copyContent", CopyContentMethod.class),
            new Pair("x.hapticFeedback", HapticFeedbackMethod.class),
            new Pair("x.musicDetailPreDownload", MusicDetailPreDownloadMethod.class),
            new Pair("sendThirdTrack", AdThirdTrackMethod.class),
            new Pair("initPipoV2", InitPipoV2Method.class),
            new Pair("preloadPromotePage", PreloadPromotePageMethod.class),
            new Pair("openPromotePage", OpenPromotePageMethod.class),
            new Pair("sendLog", SendLogMethod.class),
            new Pair("sendLogV3", SendLogV3Method.class),
            new Pair("appInfo", AppInfoMethod.class),
            new Pair("getAppInfo", DefaultAppInfoMethod.class),
            new Pair("showToast", ShowToastMethod.class),
            new Pair("openSchema", OpenSchemaMethod.class),
            new Pair("fileSelection", FileSelectionMethod.class),
            new Pair("close", CloseMethod.class),
            new Pair("openAdUrl", OpenAdUrlMethod.class),
            new Pair("sendAdLog", SendAdLogMethod.class),
            new Pair("sendLogV1", SendLogV1Method.class),
            new Pair("sendAnalyticsEvent", SendAnalyticsEventMethod.class),
            new Pair("getNativeItem", GetNativeItemMethod.class),
            new Pair("x.publishLocalEvent", PublishLocalEventMethod.class),
            new Pair("x.getStorageItem", StorageItemMethod.class),
            new Pair("x.setStorageItem", SetStorageItemMethod.class),
            new Pair("x.removeStorageItem", RepoRemoveStorageItemMethod.class),
            new Pair("x.getStorageInfo", StorageInfoMethod.class),
            new Pair("x.publishEvent", PublishEventMethod.class),
            new Pair("x.subscribeEvent", SendEventMethod.class),
            new Pair("x.unsubscribeEvent", MainPriorityTask.class),
            new Pair("request", RequestBridge.class),
            new Pair("recentLoginUsersInfo", RecentLoginUsersInfoMethod.class),
            new Pair("loginWithPlatform", LoginWithPlatformMethod.class),
            new Pair("loginFromH5", LoginFromH5Method.class),
            new Pair("x.getDebugInfo", GetDebugInfoMethod.class),
            new Pair("x.reportAppLogList", ReportAppLogListMethod.class),
            new Pair("x.getAutoVolumeSwitch", GetAutoVolumeSwitchMethod.class),
            new Pair("x.setAutoVolumeSwitch", AutoVolumeSwitch.class),
            new Pair("x.setLiveWallpaper", SetLiveWallpaperMethod.class),
            new Pair("x.isShowWallpaperEntranceInSettings", WallpaperEntranceMethod.class),
            new Pair("x.currentAwemePartInfo", CurrentAwemePartInfoMethod.class),
            new Pair("x.getCreativeToolSharedData", GetCreativeToolSharedDataMethod.class),
            new Pair("x.setCreativeToolSharedData", SetCreativeToolSharedDataMethod.class),
            new Pair("hasFeedback", HasFeedbackMethod.class),
            new Pair("hasFeedback", HasFeedbackMethod.class),
            new Pair("x.cancelRequest", CancelRequestMethod.class),
            new Pair("x.openRelationAuthGuide", OpenRelationAuthGuideMethod.class),
            new Pair("openRechargePanel", XOpenLiveRechargeMethod.class),
            new Pair("openBrowser", OpenBrowserMethod.class),
            new Pair("x.getRelationAuthData", GetRelationAuthDataMethod.class),
            new Pair("x.getShareContactsSortGroup", GetShareContactsSortGroupMethod.class),
            new Pair("x.isDMRecommendEnabled", IsDmRecommendEnabledMethod.class),
            new Pair("appSetting", AppSettingMethod.class),
            new Pair("x.pageCache", PageCacheMethod.class),
            new Pair("x.followUsers", FollowUsersMethod.class),
            new Pair("x.getWeakNetworkOpt", GetWeakNetworkOptMethod.class),
            new Pair("x.clickSaveLoginInfo", ClickSaveLoginInfoMethod.class),
            new Pair("x.repost_action", RepostActionMethod.class),
            new Pair("x.showLoading", ShowLoadingMethod.class),
            new Pair("x.hideLoading", HideLoadingMethod.class),
            new Pair("checkThirdAppInstalled", CheckThirdAppInstalledMethod.class),
            new Pair("x.repost_action", RepostActionMethod.class),
            new Pair("x.getCpuInfo", GetCpuInfoMethod.class),
            new Pair("x.getCpuUsage", GetCpuUsageMethod.class),
            new Pair("x.getCarrierCommonInfo", GetCarrierCommonInfoMethod.class),
            new Pair("x.isMarketplaceEnable", IsMarketplaceEnableMethod.class),
            new Pair("x.getActiveLynxviews", GetActiveLynxviewsMethod.class),
            new Pair("x.getUserSettings", XGetUserSettingMethod.class),
            new Pair("x.getLocalMafData", GetLocalMafDataMethod.class),
            new Pair("download_app_click", DownloadAppClickMethod.class),
            new Pair("capCutSaveTemplateInfo", CapCutSaveTemplateInfoMethod.class),
            new Pair("x.getClientKevaValue", GetClientKevaValueMethod.class),
            new Pair("x.setClientKevaValue", SetClientKevaValueMethod.class),
            new Pair("x.saveToAlbum", SaveToAlbumMethod.class),
            new Pair("x.openFullScreenDialog", OpenFullScreenDialogMethod.class),
            new Pair("x.openSystemService", OpenSystemServiceMethod.class),
            new Pair("x.getSystemServiceStatus", GetSystemServiceStatusMethod.class),
            new Pair("x.loadQRCode", LoadQrCodeMethod.class),
            new Pair("x.database", DatabaseMethod.class),
            new Pair("x.intent", IntentMethod.class),
            new Pair("x.checkPermissions", CheckPermissionsMethod.class),
            new Pair("x.requestPermissions", RequestPermissionsMethod.class),
            new Pair("x.openLiteSettings", OpenLiteSettingsMethod.class),
            new Pair("x.getAdInfo", GetAdInfoMethod.class),
            new Pair("x.choosePhoneArea", ChoosePhoneAreaMethod.class),
            new Pair("x.verificationCheck", VerificationCheckMethod.class),
            new Pair("x.getAppState", GetAppStateMethod.class),
            new Pair("x.getDeviceInfo", GetDeviceInfoMethod.class),
            new Pair("x.getBatteryInfo", GetBatteryInfoMethod.class),
            new Pair("x.registerBatteryChange", RegisterBatteryChangeMethod.class),
            new Pair("x.unregisterBatteryChange", UnregisterBatteryChangeMethod.class),
            new Pair("x.nearbyTransfer", NearbyTransferMethod.class)
    );
    /**
     * Legacy handler classes kept as a bare list with no call names and typed by AbstractXMethod
     * instead of JsEventHandler; registerAll does not walk this list.
     */
    public static final List<Class<? extends AbstractXMethod>> legacyMethodClasses = ListFactory.listOf(
            XOpenAppMethod.class,
            LegacyBridgeMethod.class
    );
    /**
     * Set to true only after registerAll has put every class, and volatile so other threads see
     * the write. A caller that reads true can rely on every scope already being filled. A caller
     * that reads false runs the whole pass, and a second pass makes the same puts with the same
     * keys and values.
     */
    public static volatile boolean initialized = false;

    /**
     * Fills the DEFAULT registry from methodClassesByName. For each entry it makes sure the
     * DEFAULT registry and each scope map exist, then stores the class under its derived name in
     * every scope. With the current table, every class therefore ends up in four scope maps. If
     * two different classes resolve to the same name, whichever is iterated later replaces the
     * earlier one in each scope.
     */
    public static final void registerAll() {
        // After an earlier pass has completed, this call returns without touching the registry.
        if (initialized) {
            return;
        }
        for (Map.Entry<String, Class<? extends JsEventHandler>> entry : methodClassesByName.entrySet()) {
            // Only the class is used from here on; the entry's key plays no part in registration.
            Class<? extends JsEventHandler> methodClass = entry.getValue();
            // Fixed to ALL for every entry, so the scope list below always holds four runtimes.
            BridgeRuntime bridgeType = BridgeRuntime.ALL;
            // A null class is skipped before the registry or any scope map is created for it.
            if (methodClass == null) continue;
            // Process-wide registries keyed by a namespace string; this method reads and writes
            // only DEFAULT.
            ConcurrentHashMap<String, MethodClassRegistry> registries = TypeRegistry.registries;
            // Checking with get first avoids allocating a spare registry for each entry once
            // DEFAULT exists. putIfAbsent keeps whichever registry was stored first if another
            // thread got there in between.
            if (registries.get("DEFAULT") == null) {
                registries.putIfAbsent("DEFAULT", new MethodClassRegistry());
            }
            // Read again so this pass writes into whichever registry won the putIfAbsent, not one
            // that may have been discarded.
            MethodClassRegistry registryMap = registries.get("DEFAULT");
            // Guard for a missing DEFAULT registry: the entry is skipped rather than failing the
            // pass.
            if (registryMap == null) continue;
            // ALL expands into the generic ALL scope plus WEB, LYNX and RN, so one class becomes
            // four puts. Any single runtime would give a one-element list instead.
            List<BridgeRuntime> types = bridgeType == BridgeRuntime.ALL
                    ? ListFactory.listOf(
                    BridgeRuntime.ALL, BridgeRuntime.WEB, BridgeRuntime.LYNX, BridgeRuntime.RN)
                    : Collections.singletonList(bridgeType);
            // Scopes are handled as plain Objects because scopeMethods is used as a raw map.
            for (Object type : types) {
                // The cast expects every stored scope map to be a ConcurrentHashMap. Any other map
                // type here would throw ClassCastException and stop the pass before initialized is
                // set.
                Map typeMap = (ConcurrentHashMap) registryMap.scopeMethods.get(type);
                // A scope with no map yet gets a new one, stored only if no other caller stored
                // one first, so concurrent callers share the same map.
                if (typeMap == null) {
                    // A concurrent map, so puts from parallel passes into the same scope can
                    // safely share it.
                    Map created = new ConcurrentHashMap();
                    Object existing = ((Map) registryMap.scopeMethods).putIfAbsent(type, created);
                    // Example: if another caller stored map M for WEB between the get and the
                    // putIfAbsent, existing is M and created is dropped, so both callers write
                    // into M.
                    typeMap = existing != null ? (Map) existing : created;
                }
                // keyed by the name resolved from the method class itself, not the table key
                typeMap.put(MethodNameCache.nameOf(methodClass), methodClass);
                ((Map) registryMap.scopeMethods).put(type, typeMap);
            }
        }
        // Reached only when the loop ends normally. An exception leaves the flag false, so the
        // next call starts the pass again from the first entry.
        initialized = true;
    }
}
