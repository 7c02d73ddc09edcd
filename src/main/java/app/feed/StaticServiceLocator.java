/*
 * Maps a requested service type, identified only by its binary class name, to a newly constructed
 * implementation object through one large string switch in a single static method. The caller
 * passes a registry and a Class. The method hashes the name, confirms the exact text, builds the
 * matching class with its no-argument constructor and, in most branches, hands it to
 * registry.register under that same name before returning it. A name that reaches no branch is
 * added to registry.blockedNames and yields null. Nothing is cached here, so every call that
 * reaches a branch constructs a new object.
 */
package app.feed;

import com.bytedance.ies.live_impl.service.LiveOuterService;
import com.bytedance.ies.ugc.aweme.network.NetworkService;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.bytedance.ies.ugc.aweme.rich.open_measurement.impl.MeasurementServiceImpl;
import com.ss.android.ugc.aweme.AdSceneServiceImpl;
import com.ss.android.ugc.aweme.BetaServiceImpl;
import com.ss.android.ugc.aweme.DownloadServiceImpl;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.PermissionConfigImpl;
import com.ss.android.ugc.aweme.UltharTrackerImpl;
import com.ss.android.ugc.aweme.ad.FeedAdServiceImpl;
import com.ss.android.ugc.aweme.ad.comment.AdCommentServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl;
import com.ss.android.ugc.aweme.ad.preload.GeckoXClientManager;
import com.ss.android.ugc.aweme.ad.profile.CommerceProfileService;
import com.ss.android.ugc.aweme.ad.promote.CommercePromoteService;
import com.ss.android.ugc.aweme.ad.splash.report.TakeoverEventLogger;
import com.ss.android.ugc.aweme.bullet.impl.BulletServiceImpl;
import com.ss.android.ugc.aweme.bullet.prefetch.LynxPrefetchServiceImpl;
import com.ss.android.ugc.aweme.bullet.xbridge.service.ReadableJSONServiceImpl;
import com.ss.android.ugc.aweme.businessImpl.MainBusinessBehavior;
import com.ss.android.ugc.aweme.businessImpl.RuntimeBehaviorImpl;
import com.ss.android.ugc.aweme.businessImpl.VideoRecordImpl;
import com.ss.android.ugc.aweme.comment.service.CommentServiceImpl;
import com.ss.android.ugc.aweme.commonmonitor.ICommonmoniotrServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.BanAppealServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ComplianceBusinessServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.GDPRServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PolicyNoticeServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.PrivacyService;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl;
import com.ss.android.ugc.aweme.compliance.business.serviceimpl.TpcConsentServiceImpl;
import com.ss.android.ugc.aweme.compliance.common.ComplianceSettingsServiceImpl;
import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeRecordApiImpl;
import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl;
import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolUploadImp;
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManagerImpl;
import com.ss.android.ugc.aweme.emoji.EmojiDependentServiceImpl;
import com.ss.android.ugc.aweme.facebook.FacebookLoginServiceImpl;
import com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl;
import com.ss.android.ugc.aweme.feed.commercialize.depend.AdLandPageDependOutService;
import com.ss.android.ugc.aweme.feed.commercialize.depend.AdRouterHandlerDependImpl;
import com.ss.android.ugc.aweme.feed.commercialize.runtime.DependOutServiceImpl;
import com.ss.android.ugc.aweme.friends.service.FollowServiceImpl;
import com.ss.android.ugc.aweme.friends.service.FriendsServiceImpl;
import com.ss.android.ugc.aweme.guide.UnloginDiggService;
import com.ss.android.ugc.aweme.hybridkit.HybridKitTaskImpl;
import com.ss.android.ugc.aweme.hybridkit.IHeadlessLynxServiceImpl;
import com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl;
import com.ss.android.ugc.aweme.hybridkit.bridge.LiteUtilsService;
import com.ss.android.ugc.aweme.hybridkit.service.CardSchemaParseImpl;
import com.ss.android.ugc.aweme.hybridkit.service.LiteBridgeServiceImpl;
import com.ss.android.ugc.aweme.hybridkit.service.PageSchemaParseImpl;
import com.ss.android.ugc.aweme.im.service.IMAbilityServiceImpl;
import com.ss.android.ugc.aweme.im.service.IMRouterServiceImpl;
import com.ss.android.ugc.aweme.im.service.IMServiceImpl;
import com.ss.android.ugc.aweme.im.service.NotificationService;
import com.ss.android.ugc.aweme.innerpush.service.InnerPushServiceImpl;
import com.ss.android.ugc.aweme.linkbased.privacy_setting.service.LinkPrivacyService;
import com.ss.android.ugc.aweme.live.LiveAppContext;
import com.ss.android.ugc.aweme.login.TPLoginServiceImpl;
import com.ss.android.ugc.aweme.login.monitor.TokenAccessMonitor;
import com.ss.android.ugc.aweme.main.MainServiceImpl;
import com.ss.android.ugc.aweme.main.homepage.autoscroll.AutoScrollServiceImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager;
import com.ss.android.ugc.aweme.mini_gecko.GeckoManagerService;
import com.ss.android.ugc.aweme.mini_lobby.GoogleAuthMonitorImpl;
import com.ss.android.ugc.aweme.mini_lobby.LobbyService;
import com.ss.android.ugc.aweme.mini_lobby.google.GoogleOneTapService;
import com.ss.android.ugc.aweme.mini_lobby.tiktok.TikTokLoginServiceImpl;
import com.ss.android.ugc.aweme.nearby.service.NearbyTransferServiceImpl;
import com.ss.android.ugc.aweme.net.dataCollector.TrafficMonitorImpl;
import com.ss.android.ugc.aweme.net.impl.InterceptorProviderImpl;
import com.ss.android.ugc.aweme.notice.NoticeServiceImpl;
import com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl;
import com.ss.android.ugc.aweme.pagestate.PageStatesServiceImpl;
import com.ss.android.ugc.aweme.pns.agegate.PNSAgeGateServiceImpl;
import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager;
import com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager2;
import com.ss.android.ugc.aweme.profile.service.DmConfigServiceImpl;
import com.ss.android.ugc.aweme.profile.service.ProfileServiceImpl;
import com.ss.android.ugc.aweme.push.interaction.PushService;
import com.ss.android.ugc.aweme.relation.service.InviteFriendsService;
import com.ss.android.ugc.aweme.repost.RepostServiceImpl;
import com.ss.android.ugc.aweme.repost.datacenter.RepostDataCenterImpl;
import com.ss.android.ugc.aweme.requestcombine.api.ServerPortraitCollections;
import com.ss.android.ugc.aweme.search.service.SearchServiceImpl;
import com.ss.android.ugc.aweme.sec.SecApiImpl;
import com.ss.android.ugc.aweme.seclink.impl.SecLinkServiceImpl;
import com.ss.android.ugc.aweme.service.NewUserFeedSignalService;
import com.ss.android.ugc.aweme.service.impl.ApmServiceImp;
import com.ss.android.ugc.aweme.service.impl.DynamicFeatureServiceImpl;
import com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl;
import com.ss.android.ugc.aweme.service.impl.ServerClockServiceImpl;
import com.ss.android.ugc.aweme.service.impl.WebInitServiceImpl;
import com.ss.android.ugc.aweme.settings.ABTestCommonTaskManager;
import com.ss.android.ugc.aweme.spark.AdSparkUtils;
import com.ss.android.ugc.aweme.spark.pia.PiaConfigTask;
import com.ss.android.ugc.aweme.specact.SpecActServiceImpl;
import com.ss.android.ugc.aweme.utils.GlobalAdInfoHelper;
import com.ss.android.ugc.aweme.utils.GsonHolder;
import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;
import com.ss.android.ugc.aweme.video.PlayDataPlanServiceImpl;
import com.ss.android.ugc.aweme.vk.VkLoginServiceImpl;
import com.ss.android.ugc.aweme.websockets.WsManager;
import com.ss.android.ugc.aweme.zero.rating.ZeroRatingServiceImpl;

