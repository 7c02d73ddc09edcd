/*
 * Resolves a service interface, identified by its binary class name, to a newly built set of
 * implementation objects. It records that set in the supplied StaticServiceRegistry and returns
 * the same set. Control runs through one string switch: a matching case creates a HashSet, adds
 * its implementation instances, passes the set to registerMulti under the interface name and
 * returns it. An unmatched name goes into the registry's excludedNames, and the call returns null.
 * The registry is the only state the code touches, and every call writes to it on whichever branch
 * runs. Nothing is cached here, so each call for the same interface constructs fresh instances and
 * registers them again.
 */
package app.feed;

import java.util.HashSet;
import java.util.Set;

/**
 * Has no fields and only the one static method, so every effect of a lookup lands in the registry
 * argument and none in this class.
 */
public final class StaticServiceImplLoader {

  /**
   * Preconditions: service must be non-null, because getName is called before anything else, and a
   * null would throw NullPointerException with nothing registered. registry must be non-null on
   * every branch, since both registerMulti and the excludedNames write dereference it. The result
   * is either a set of at least one element for a listed name or null for any other name. The
   * suppression covers the casts to the type variable T, which the compiler cannot check because T
   * is erased at runtime.
   */
  @SuppressWarnings("unchecked")
  public static <T> Set<T> getStaticServiceImplSetReal(StaticServiceRegistry registry, Class<T> service) {
    // A string switch compares hashCode first and then equals, so a match is exact and
    // case-sensitive. Class.getName returns the binary name, which spells a nested type with '$'
    // (for example Outer$Inner), so a label for a nested interface would have to be written that
    // way. Cases are dispatched by hash, so their order here has no effect. The compiler rejects a
    // duplicate label, so each name reaches exactly one case.
    switch (service.getName()) {
      // Worked trace for this case: service is the IEmojiDependentService class and getName yields
      // exactly this label. The block builds a set holding one EmojiDependentServiceImpl,
      // registers it and returns a set of size 1.
      case "com.ss.android.ugc.aweme.emoji.IEmojiDependentService": {
        // The braces around every case give this local its own scope, which lets each case reuse
        // the name set. A new HashSet is created per call, so two calls never share a set object.
        Set<T> set = new HashSet<>();
        // The cast to T is unchecked: after erasure it does nothing at runtime, so nothing here
        // verifies that the object implements the requested interface. A mismatch would surface as
        // ClassCastException only where a caller reads the element as T.
        set.add((T) new com.ss.android.ugc.aweme.emoji.EmojiDependentServiceImpl());
        // Registration comes before the return, so the registry holds the set even if the caller
        // ignores the result. If the constructor on the line above throws, this call is never
        // reached and nothing is registered for the name. The set passed here and the set returned
        // are the same object.
        registry.registerMulti("com.ss.android.ugc.aweme.emoji.IEmojiDependentService", set);
        // Returning inside the block ends the switch, so a matched case never reaches default and
        // never adds its name to excludedNames.
        return set;
      }
      // Example of the generic typing: calling with ISearchService.class binds T to
      // ISearchService, so the caller gets a Set<ISearchService> whose single element is a new
      // SearchServiceImpl.
      case "com.ss.android.ugc.aweme.search.service.ISearchService": {
        Set<T> set = new HashSet<>();
        // Each lookup runs this constructor again, so whatever SearchServiceImpl does while being
        // constructed happens once per call rather than once in total.
        set.add((T) new com.ss.android.ugc.aweme.search.service.SearchServiceImpl());
        // The key literal repeats the case label; since the case matched, it equals
        // service.getName(). A maintainer editing one copy must edit the other, or the set is
        // registered under a name different from the one that was requested.
        registry.registerMulti("com.ss.android.ugc.aweme.search.service.ISearchService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.account_api.ILoginPanelService": {
        Set<T> set = new HashSet<>();
        // The new expression names the implementation class directly, so each listed
        // implementation must be on the compile classpath. The interface and its implementation
        // are tied together only by this case; their packages play no part in the lookup.
        set.add((T) new com.ss.android.ugc.aweme.mini_account_impl.LoginPanelManager());
        registry.registerMulti("com.ss.android.ugc.aweme.account_api.ILoginPanelService", set);
        return set;
      }
      // UniversalPopupService and UniversalPopupService2 are separate labels. The equals test
      // covers the whole string, so a request for the name ending in 2 never lands here, and each
      // name gets its own manager class.
      case "com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager());
        registry.registerMulti("com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService", set);
        return set;
      }
      // Adding a name to this switch means writing a new case whose label and registerMulti key
      // are the same binary name, adding the implementation instances and returning the set. A
      // label that already exists elsewhere in the switch is a compile error, so one name cannot
      // map to two blocks.
      case "com.ss.android.ugc.aweme.pushapi.IPushApi": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.push.interaction.PushService());
        registry.registerMulti("com.ss.android.ugc.aweme.pushapi.IPushApi", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.specact.api.ISpecActService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.specact.SpecActServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.specact.api.ISpecActService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.mini_gecko_api.IGeckoManagerService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.mini_gecko.GeckoManagerService());
        registry.registerMulti("com.ss.android.ugc.aweme.mini_gecko_api.IGeckoManagerService", set);
        return set;
      }
      // The interface and its implementation sit in unrelated packages here (net and video), which
      // works because the lookup goes by the interface name string alone.
      case "com.ss.android.ugc.aweme.net.IPlayDataPlanService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.video.PlayDataPlanServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.net.IPlayDataPlanService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.language.DynamicFeatureService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.service.impl.DynamicFeatureServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.language.DynamicFeatureService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.ad.preload.AdLandPagePreloadServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.ad.preload.IAdLandPagePreloadService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.ad.preload.IGeckoXClientManager": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.ad.preload.GeckoXClientManager());
        registry.registerMulti("com.ss.android.ugc.aweme.ad.preload.IGeckoXClientManager", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.api.IUltharTrackerService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.UltharTrackerImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.api.IUltharTrackerService", set);
        return set;
      }
      // ILiveContext resolves to one object, while ILiveOuterService further down resolves to two.
      // The two names are separate keys and share no instances.
      case "com.bytedance.ies.live_api.ILiveContext": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.live.LiveAppContext());
        registry.registerMulti("com.bytedance.ies.live_api.ILiveContext", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.zero.rating.api.IZeroRatingService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.zero.rating.ZeroRatingServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.zero.rating.api.IZeroRatingService", set);
        return set;
      }
      // The name with the 2 suffix maps to UniversalPopupManager2; a request for the unsuffixed
      // name reaches the earlier case instead, and the two results are unrelated objects.
      case "com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService2": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.pns.universalpopup.core.UniversalPopupManager2());
        registry.registerMulti("com.ss.android.ugc.aweme.pns.universalpopup.api.UniversalPopupService2", set);
        return set;
      }
      case "com.bytedance.ies.android.base.runtime.IDependOutService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.feed.commercialize.runtime.DependOutServiceImpl());
        registry.registerMulti("com.bytedance.ies.android.base.runtime.IDependOutService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.commercialize.utils.adrouter.IAdRouterHandlerDepend": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.feed.commercialize.depend.AdRouterHandlerDependImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.commercialize.utils.adrouter.IAdRouterHandlerDepend", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.websockets_api.service.IWsService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.websockets.WsManager());
        registry.registerMulti("com.ss.android.ugc.aweme.websockets_api.service.IWsService", set);
        return set;
      }
      case "com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.hybridkit.service.PageSchemaParseImpl());
        registry.registerMulti("com.bytedance.lynx.spark.schema.parser.api.IPageSchemaParseAPI", set);
        return set;
      }
      // The only case that returns more than one implementation. Both instances go into one set
      // and are registered together, so a caller gets size 2 as long as the two objects are not
      // equal under their equals methods. With identity equality, two freshly constructed objects
      // are always distinct.
      case "com.bytedance.ies.live_api.ILiveOuterService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.bytedance.ies.live_api.LiveOuterServiceEmptyImpl());
        // HashSet iteration order is not insertion order, so a caller iterating the result must
        // not assume LiveOuterServiceEmptyImpl comes before LiveOuterService. If these two objects
        // ever compared equal, this add would return false and leave the set at size 1.
        set.add((T) new com.bytedance.ies.live_impl.service.LiveOuterService());
        registry.registerMulti("com.bytedance.ies.live_api.ILiveOuterService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.ad.splash.report.ITakeoverEventLogger": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.ad.splash.report.TakeoverEventLogger());
        registry.registerMulti("com.ss.android.ugc.aweme.ad.splash.report.ITakeoverEventLogger", set);
        return set;
      }
      case "com.bytedance.sdk.xbridge.services.IUtilsService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.hybridkit.bridge.LiteUtilsService());
        registry.registerMulti("com.bytedance.sdk.xbridge.services.IUtilsService", set);
        return set;
      }
      // The IAccountService and ILoginPanelService lookups build two unrelated objects,
      // AccountManager and LoginPanelManager, although both classes come from the same package.
      // Nothing links them through this method.
      case "com.ss.android.ugc.aweme.account_api.IAccountService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.mini_account_impl.AccountManager());
        registry.registerMulti("com.ss.android.ugc.aweme.account_api.IAccountService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.im.service.IIMAbilityService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.im.service.IMAbilityServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.im.service.IIMAbilityService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.repost.datacenter.IRepostDataCenter": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.repost.datacenter.RepostDataCenterImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.repost.datacenter.IRepostDataCenter", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.im.service.IIMRouterService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.im.service.IMRouterServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.im.service.IIMRouterService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.commonmonitor.api.ICommonmoniotrService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.commonmonitor.ICommonmoniotrServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.commonmonitor.api.ICommonmoniotrService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.business.api.IMainBusinessBehavior": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.businessImpl.MainBusinessBehavior());
        registry.registerMulti("com.ss.android.ugc.aweme.business.api.IMainBusinessBehavior", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.bullet.api.IBulletService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.bullet.impl.BulletServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.bullet.api.IBulletService", set);
        return set;
      }
      case "com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.hybridkit.service.CardSchemaParseImpl());
        registry.registerMulti("com.bytedance.lynx.spark.schema.parser.api.ICardSchemaParseAPI", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.compliance.api.services.protection.IProtectionService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.compliance.business.serviceimpl.ProtectionServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.compliance.api.services.protection.IProtectionService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.login.monitor.ITokenAccessMonitor": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.login.monitor.TokenAccessMonitor());
        registry.registerMulti("com.ss.android.ugc.aweme.login.monitor.ITokenAccessMonitor", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.mini_settings.IABTestCommonTaskManager": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.settings.ABTestCommonTaskManager());
        registry.registerMulti("com.ss.android.ugc.aweme.mini_settings.IABTestCommonTaskManager", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.compliance.api.services.business.IComplianceBusinessService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.compliance.business.serviceimpl.ComplianceBusinessServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.compliance.api.services.business.IComplianceBusinessService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.ad.feed.IFeedAdService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.ad.FeedAdServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.ad.feed.IFeedAdService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.service.ICommercializeAdService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.feed.commercialize.CommercializeAdServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.service.ICommercializeAdService", set);
        return set;
      }
      case "com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.bytedance.ies.ugc.aweme.rich.open_measurement.impl.MeasurementServiceImpl());
        registry.registerMulti("com.bytedance.ies.ugc.aweme.rich.open_measurement_api.api.IMeasurementService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.language.IApmService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.service.impl.ApmServiceImp());
        registry.registerMulti("com.ss.android.ugc.aweme.language.IApmService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.utils.IGlobalAdInfoHelper": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.utils.GlobalAdInfoHelper());
        registry.registerMulti("com.ss.android.ugc.aweme.utils.IGlobalAdInfoHelper", set);
        return set;
      }
      case "com.bytedance.ies.ugc.aweme.network.IRetrofitFactory": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.bytedance.ies.ugc.aweme.network.RetrofitFactory());
        registry.registerMulti("com.bytedance.ies.ugc.aweme.network.IRetrofitFactory", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.spark.IAdSparkUtils": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.spark.AdSparkUtils());
        registry.registerMulti("com.ss.android.ugc.aweme.spark.IAdSparkUtils", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.vk_api.VkLoginService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.vk.VkLoginServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.vk_api.VkLoginService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.download.IDownloadService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.DownloadServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.download.IDownloadService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.compliance.business.serviceimpl.GDPRServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.compliance.api.services.gdpr.IGDPRService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.facebook.api.FacebookLoginService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.facebook.FacebookLoginServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.facebook.api.FacebookLoginService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.video.simkit.IServerPortraitService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.requestcombine.api.ServerPortraitCollections());
        registry.registerMulti("com.ss.android.ugc.aweme.video.simkit.IServerPortraitService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.language.IBetaService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.BetaServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.language.IBetaService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.spark.api.ILynxPrefetchService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.bullet.prefetch.LynxPrefetchServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.spark.api.ILynxPrefetchService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.business.api.IRuntimeBehavior": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.businessImpl.RuntimeBehaviorImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.business.api.IRuntimeBehavior", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.im.notice.INoticeService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.notice.NoticeServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.im.notice.INoticeService", set);
        return set;
      }
      // IIMService, IIMAbilityService and IIMRouterService are three independent keys whose
      // implementations share the im.service package. A lookup of one builds only that one class,
      // and requesting all three yields three separate objects.
      case "com.ss.android.ugc.aweme.im.api.IIMService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.im.service.IMServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.im.api.IIMService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.language.IServerClockService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.service.impl.ServerClockServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.language.IServerClockService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.seclink.api.ISecLinkService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.seclink.impl.SecLinkServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.seclink.api.ISecLinkService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.IWebInitService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.service.impl.WebInitServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.IWebInitService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.friends.service.IInnerPushService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.innerpush.service.InnerPushServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.friends.service.IInnerPushService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.INewUserFeedSignalService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.service.NewUserFeedSignalService());
        registry.registerMulti("com.ss.android.ugc.aweme.INewUserFeedSignalService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.ad.feed.profile.ICommerceProfileService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.ad.profile.CommerceProfileService());
        registry.registerMulti("com.ss.android.ugc.aweme.ad.feed.profile.ICommerceProfileService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.compliance.business.serviceimpl.PrivacyService());
        registry.registerMulti("com.ss.android.ugc.aweme.compliance.api.services.privacy.IPrivacyService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.mini_lobby_api.IGoogleOneTapService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.mini_lobby.google.GoogleOneTapService());
        registry.registerMulti("com.ss.android.ugc.aweme.mini_lobby_api.IGoogleOneTapService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.compliance.common.ComplianceSettingsServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.compliance.api.services.settings.IComplianceSettingsService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.autoscroll.IAutoScrollService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.main.homepage.autoscroll.AutoScrollServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.autoscroll.IAutoScrollService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.im.service.IDmConfigService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.profile.service.DmConfigServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.im.service.IDmConfigService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.net.InterceptorProvider": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.net.impl.InterceptorProviderImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.net.InterceptorProvider", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.spark.api.IHybridKitService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.hybridkit.HybridKitTaskImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.spark.api.IHybridKitService", set);
        return set;
      }
      case "com.bytedance.ies.ugc.aweme.network.ITrafficMonitor": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.net.dataCollector.TrafficMonitorImpl());
        registry.registerMulti("com.bytedance.ies.ugc.aweme.network.ITrafficMonitor", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.pns.agegate.IPNSAgeGateService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.pns.agegate.PNSAgeGateServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.pns.agegate.IPNSAgeGateService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.ad.feed.comment.IAdCommentService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.ad.comment.AdCommentServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.ad.feed.comment.IAdCommentService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.business.pagestate.IPageStatesService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.pagestate.PageStatesServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.business.pagestate.IPageStatesService", set);
        return set;
      }
      // Services such as IHomePageService and IMainService below are resolved exactly like the
      // rest, with a new instance per call. This method gives no single-instance guarantee, so two
      // lookups return two different HomePageServiceImpl objects.
      case "com.ss.android.ugc.aweme.IHomePageService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.HomePageServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.IHomePageService", set);
        return set;
      }
      case "com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.hybridkit.service.LiteBridgeServiceImpl());
        registry.registerMulti("com.bytedance.lynx.hybrid.bridge.IBridgeServiceApi", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.spark.util.ISparkService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.hybridkit.SparkServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.spark.util.ISparkService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.offlinemode.business.OfflineModeServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.offlinemode.api.IOfflineModeService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.compliance.business.serviceimpl.PolicyNoticeServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.compliance.api.services.policynotice.IPolicyNoticeService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.friends.service.IFollowService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.friends.service.FollowServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.friends.service.IFollowService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.main.api.IMainService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.main.MainServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.main.api.IMainService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.language.I18nManagerService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.service.impl.I18nManagerServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.language.I18nManagerService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.profile.service.IProfileService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.profile.service.ProfileServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.profile.service.IProfileService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.relation.spi.IInviteFriendsService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.relation.service.InviteFriendsService());
        registry.registerMulti("com.ss.android.ugc.aweme.relation.spi.IInviteFriendsService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.mini_lobby_api.ITikTokOneTapService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.mini_lobby.tiktok.TikTokLoginServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.mini_lobby_api.ITikTokOneTapService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.mini_lobby.LobbyService());
        registry.registerMulti("com.ss.android.ugc.aweme.mini_lobby_api.ILobbyService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.creativetool.api.CreativeRecordApi": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.creativetool.api.impl.CreativeRecordApiImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.creativetool.api.CreativeRecordApi", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.mini_lobby_api.lobby_exception.IGoogleAuthMonitor": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.mini_lobby.GoogleAuthMonitorImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.mini_lobby_api.lobby_exception.IGoogleAuthMonitor", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.compliance.api.services.banappeal.IBanAppealService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.compliance.business.serviceimpl.BanAppealServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.compliance.api.services.banappeal.IBanAppealService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.creativetool.record.camera.CameraManagerImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager", set);
        return set;
      }
      case "com.bytedance.pia.core.spi.api.IPiaConfigTask": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.spark.pia.PiaConfigTask());
        registry.registerMulti("com.bytedance.pia.core.spi.api.IPiaConfigTask", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.compliance.business.serviceimpl.TpcConsentServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.compliance.api.services.consent.ITpcConsentService", set);
        return set;
      }
      // NetworkService comes from a package root different from that of the interface it serves.
      // Matching is by the interface name only, so the implementation's location has no effect on
      // the lookup.
      case "com.ss.android.ugc.aweme.network.INetwork": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.bytedance.ies.ugc.aweme.network.NetworkService());
        registry.registerMulti("com.ss.android.ugc.aweme.network.INetwork", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolUploadImp());
        registry.registerMulti("com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.im.api.INotificationApi": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.im.service.NotificationService());
        registry.registerMulti("com.ss.android.ugc.aweme.im.api.INotificationApi", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.repost.IRepostService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.repost.RepostServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.repost.IRepostService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.comment.handler.ICommentService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.comment.service.CommentServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.comment.handler.ICommentService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.ad.service.IAdLandPageDependOutService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.feed.commercialize.depend.AdLandPageDependOutService());
        registry.registerMulti("com.ss.android.ugc.aweme.ad.service.IAdLandPageDependOutService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.IAdSceneService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.AdSceneServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.IAdSceneService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.ad.feed.promote.ICommercePromoteService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.ad.promote.CommercePromoteService());
        registry.registerMulti("com.ss.android.ugc.aweme.ad.feed.promote.ICommercePromoteService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.spark.api.IHeadlessService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.hybridkit.IHeadlessLynxServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.spark.api.IHeadlessService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.secapi.ISecApi": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.sec.SecApiImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.secapi.ISecApi", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.nearby.service.INearbyTransferService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.nearby.service.NearbyTransferServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.nearby.service.INearbyTransferService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.friends.service.IFriendsService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.friends.service.FriendsServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.friends.service.IFriendsService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.IUnloginDiggService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.guide.UnloginDiggService());
        registry.registerMulti("com.ss.android.ugc.aweme.IUnloginDiggService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.business.api.IVideoRecordService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.businessImpl.VideoRecordImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.business.api.IVideoRecordService", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.api.IPermissionConfig": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.PermissionConfigImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.api.IPermissionConfig", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.network.INetworkObserverService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.network.INetworkObserverService", set);
        return set;
      }
      case "com.bytedance.ies.xbridge.autoservice.IReadableJSONService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.bullet.xbridge.service.ReadableJSONServiceImpl());
        registry.registerMulti("com.bytedance.ies.xbridge.autoservice.IReadableJSONService", set);
        return set;
      }
      // A new holder object is made on every lookup of this name, so two calls return two distinct
      // holders, each registered in turn under the same key.
      case "com.ss.android.ugc.aweme.utils.GsonProvider": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.utils.GsonHolder());
        registry.registerMulti("com.ss.android.ugc.aweme.utils.GsonProvider", set);
        return set;
      }
      case "com.ss.android.ugc.aweme.login.TPLoginService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.login.TPLoginServiceImpl());
        registry.registerMulti("com.ss.android.ugc.aweme.login.TPLoginService", set);
        return set;
      }
      // Last listed name. Any class whose getName differs from every label above, including a
      // nested-name or differently cased form of a listed interface, falls through to the default
      // branch.
      case "com.ss.android.ugc.aweme.friends.service.ILinkPrivacyService": {
        Set<T> set = new HashSet<>();
        set.add((T) new com.ss.android.ugc.aweme.linkbased.privacy_setting.service.LinkPrivacyService());
        registry.registerMulti("com.ss.android.ugc.aweme.friends.service.ILinkPrivacyService", set);
        return set;
      }
      // Worked trace for a miss: service is java.lang.Runnable.class, getName yields
      // java.lang.Runnable and no label equals it. The name is then added to the registry's
      // excludedNames field, which is read directly rather than through a method, and the call
      // returns null. This happens on every miss, including a repeat of the same name.
      default: {
        // No static implementation known: remember the name and return null.
        registry.excludedNames.add(service.getName());
        // Null is the only signal of a miss, since every matched case returns a set holding at
        // least one instance. Callers must test for null before iterating.
        return null;
      }
    }
  }
}
