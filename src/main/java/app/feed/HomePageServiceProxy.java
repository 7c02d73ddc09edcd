/*
 * Implements IHomePageService by forwarding every method, with the same arguments in the same
 * order, to one delegate fetched from HomePageServiceImpl.getHomePageService(false) when an
 * instance is constructed. No method adds checks, caching, threading or error handling. Return
 * values, nulls and exceptions, including the InterruptedException declared by readAssetString and
 * openTemplateStream, therefore reach callers straight from the delegate. The proxy keeps no state
 * of its own besides that reference.
 */
package app.feed;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.IHomePageService;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomePageServiceProxy implements IHomePageService {
    /**
     * Created eagerly when the class is initialized, so the delegate lookup runs then; any further
     * new HomePageServiceProxy() would run the lookup again through the field initializer.
     */
    public static final HomePageServiceProxy INSTANCE = new HomePageServiceProxy();

    /**
     * Final and public: it is fixed for the object's lifetime, and callers holding the proxy can
     * also reach the delegate directly, bypassing it.
     */
    public final IHomePageService delegate = HomePageServiceImpl.getHomePageService(false);

    @Override
    public int getPanelSize(HalfScreenPanelType type) {
        // The panel size is the delegate's value; nothing here clamps it or maps the panel type.
        return delegate.getPanelSize(type);
    }

    @Override
    public int registerListener(Function2<? super String, ? super String, Unit> listener) {
        // The caller's listener object itself is handed on, and the int returned comes from the
        // delegate unchanged.
        return delegate.registerListener(listener);
    }

    @Override
    public DialogFragment createLiveSharePanel(PanelLifecycleCallback config) {
        // The DialogFragment is returned as the delegate built it; this method does not show or
        // commit it.
        return delegate.createLiveSharePanel(config);
    }

    @Override
    public TaskExecutor<MusicWrapper> getMusicList(String keyword, int limit) {
        // A zero or negative limit and a null keyword reach the delegate unvalidated.
        return delegate.getMusicList(keyword, limit);
    }

    @Override
    public TaskExecutor<TemplateRenderResult> searchHomeData(String query, int count, int page, String cursor, String sceneId, int flags, String category, String trackingId) {
        // These eight positional arguments mix five Strings and three ints. Swapping two of the
        // same type in either signature would still compile but hand the delegate wrong values, so
        // keep the order aligned.
        return delegate.searchHomeData(query, count, page, cursor, sceneId, flags, category, trackingId);
    }

    @Override
    public MediaPlayerHandle showPanel(int style, HalfScreenPanelType type, String title, LoginRequestConfig scene, PanelLifecycleCallback callback) {
        return delegate.showPanel(style, type, title, scene, callback);
    }

    @Override
    public Dialog createDialog(Context config, DialogParams data, SyncListener callback) {
        // Parameter names do not match their types here (config is a Context); only position
        // decides what the delegate receives, as also in inflateTopView and openChallenge.
        return delegate.createDialog(config, data, callback);
    }

    @Override
    public View inflateTopView(Context resId, ViewGroup parent) {
        return delegate.inflateTopView(resId, parent);
    }

    @Override
    public Comment buildMarketplaceComment(Aweme config) {
        return delegate.buildMarketplaceComment(config);
    }

    @Override
    public List<Aweme> fetchOfflineFeed(int maxCount) {
        // The list is returned without copying or filtering, so empty or null results come from
        // the delegate.
        return delegate.fetchOfflineFeed(maxCount);
    }

    @Override
    public Pair<CharSequence, List<TextExtraStruct>> buildCommentSpans(Comment comment) {
        // The Kotlin Pair of text and spans passes through as the delegate built it.
        return delegate.buildCommentSpans(comment);
    }

    @Override
    public void checkNewestFeedback() {
        delegate.checkNewestFeedback();
    }

    @Override
    public void setNavigationVisible(int mode, boolean visible) {
        delegate.setNavigationVisible(mode, visible);
    }

    @Override
    public void addCallback(HomePageCallback callback) {
        delegate.addCallback(callback);
    }

    @Override
    public void setTabCallback(FeedScene scene) {
        delegate.setTabCallback(scene);
    }

    @Override
    public void notifyPanelChanged(HalfScreenPanelType type, MediaPlayerHandle data) {
        delegate.notifyPanelChanged(type, data);
    }

    @Override
    public void openChallenge(Activity event, String targetId, String targetName) {
        delegate.openChallenge(event, targetId, targetName);
    }

    @Override
    public void prefetchAssets(Context context) {
        delegate.prefetchAssets(context);
    }

    @Override
    public void registerPanelListener(String panelTab, HalfDialogLevel callback) {
        delegate.registerPanelListener(panelTab, callback);
    }

    @Override
    public void addTopTab(String label, String url, String iconUrl) {
        delegate.addTopTab(label, url, iconUrl);
    }

    @Override
    public void shareWebPage(String product, String component, String target, String sourceId, String shareMethod) {
        // All five arguments are Strings, so their order is the only thing tying each value to its
        // meaning.
        delegate.shareWebPage(product, component, target, sourceId, shareMethod);
    }

    @Override
    public void logEvent(String eventName, String action, String category, Map<String, ? extends Object> extras) {
        // extras is passed by reference and not copied here, so later changes to that map are seen
        // by anything that kept it.
        delegate.logEvent(eventName, action, category, extras);
    }

    @Override
    public void logEventMap(String category, Map<String, Object> extras) {
        // Unlike logEvent, the extras map here is typed Map<String, Object>; it is likewise passed
        // on as the same object.
        delegate.logEventMap(category, extras);
    }

    @Override
    public void queryMarketplaceInt(Function1<? super Integer, Unit> callback, LifecycleOwner owner) {
        // The LifecycleOwner is forwarded with the callback; this proxy does not observe the
        // lifecycle itself.
        delegate.queryMarketplaceInt(callback, owner);
    }

    @Override
    public void queryMarketplaceIntString(Function2<? super Integer, ? super String, Unit> callback, LifecycleOwner owner) {
        delegate.queryMarketplaceIntString(callback, owner);
    }

    @Override
    public boolean isDeepLinkActivity(Activity activity) {
        // The Activity is handed over as is; this method does not inspect its intent or class.
        return delegate.isDeepLinkActivity(activity);
    }

    @Override
    public boolean isLinkValid(Context context, String linkId, String channelId, boolean strict) {
        // strict is forwarded as given; this method adds no validation of linkId or channelId.
        return delegate.isLinkValid(context, linkId, channelId, strict);
    }

    @Override
    public boolean isResourceReady(String resourcePath) {
        return delegate.isResourceReady(resourcePath);
    }

    @Override
    public View inflateSecondView(Context context, ViewGroup parent) {
        return delegate.inflateSecondView(context, parent);
    }

    @Override
    public void clearTemplateCaches() {
        delegate.clearTemplateCaches();
    }

    @Override
    public void queryMusicAndOpen(Activity context, String resId, String pixelFormat) {
        delegate.queryMusicAndOpen(context, resId, pixelFormat);
    }

    @Override
    public void openOfflineDetail(String value) {
        delegate.openOfflineDetail(value);
    }

    @Override
    public void queryMarketplaceBoolean(Function1<? super Boolean, Unit> callback, LifecycleOwner owner) {
        delegate.queryMarketplaceBoolean(callback, owner);
    }

    @Override
    public boolean shouldShowTabBadge(int tabIndex) {
        return delegate.shouldShowTabBadge(tabIndex);
    }

    @Override
    public View inflateThirdView(Context context, ViewGroup parent) {
        return delegate.inflateThirdView(context, parent);
    }

    @Override
    public Aweme findAwemeById(String id) {
        // A lookup by id with no local cache; a missing item yields whatever the delegate returns
        // for it.
        return delegate.findAwemeById(id);
    }

    @Override
    public void dismissTabBadge(int i) {
        delegate.dismissTabBadge(i);
    }

    @Override
    public boolean hasLoginState() {
        // Like this one, every boolean query below is answered by the delegate on each call; no
        // answer is remembered between calls.
        return delegate.hasLoginState();
    }

    @Override
    public int getScreenHeight() {
        return delegate.getScreenHeight();
    }

    @Override
    public String readAssetString(String h5Code) throws InterruptedException {
        // InterruptedException is neither caught nor converted here; a caller that catches it is
        // responsible for the thread's interrupt status.
        return delegate.readAssetString(h5Code);
    }

    @Override
    public boolean isPanelVisible(int i) {
        return delegate.isPanelVisible(i);
    }

    @Override
    public int getFeedTabType() {
        return delegate.getFeedTabType();
    }

    @Override
    public InputStream openTemplateStream(String h5Code) throws InterruptedException {
        // The proxy keeps no reference to the returned InputStream, so closing it is left to the
        // caller.
        return delegate.openTemplateStream(h5Code);
    }

    @Override
    public String getCachedTemplateUrl(String templateId) {
        return delegate.getCachedTemplateUrl(templateId);
    }

    @Override
    public ConcurrentHashMap<String, CacheExtras> getPreloadMap() {
        // This proxy returns the map without copying it; whether caller writes affect shared state
        // depends on what the delegate returns. The same holds for getPendingPageKeys and
        // getTemplateCache.
        return delegate.getPreloadMap();
    }

    @Override
    public int getNavigationHeight() {
        return delegate.getNavigationHeight();
    }

    @Override
    public TaskExecutor<MusicWrapper> queryMusicByTemplateId(String h5Code) {
        return delegate.queryMusicByTemplateId(h5Code);
    }

    @Override
    public int getDefaultPanelHeight() {
        return delegate.getDefaultPanelHeight();
    }

    @Override
    public void removeTopTab(String name) {
        delegate.removeTopTab(name);
    }

    @Override
    public String getTemplateRootPath() {
        return delegate.getTemplateRootPath();
    }

    @Override
    public boolean isTemplateListed(String h5Code) {
        return delegate.isTemplateListed(h5Code);
    }

    @Override
    public Aweme getLastAweme() {
        return delegate.getLastAweme();
    }

    @Override
    public String buildWebUrl(String url) {
        return delegate.buildWebUrl(url);
    }

    @Override
    public ViewGroup findBottomSheetContainer() {
        return delegate.findBottomSheetContainer();
    }

    @Override
    public int getBottomSafeHeight() {
        return delegate.getBottomSafeHeight();
    }

    @Override
    public ArrayList<String> getPendingPageKeys() {
        return delegate.getPendingPageKeys();
    }

    @Override
    public Class<? extends Activity> getMainActivityClass() {
        // Returns a Class object for an Activity type chosen by the delegate, not a running
        // Activity.
        return delegate.getMainActivityClass();
    }

    @Override
    public int getMarketplaceState() {
        return delegate.getMarketplaceState();
    }

    @Override
    public ListenerProvider createFeedSource() {
        // Each call reaches the delegate; the proxy does not cache the created ListenerProvider.
        return delegate.createFeedSource();
    }

    @Override
    public String getFeedSceneName() {
        return delegate.getFeedSceneName();
    }

    @Override
    public ConcurrentHashMap<String, VideoFileStatus> getTemplateCache() {
        return delegate.getTemplateCache();
    }

    @Override
    public boolean isFeedEnabled() {
        return delegate.isFeedEnabled();
    }

    @Override
    public boolean isFeedAvailable() {
        return delegate.isFeedAvailable();
    }

    @Override
    public boolean isDialogShowing() {
        return delegate.isDialogShowing();
    }

    @Override
    public boolean shouldSkipPopup() {
        return delegate.shouldSkipPopup();
    }

    @Override
    public void notifyDismissed(int cardType) {
        delegate.notifyDismissed(cardType);
    }

    @Override
    public void preloadSsrData(String url, String scene, String pageName, Map<String, Object> params) {
        delegate.preloadSsrData(url, scene, pageName, params);
    }

    @Override
    public boolean isPageBusy() {
        return delegate.isPageBusy();
    }

    @Override
    public void onProfileVisible() {
        // The proxy tracks no visibility, so pairing onProfileVisible with onProfileInvisible is
        // up to callers and the delegate.
        delegate.onProfileVisible();
    }

    @Override
    public void onProfileInvisible() {
        delegate.onProfileInvisible();
    }

    @Override
    public boolean isHomeSheetShown() {
        return delegate.isHomeSheetShown();
    }

    @Override
    public boolean isSheetClosed() {
        return delegate.isSheetClosed();
    }

    @Override
    public boolean isPlaybackEnabled() {
        return delegate.isPlaybackEnabled();
    }

    @Override
    public boolean isHomeLoaded() {
        return delegate.isHomeLoaded();
    }

    @Override
    public boolean isFriendsFeed() {
        return delegate.isFriendsFeed();
    }

    @Override
    public boolean isFeedLoaded() {
        return delegate.isFeedLoaded();
    }

    @Override
    public boolean isMarketplaceEnabled() {
        return delegate.isMarketplaceEnabled();
    }

    @Override
    public boolean isNearbyEnabled() {
        return delegate.isNearbyEnabled();
    }

    @Override
    public boolean isCommentShowing() {
        return delegate.isCommentShowing();
    }

    @Override
    public boolean isOptionOneOrThree() {
        return delegate.isOptionOneOrThree();
    }

    @Override
    public boolean isOptionTwoOrFour() {
        return delegate.isOptionTwoOrFour();
    }

    @Override
    public boolean isSharePanelVisible() {
        return delegate.isSharePanelVisible();
    }

    @Override
    public boolean isHomeFeatureEnabled() {
        return delegate.isHomeFeatureEnabled();
    }

    @Override
    public boolean isHomeTabEnabled() {
        return delegate.isHomeTabEnabled();
    }

    @Override
    public boolean isOnHomeTab() {
        return delegate.isOnHomeTab();
    }

    @Override
    public void markLaunchFlag() {
        // This class puts no guard against repeated calls on these no-argument hooks, down to
        // recordCameraEnterTime; each call is forwarded.
        delegate.markLaunchFlag();
    }

    @Override
    public void prefetchHomeData() {
        delegate.prefetchHomeData();
    }

    @Override
    public void releaseHomeData() {
        delegate.releaseHomeData();
    }

    @Override
    public void scheduleWarmup() {
        delegate.scheduleWarmup();
    }

    @Override
    public void scheduleDelayedTask() {
        delegate.scheduleDelayedTask();
    }

    @Override
    public void recordCameraEnterTime() {
        delegate.recordCameraEnterTime();
    }
}