/**
 * Has no fields and only one static method, so it keeps no state between calls; anything that
 * outlives a call is held by the caller or the registry. Concurrent calls for the same name never
 * see each other here: each constructs its own object and, in the registering branches, each calls
 * register with it.
 */
public final class StaticServiceLocator {
    // Switches on the hash of the interface name, then confirms the exact name before creating the implementation.
    public static <T> T getStaticServiceImplReal(StaticServiceRegistry registry, Class<T> clazz) {
        // clazz must be non-null, because getName() runs before any branch. The registry is used
        // on nearly every path: registering branches call register and the fallback adds to
        // blockedNames. The IDependOutService, IAdLandPageDependOutService and
        // ITakeoverEventLogger branches never touch it, so only those three return normally with a
        // null registry. Only the name text is compared, so two Class objects with the same name
        // from different class loaders select the same branch. String.hashCode is an int, which is
        // why the labels include negative values.
        switch (clazz.getName().hashCode()) {
            // Worked case: clazz is the type named
            // com.ss.android.ugc.aweme.ad.feed.IFeedAdService. getName() returns that string, its
            // hash selects this label and the equals test passes. A FeedAdServiceImpl is then
            // built, registered under the same string and returned as T. The other registering
            // cases below follow these steps with their own name and class.
            case -2118722668:
                // A name has exactly one hash and Java rejects duplicate case labels. A given name
                // can therefore equal at most one literal in this switch, so sending a failed
                // comparison straight out of the switch never skips a case that would have
                // matched.
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.ad.feed.IFeedAdService")) {
                    // break leaves the whole switch, not just the if, and control resumes at the
                    // blockedNames fallback after it. Example: any other name whose hash is
                    // -2118722668 enters this case, fails equals, is added to blockedNames and
                    // gets null.
                    break;
                } else {
                    // Nothing is looked up before construction, so a repeat request builds a
                    // second instance and registers it again. If this constructor throws, neither
                    // register nor the blockedNames fallback runs and the exception reaches the
                    // caller.
                    FeedAdServiceImpl impl = new FeedAdServiceImpl();
                    // The key is a separate literal from the one tested above, and both must stay
                    // identical to the requested type's getName() text. If they drift apart, the
                    // object is registered under a name other than the one the caller asked for.
                    registry.register("com.ss.android.ugc.aweme.ad.feed.IFeedAdService", impl);
                    // The cast to T is unchecked: generics are erased, so nothing here verifies
                    // that FeedAdServiceImpl is a T. A mismatch between a literal and the class
                    // built for it would surface as a ClassCastException where the caller assigns
                    // or uses the result, not inside this method.
                    return (T) impl;
                }
            // Case labels run in ascending numeric order from the first case to the last. Java
            // does not require that order, but it does reject duplicate labels. A new name whose
            // hash equals an existing label therefore has to go in as a second equals test inside
            // that case, not as a new case line.
            case -2097916849:
                // String.equals is case-sensitive, so a name differing from this literal only in
                // letter case never matches, even if its hash happened to coincide with the label.
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService")) {
                    break;
                } else {
                    // The key names the interface under the compliance api package, while
                    // GDPRServiceImpl comes from the serviceimpl package. A request made with
                    // GDPRServiceImpl.class carries the implementation's own name and so ends on
                    // the null path.
                    GDPRServiceImpl impl2 = new GDPRServiceImpl();
                    // A second request for this name builds another GDPRServiceImpl and calls
                    // register again with the same key; which of the two objects the registry
                    // keeps is decided by the registry, not here.
                    registry.register("com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService", impl2);
                    // The return runs only after register returns normally. If register throws,
                    // the newly built object is dropped and the caller receives the exception
                    // instead.
                    return (T) impl2;
                }
            case -1726433968:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.repost.IRepostService")) {
                    break;
                } else {
                    // IRepostService and IRepostDataCenter are separate names with separate cases.
                    // A request for one never yields the other's object, because matching is on
                    // the whole name string.
                    RepostServiceImpl impl3 = new RepostServiceImpl();
                    // The reference given to register is the same object returned below, so state
                    // the caller later changes on it is also seen through whatever the registry
                    // holds.
                    registry.register("com.ss.android.ugc.aweme.repost.IRepostService", impl3);
                    return (T) impl3;
                }
            case -1689582758:
                // getName() is called a second time for the comparison and returns the same text
                // that fed the switch, so the selected label and the compared string always
                // describe the same Class.
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.net.IPlayDataPlanService")) {
                    break;
                } else {
                    // The requested name sits under the net package, while PlayDataPlanServiceImpl
                    // is imported from the video package. Only the import decides which class is
                    // constructed; the package of the requested name plays no part.
                    PlayDataPlanServiceImpl impl4 = new PlayDataPlanServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.net.IPlayDataPlanService", impl4);
                    return (T) impl4;
                }
            case -1655562383:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.business.pagestate.IPageStatesService")) {
                    break;
                } else {
                    PageStatesServiceImpl impl5 = new PageStatesServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.business.pagestate.IPageStatesService", impl5);
                    return (T) impl5;
                }
            case -1587843830:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.spark.util.ISparkService")) {
                    break;
                } else {
                    // SparkServiceImpl is imported from the hybridkit package, which also supplies
                    // the classes built for IHeadlessService and IHybridKitService further down.
                    // Each of those three names still has its own case and gets its own fresh
                    // object.
                    SparkServiceImpl impl6 = new SparkServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.spark.util.ISparkService", impl6);
                    return (T) impl6;
                }
            case -1564021874:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.language.IApmService")) {
                    break;
                } else {
                    ApmServiceImp imp = new ApmServiceImp();
                    registry.register("com.ss.android.ugc.aweme.language.IApmService", imp);
                    return (T) imp;
                }
            case -1515311152:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService")) {
                    break;
                } else {
                    // UniversalPopupService and UniversalPopupService2 are distinct names served
                    // by distinct classes, UniversalPopupManager here and UniversalPopupManager2
                    // further down. Because equals is exact, a request for either name never
                    // returns the other's manager.
                    UniversalPopupManager manager = new UniversalPopupManager();
                    registry.register("com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService", manager);
                    return (T) manager;
                }
            case -1487274965:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.spark.IAdSparkUtils")) {
                    break;
                } else {
                    AdSparkUtils utils = new AdSparkUtils();
                    registry.register("com.ss.android.ugc.aweme.spark.IAdSparkUtils", utils);
                    return (T) utils;
                }
            case -1445317441:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.search.service.ISearchService")) {
                    break;
                } else {
                    SearchServiceImpl impl7 = new SearchServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.search.service.ISearchService", impl7);
                    return (T) impl7;
                }
            case -1408415368:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.specact.api.ISpecActService")) {
                    break;
                } else {
                    // T is tied to clazz only at compile time. A caller passing the
                    // ISpecActService class gets T inferred as that type, and the
                    // SpecActServiceImpl returned here is used through it.
                    SpecActServiceImpl impl8 = new SpecActServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.specact.api.ISpecActService", impl8);
                    return (T) impl8;
                }
            case -1262017784:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.comment.handler.ICommentService")) {
                    break;
                } else {
                    CommentServiceImpl impl9 = new CommentServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.comment.handler.ICommentService", impl9);
                    return (T) impl9;
                }
            case -1238769594:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.video.simkit.IServerPortraitService")) {
                    break;
                } else {
                    ServerPortraitCollections collections = new ServerPortraitCollections();
                    registry.register("com.ss.android.ugc.aweme.video.simkit.IServerPortraitService", collections);
                    return (T) collections;
                }
            case -1230251313:
                // This case and the IAdLandPageDependOutService and ITakeoverEventLogger cases
                // below are the only ones that return without calling register.
                if (!clazz.getName().equals("com.bytedance.ies.android.base.runtime.IDependOutService")) {
                    break;
                } else {
                    // This object is never passed to the registry, so every call that reaches here
                    // returns a new DependOutServiceImpl the registry has not seen. blockedNames
                    // is left alone too, since the return comes before the fallback.
                    DependOutServiceImpl impl10 = new DependOutServiceImpl();
                    return (T) impl10;
                }
            case -1214603063:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.pushapi.IPushApi")) {
                    break;
                } else {
                    PushService service = new PushService();
                    registry.register("com.ss.android.ugc.aweme.pushapi.IPushApi", service);
                    return (T) service;
                }
            case -1183756114:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.language.IBetaService")) {
                    break;
                } else {
                    BetaServiceImpl impl11 = new BetaServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.language.IBetaService", impl11);
                    return (T) impl11;
                }
            case -1173248154:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.download.IDownloadService")) {
                    break;
                } else {
                    DownloadServiceImpl impl12 = new DownloadServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.download.IDownloadService", impl12);
                    return (T) impl12;
                }
            // MainBusinessBehavior, RuntimeBehaviorImpl and VideoRecordImpl all come from the
            // businessImpl package but answer three different business.api names. Each name has
            // its own case, so requesting one of them never constructs the others.
            case -1155385162:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.business.api.IMainBusinessBehavior")) {
                    break;
                } else {
                    MainBusinessBehavior behavior = new MainBusinessBehavior();
                    registry.register("com.ss.android.ugc.aweme.business.api.IMainBusinessBehavior", behavior);
                    return (T) behavior;
                }
            case -1154900743:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.ad.service.IAdLandPageDependOutService")) {
                    break;
                } else {
                    // As in the IDependOutService branch, there is no register call. Each request
                    // gets a fresh AdLandPageDependOutService, and the registry records nothing
                    // for this name, neither a registration nor a blocked entry.
                    AdLandPageDependOutService impl13 = new AdLandPageDependOutService();
                    return (T) impl13;
                }
            case -1112979151:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.IAdSceneService")) {
                    break;
                } else {
                    AdSceneServiceImpl impl14 = new AdSceneServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.IAdSceneService", impl14);
                    return (T) impl14;
                }
            case -1085493797:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.vk_api.VkLoginService")) {
                    break;
                } else {
                    VkLoginServiceImpl impl15 = new VkLoginServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.vk_api.VkLoginService", impl15);
                    return (T) impl15;
                }
            case -1069843230:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.ad.feed.promote.ICommercePromoteService")) {
                    break;
                } else {
                    CommercePromoteService service2 = new CommercePromoteService();
                    registry.register("com.ss.android.ugc.aweme.ad.feed.promote.ICommercePromoteService", service2);
                    return (T) service2;
                }
            case -1037814378:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.mini_gecko_api.IGeckoManagerService")) {
                    break;
                } else {
                    GeckoManagerService service3 = new GeckoManagerService();
                    registry.register("com.ss.android.ugc.aweme.mini_gecko_api.IGeckoManagerService", service3);
                    return (T) service3;
                }
            case -1029372353:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.emoji.IEmojiDependentService")) {
                    break;
                } else {
                    EmojiDependentServiceImpl impl16 = new EmojiDependentServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.emoji.IEmojiDependentService", impl16);
                    return (T) impl16;
                }
            case -1021402751:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.net.InterceptorProvider")) {
                    break;
                } else {
                    InterceptorProviderImpl impl17 = new InterceptorProviderImpl();
                    registry.register("com.ss.android.ugc.aweme.net.InterceptorProvider", impl17);
                    return (T) impl17;
                }
            case -982919778:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.autoscroll.IAutoScrollService")) {
                    break;
                } else {
                    AutoScrollServiceImpl impl18 = new AutoScrollServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.autoscroll.IAutoScrollService", impl18);
                    return (T) impl18;
                }
            case -920387194:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.bullet.api.IBulletService")) {
                    break;
                } else {
                    BulletServiceImpl impl19 = new BulletServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.bullet.api.IBulletService", impl19);
                    return (T) impl19;
                }
            case -894009476:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.spark.api.IHeadlessService")) {
                    break;
                } else {
                    IHeadlessLynxServiceImpl impl20 = new IHeadlessLynxServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.spark.api.IHeadlessService", impl20);
                    return (T) impl20;
                }
            case -875578063:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.secapi.ISecApi")) {
                    break;
                } else {
                    SecApiImpl impl21 = new SecApiImpl();
                    registry.register("com.ss.android.ugc.aweme.secapi.ISecApi", impl21);
                    return (T) impl21;
                }
            case -859511617:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.business.api.IRuntimeBehavior")) {
                    break;
                } else {
                    RuntimeBehaviorImpl impl22 = new RuntimeBehaviorImpl();
                    registry.register("com.ss.android.ugc.aweme.business.api.IRuntimeBehavior", impl22);
                    return (T) impl22;
                }
            case -755028250:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.nearby.service.INearbyTransferService")) {
                    break;
                } else {
                    NearbyTransferServiceImpl impl23 = new NearbyTransferServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.nearby.service.INearbyTransferService", impl23);
                    return (T) impl23;
                }
            case -749446408:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.pns.agegate.IPNSAgeGateService")) {
                    break;
                } else {
                    PNSAgeGateServiceImpl impl24 = new PNSAgeGateServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.pns.agegate.IPNSAgeGateService", impl24);
                    return (T) impl24;
                }
            // LoginPanelManager and AccountManager both come from the mini_account_impl package
            // but are reached through two separate names under account_api. Each request builds
            // only the class for the name asked for.
            case -682220613:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.account_api.ILoginPanelService")) {
                    break;
                } else {
                    LoginPanelManager manager2 = new LoginPanelManager();
                    registry.register("com.ss.android.ugc.aweme.account_api.ILoginPanelService", manager2);
                    return (T) manager2;
                }
            case -618371433:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.mini_lobby_api.IGoogleOneTapService")) {
                    break;
                } else {
                    GoogleOneTapService service4 = new GoogleOneTapService();
                    registry.register("com.ss.android.ugc.aweme.mini_lobby_api.IGoogleOneTapService", service4);
                    return (T) service4;
                }
            case -605741614:
                if (!clazz.getName().equals("com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI")) {
                    break;
                } else {
                    PageSchemaParseImpl impl25 = new PageSchemaParseImpl();
                    registry.register("com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI", impl25);
                    return (T) impl25;
                }
            // This interface name lies outside the com.ss.android.ugc.aweme tree, like several
            // others here. The method treats every prefix alike, because only the exact string is
            // compared.
            case -570979083:
                if (!clazz.getName().equals("com.bytedance.pia.core.spi.api.IPiaConfigTask")) {
                    break;
                } else {
                    PiaConfigTask task = new PiaConfigTask();
                    registry.register("com.bytedance.pia.core.spi.api.IPiaConfigTask", task);
                    return (T) task;
                }
            case -436646361:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.spark.api.ILynxPrefetchService")) {
                    break;
                } else {
                    LynxPrefetchServiceImpl impl26 = new LynxPrefetchServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.spark.api.ILynxPrefetchService", impl26);
                    return (T) impl26;
                }
            case -395219136:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.ad.splash.report.ITakeoverEventLogger")) {
                    break;
                } else {
                    // The third branch that skips register. Two calls for ITakeoverEventLogger
                    // produce two separate TakeoverEventLogger objects from this method; reusing
                    // one across calls is left to whoever keeps the reference.
                    TakeoverEventLogger logger = new TakeoverEventLogger();
                    return (T) logger;
                }
            case -372315542:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.utils.IGlobalAdInfoHelper")) {
                    break;
                } else {
                    GlobalAdInfoHelper helper = new GlobalAdInfoHelper();
                    registry.register("com.ss.android.ugc.aweme.utils.IGlobalAdInfoHelper", helper);
                    return (T) helper;
                }
            case -286177064:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.main.api.IMainService")) {
                    break;
                } else {
                    MainServiceImpl impl27 = new MainServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.main.api.IMainService", impl27);
                    return (T) impl27;
                }
            case -271938685:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.creativetool.api.CreativeRecordApi")) {
                    break;
                } else {
                    CreativeRecordApiImpl impl28 = new CreativeRecordApiImpl();
                    registry.register("com.ss.android.ugc.aweme.creativetool.api.CreativeRecordApi", impl28);
                    return (T) impl28;
                }
            // Four names under mini_lobby_api, one of them in its lobby_exception subpackage, are
            // answered by four different classes from mini_lobby and its subpackages. Each is
            // matched and built independently.
            case -223508153:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService")) {
                    break;
                } else {
                    LobbyService service5 = new LobbyService();
                    registry.register("com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService", service5);
                    return (T) service5;
                }
            case -138974023:
                if (!clazz.getName().equals("com.bytedance.ies.ugc.aweme.network.IRetrofitFactory")) {
                    break;
                } else {
                    // RetrofitFactory comes from com.bytedance.ies.ugc.aweme.network. The
                    // NetworkService from that same package answers
                    // com.ss.android.ugc.aweme.network.INetwork further down, so the requested
                    // name and the implementation's package need not share a prefix.
                    RetrofitFactory factory = new RetrofitFactory();
                    registry.register("com.bytedance.ies.ugc.aweme.network.IRetrofitFactory", factory);
                    return (T) factory;
                }
            case -77732678:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService")) {
                    break;
                } else {
                    TpcConsentServiceImpl impl29 = new TpcConsentServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService", impl29);
                    return (T) impl29;
                }
            case -29110646:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.api.IUltharTrackerService")) {
                    break;
                } else {
                    UltharTrackerImpl impl30 = new UltharTrackerImpl();
                    registry.register("com.ss.android.ugc.aweme.api.IUltharTrackerService", impl30);
                    return (T) impl30;
                }
            // From here on the labels are positive, and the ascending order continues to the last
            // case. The sign carries no meaning beyond the int value that String.hashCode
            // produces.
            case 23310771:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.friends.service.IFriendsService")) {
                    break;
                } else {
                    FriendsServiceImpl impl31 = new FriendsServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.friends.service.IFriendsService", impl31);
                    return (T) impl31;
                }
            // LiveAppContext answers ILiveContext, and LiveOuterService further down answers
            // ILiveOuterService. Both names sit under the same live_api package, yet each request
            // builds only its own object.
            case 31603482:
                if (!clazz.getName().equals("com.bytedance.ies.live_api.ILiveContext")) {
                    break;
                } else {
                    LiveAppContext context = new LiveAppContext();
                    registry.register("com.bytedance.ies.live_api.ILiveContext", context);
                    return (T) context;
                }
            case 62288549:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.IUnloginDiggService")) {
                    break;
                } else {
                    UnloginDiggService service6 = new UnloginDiggService();
                    registry.register("com.ss.android.ugc.aweme.IUnloginDiggService", service6);
                    return (T) service6;
                }
            case 162142614:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.mini_lobby_api.ITikTokOneTapService")) {
                    break;
                } else {
                    TikTokLoginServiceImpl impl32 = new TikTokLoginServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.mini_lobby_api.ITikTokOneTapService", impl32);
                    return (T) impl32;
                }
            // CreativeToolApi, CreativeRecordApi and CreativeToolUploadApi map to three different
            // classes from creativetool.api.impl. The camera manager name from
            // creativetool.record.camera has its own case as well.
            case 168053596:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi")) {
                    break;
                } else {
                    CreativeToolImpl impl33 = new CreativeToolImpl();
                    registry.register("com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi", impl33);
                    return (T) impl33;
                }
            case 191183316:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.business.api.IVideoRecordService")) {
                    break;
                } else {
                    VideoRecordImpl impl34 = new VideoRecordImpl();
                    registry.register("com.ss.android.ugc.aweme.business.api.IVideoRecordService", impl34);
                    return (T) impl34;
                }
            case 206582094:
                if (!clazz.getName().equals("com.bytedance.sdk.xbridge.services.IUtilsService")) {
                    break;
                } else {
                    LiteUtilsService service7 = new LiteUtilsService();
                    registry.register("com.bytedance.sdk.xbridge.services.IUtilsService", service7);
                    return (T) service7;
                }
            // AdRouterHandlerDependImpl is registered, while AdLandPageDependOutService from the
            // same commercialize.depend package is not. The two branches differ only in whether
            // register is called before the return.
            case 265163390:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.commercialize.utils.adrouter.IAdRouterHandlerDepend")) {
                    break;
                } else {
                    AdRouterHandlerDependImpl impl35 = new AdRouterHandlerDependImpl();
                    registry.register("com.ss.android.ugc.aweme.commercialize.utils.adrouter.IAdRouterHandlerDepend", impl35);
                    return (T) impl35;
                }
            case 266490636:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.language.DynamicFeatureService")) {
                    break;
                } else {
                    DynamicFeatureServiceImpl impl36 = new DynamicFeatureServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.language.DynamicFeatureService", impl36);
                    return (T) impl36;
                }
            case 269994594:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService2")) {
                    break;
                } else {
                    UniversalPopupManager2 manager3 = new UniversalPopupManager2();
                    registry.register("com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService2", manager3);
                    return (T) manager3;
                }
            case 292521545:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.INewUserFeedSignalService")) {
                    break;
                } else {
                    NewUserFeedSignalService service8 = new NewUserFeedSignalService();
                    registry.register("com.ss.android.ugc.aweme.INewUserFeedSignalService", service8);
                    return (T) service8;
                }
            case 296631828:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.service.ICommercializeAdService")) {
                    break;
                } else {
                    CommercializeAdServiceImpl impl37 = new CommercializeAdServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.service.ICommercializeAdService", impl37);
                    return (T) impl37;
                }
            case 317225154:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.api.IPermissionConfig")) {
                    break;
                } else {
                    PermissionConfigImpl impl38 = new PermissionConfigImpl();
                    registry.register("com.ss.android.ugc.aweme.api.IPermissionConfig", impl38);
                    return (T) impl38;
                }
            // INoticeService under im.notice is served by NoticeServiceImpl, while the separate
            // INotificationApi name further down is served by NotificationService from im.service.
            // Exact comparison keeps the two apart.
            case 339333828:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.im.notice.INoticeService")) {
                    break;
                } else {
                    NoticeServiceImpl impl39 = new NoticeServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.im.notice.INoticeService", impl39);
                    return (T) impl39;
                }
            case 465744187:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.compliance.api.services.protection.IProtectionService")) {
                    break;
                } else {
                    ProtectionServiceImpl impl40 = new ProtectionServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.compliance.api.services.protection.IProtectionService", impl40);
                    return (T) impl40;
                }
            // IDmConfigService is named under im.service, but DmConfigServiceImpl is imported from
            // profile.service. The package of the built class is fixed by the import, not by the
            // requested name.
            case 473435488:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.im.service.IDmConfigService")) {
                    break;
                } else {
                    DmConfigServiceImpl impl41 = new DmConfigServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.im.service.IDmConfigService", impl41);
                    return (T) impl41;
                }
            case 495037206:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.network.INetworkObserverService")) {
                    break;
                } else {
                    NetworkObserverServiceImpl impl42 = new NetworkObserverServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.network.INetworkObserverService", impl42);
                    return (T) impl42;
                }
            case 545768394:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.facebook.api.FacebookLoginService")) {
                    break;
                } else {
                    FacebookLoginServiceImpl impl43 = new FacebookLoginServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.facebook.api.FacebookLoginService", impl43);
                    return (T) impl43;
                }
            case 565488748:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.websockets_api.service.IWsService")) {
                    break;
                } else {
                    WsManager manager4 = new WsManager();
                    registry.register("com.ss.android.ugc.aweme.websockets_api.service.IWsService", manager4);
                    return (T) manager4;
                }
            // Here the requested name is a CameraManager type in the same package as
            // CameraManagerImpl. The literal is always the type requested, never the class built,
            // so asking with CameraManagerImpl.class would miss.
            case 569655993:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager")) {
                    break;
                } else {
                    CameraManagerImpl impl44 = new CameraManagerImpl();
                    registry.register("com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager", impl44);
                    return (T) impl44;
                }
            case 570435768:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.language.I18nManagerService")) {
                    break;
                } else {
                    I18nManagerServiceImpl impl45 = new I18nManagerServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.language.I18nManagerService", impl45);
                    return (T) impl45;
                }
            case 656175919:
                if (!clazz.getName().equals("com.bytedance.ies.live_api.ILiveOuterService")) {
                    break;
                } else {
                    LiveOuterService service9 = new LiveOuterService();
                    registry.register("com.bytedance.ies.live_api.ILiveOuterService", service9);
                    return (T) service9;
                }
            case 680351175:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.account_api.IAccountService")) {
                    break;
                } else {
                    AccountManager manager5 = new AccountManager();
                    registry.register("com.ss.android.ugc.aweme.account_api.IAccountService", manager5);
                    return (T) manager5;
                }
            case 682950232:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService")) {
                    break;
                } else {
                    OfflineModeServiceImpl impl46 = new OfflineModeServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService", impl46);
                    return (T) impl46;
                }
            case 706897034:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.zero.rating.api.IZeroRatingService")) {
                    break;
                } else {
                    ZeroRatingServiceImpl impl47 = new ZeroRatingServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.zero.rating.api.IZeroRatingService", impl47);
                    return (T) impl47;
                }
            case 727340201:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.network.INetwork")) {
                    break;
                } else {
                    NetworkService service10 = new NetworkService();
                    registry.register("com.ss.android.ugc.aweme.network.INetwork", service10);
                    return (T) service10;
                }
            case 757984880:
                if (!clazz.getName().equals("com.bytedance.ies.xbridge.autoservice.IReadableJSONService")) {
                    break;
                } else {
                    ReadableJSONServiceImpl impl48 = new ReadableJSONServiceImpl();
                    registry.register("com.bytedance.ies.xbridge.autoservice.IReadableJSONService", impl48);
                    return (T) impl48;
                }
            case 787886549:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi")) {
                    break;
                } else {
                    CreativeToolUploadImp imp2 = new CreativeToolUploadImp();
                    registry.register("com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi", imp2);
                    return (T) imp2;
                }
            case 794137310:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.im.service.IIMRouterService")) {
                    break;
                } else {
                    IMRouterServiceImpl impl49 = new IMRouterServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.im.service.IIMRouterService", impl49);
                    return (T) impl49;
                }
            case 819633270:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.IWebInitService")) {
                    break;
                } else {
                    WebInitServiceImpl impl50 = new WebInitServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.IWebInitService", impl50);
                    return (T) impl50;
                }
            case 839613625:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.im.service.IIMAbilityService")) {
                    break;
                } else {
                    IMAbilityServiceImpl impl51 = new IMAbilityServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.im.service.IIMAbilityService", impl51);
                    return (T) impl51;
                }
            case 879251971:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.repost.datacenter.IRepostDataCenter")) {
                    break;
                } else {
                    RepostDataCenterImpl impl52 = new RepostDataCenterImpl();
                    registry.register("com.ss.android.ugc.aweme.repost.datacenter.IRepostDataCenter", impl52);
                    return (T) impl52;
                }
            case 886650675:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.profile.service.IProfileService")) {
                    break;
                } else {
                    ProfileServiceImpl impl53 = new ProfileServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.profile.service.IProfileService", impl53);
                    return (T) impl53;
                }
            case 899194393:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.mini_lobby_api.lobby_exception.IGoogleAuthMonitor")) {
                    break;
                } else {
                    GoogleAuthMonitorImpl impl54 = new GoogleAuthMonitorImpl();
                    registry.register("com.ss.android.ugc.aweme.mini_lobby_api.lobby_exception.IGoogleAuthMonitor", impl54);
                    return (T) impl54;
                }
            case 937803923:
                if (!clazz.getName().equals("com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI")) {
                    break;
                } else {
                    CardSchemaParseImpl impl55 = new CardSchemaParseImpl();
                    registry.register("com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI", impl55);
                    return (T) impl55;
                }
            // The literal is compared character for character with getName(), so it must keep the
            // requested type's name exactly as spelled. Changing either the type's name or this
            // literal alone sends every request for it to the null path.
            case 1049719106:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.commonmonitor.api.ICommonmoniotrService")) {
                    break;
                } else {
                    ICommonmoniotrServiceImpl impl56 = new ICommonmoniotrServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.commonmonitor.api.ICommonmoniotrService", impl56);
                    return (T) impl56;
                }
            case 1141291340:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService")) {
                    break;
                } else {
                    ComplianceSettingsServiceImpl impl57 = new ComplianceSettingsServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService", impl57);
                    return (T) impl57;
                }
            case 1179584194:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.relation.spi.IInviteFriendsService")) {
                    break;
                } else {
                    InviteFriendsService service11 = new InviteFriendsService();
                    registry.register("com.ss.android.ugc.aweme.relation.spi.IInviteFriendsService", service11);
                    return (T) service11;
                }
            case 1195281592:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.seclink.api.ISecLinkService")) {
                    break;
                } else {
                    SecLinkServiceImpl impl58 = new SecLinkServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.seclink.api.ISecLinkService", impl58);
                    return (T) impl58;
                }
            case 1324672937:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.login.monitor.ITokenAccessMonitor")) {
                    break;
                } else {
                    TokenAccessMonitor monitor = new TokenAccessMonitor();
                    registry.register("com.ss.android.ugc.aweme.login.monitor.ITokenAccessMonitor", monitor);
                    return (T) monitor;
                }
            case 1385201501:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.utils.GsonProvider")) {
                    break;
                } else {
                    GsonHolder holder = new GsonHolder();
                    registry.register("com.ss.android.ugc.aweme.utils.GsonProvider", holder);
                    return (T) holder;
                }
            case 1438009794:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.ad.feed.profile.ICommerceProfileService")) {
                    break;
                } else {
                    CommerceProfileService service12 = new CommerceProfileService();
                    registry.register("com.ss.android.ugc.aweme.ad.feed.profile.ICommerceProfileService", service12);
                    return (T) service12;
                }
            case 1530064401:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.login.TPLoginService")) {
                    break;
                } else {
                    TPLoginServiceImpl impl59 = new TPLoginServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.login.TPLoginService", impl59);
                    return (T) impl59;
                }
            case 1532148490:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.ad.feed.comment.IAdCommentService")) {
                    break;
                } else {
                    AdCommentServiceImpl impl60 = new AdCommentServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.ad.feed.comment.IAdCommentService", impl60);
                    return (T) impl60;
                }
            // IFollowService, IFriendsService, ILinkPrivacyService and IInnerPushService all live
            // under friends.service. Their classes come from friends.service,
            // linkbased.privacy_setting.service and innerpush.service, and each name has its own
            // case and its own object.
            case 1545114897:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.friends.service.IFollowService")) {
                    break;
                } else {
                    FollowServiceImpl impl61 = new FollowServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.friends.service.IFollowService", impl61);
                    return (T) impl61;
                }
            case 1581017985:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.language.IServerClockService")) {
                    break;
                } else {
                    ServerClockServiceImpl impl62 = new ServerClockServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.language.IServerClockService", impl62);
                    return (T) impl62;
                }
            case 1648664950:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.ad.preload.IGeckoXClientManager")) {
                    break;
                } else {
                    GeckoXClientManager manager6 = new GeckoXClientManager();
                    registry.register("com.ss.android.ugc.aweme.ad.preload.IGeckoXClientManager", manager6);
                    return (T) manager6;
                }
            case 1663726118:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService")) {
                    break;
                } else {
                    AdLandPagePreloadServiceImpl impl63 = new AdLandPagePreloadServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService", impl63);
                    return (T) impl63;
                }
            case 1674227107:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.compliance.api.services.banappeal.IBanAppealService")) {
                    break;
                } else {
                    BanAppealServiceImpl impl64 = new BanAppealServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.compliance.api.services.banappeal.IBanAppealService", impl64);
                    return (T) impl64;
                }
            case 1680440658:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.compliance.api.services.business.IComplianceBusinessService")) {
                    break;
                } else {
                    ComplianceBusinessServiceImpl impl65 = new ComplianceBusinessServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.compliance.api.services.business.IComplianceBusinessService", impl65);
                    return (T) impl65;
                }
            // IPrivacyService is answered by PrivacyService, which has no Impl suffix, from the
            // same serviceimpl package as the other compliance classes. The GDPR, protection,
            // consent, ban appeal, business, privacy and policy notice names each have their own
            // case and build their own object.
            case 1713060419:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService")) {
                    break;
                } else {
                    PrivacyService service13 = new PrivacyService();
                    registry.register("com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService", service13);
                    return (T) service13;
                }
            case 1773500864:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.im.api.INotificationApi")) {
                    break;
                } else {
                    NotificationService service14 = new NotificationService();
                    registry.register("com.ss.android.ugc.aweme.im.api.INotificationApi", service14);
                    return (T) service14;
                }
            case 1787636921:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService")) {
                    break;
                } else {
                    PolicyNoticeServiceImpl impl66 = new PolicyNoticeServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService", impl66);
                    return (T) impl66;
                }
            case 1906015131:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.spark.api.IHybridKitService")) {
                    break;
                } else {
                    HybridKitTaskImpl impl67 = new HybridKitTaskImpl();
                    registry.register("com.ss.android.ugc.aweme.spark.api.IHybridKitService", impl67);
                    return (T) impl67;
                }
            case 1929934466:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.IHomePageService")) {
                    break;
                } else {
                    HomePageServiceImpl impl68 = new HomePageServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.IHomePageService", impl68);
                    return (T) impl68;
                }
            // IIMService, IIMRouterService and IIMAbilityService are three separate names with
            // three separate implementation classes from im.service. A request for one never
            // builds the others.
            case 1991676514:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.im.api.IIMService")) {
                    break;
                } else {
                    IMServiceImpl impl69 = new IMServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.im.api.IIMService", impl69);
                    return (T) impl69;
                }
            case 2014617885:
                if (!clazz.getName().equals("com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi")) {
                    break;
                } else {
                    LiteBridgeServiceImpl impl70 = new LiteBridgeServiceImpl();
                    registry.register("com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi", impl70);
                    return (T) impl70;
                }
            case 2029579642:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.friends.service.ILinkPrivacyService")) {
                    break;
                } else {
                    LinkPrivacyService service15 = new LinkPrivacyService();
                    registry.register("com.ss.android.ugc.aweme.friends.service.ILinkPrivacyService", service15);
                    return (T) service15;
                }
            case 2054111944:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.mini_settings.IABTestCommonTaskManager")) {
                    break;
                } else {
                    ABTestCommonTaskManager manager7 = new ABTestCommonTaskManager();
                    registry.register("com.ss.android.ugc.aweme.mini_settings.IABTestCommonTaskManager", manager7);
                    return (T) manager7;
                }
            case 2073307259:
                if (!clazz.getName().equals("com.bytedance.ies.ugc.aweme.network.ITrafficMonitor")) {
                    break;
                } else {
                    TrafficMonitorImpl impl71 = new TrafficMonitorImpl();
                    registry.register("com.bytedance.ies.ugc.aweme.network.ITrafficMonitor", impl71);
                    return (T) impl71;
                }
            // Only names that are ordinary type names can match. int.class gives "int" and array
            // classes give names starting with "[", neither of which appears among these literals,
            // so such requests fall to the end.
            case 2075444585:
                if (!clazz.getName().equals("com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService")) {
                    break;
                } else {
                    MeasurementServiceImpl impl72 = new MeasurementServiceImpl();
                    registry.register("com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService", impl72);
                    return (T) impl72;
                }
            // Last case. A name whose hash equals no label leaves the switch without running any
            // case and continues directly to the fallback below.
            case 2133580696:
                if (!clazz.getName().equals("com.ss.android.ugc.aweme.friends.service.IInnerPushService")) {
                    break;
                } else {
                    InnerPushServiceImpl impl73 = new InnerPushServiceImpl();
                    registry.register("com.ss.android.ugc.aweme.friends.service.IInnerPushService", impl73);
                    return (T) impl73;
                }
        }
        // No static implementation known for this name; remember it.
        registry.blockedNames.add(clazz.getName());
        // Reached by every name that found no case and by names that matched a hash but not the
        // text; by this point the name has already gone into registry.blockedNames. Callers must
        // check for null before using the result. A request made with an implementation class such
        // as FeedAdServiceImpl.class ends here. So does one for a nested type, whose getName()
        // contains "$" while no literal here does.
        return null;
    }
}
