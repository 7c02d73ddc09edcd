package com.ss.android.ugc.aweme;

import androidx.fragment.app.DialogFragment;
import app.feed.AdPushSetting;
import app.feed.CacheExtras;
import app.feed.CachedItem;
import app.feed.DialogParams;
import app.feed.FeedScene;
import app.feed.HalfDialogLevel;
import app.feed.HomePageCallback;
import androidx.lifecycle.LifecycleOwner;
import app.feed.ListenerProvider;
import app.feed.LoginRequestConfig;
import app.feed.MediaPlayerHandle;
import app.feed.MusicWrapper;
import app.feed.PanelLifecycleCallback;
import app.feed.HalfScreenPanelType;
import app.feed.SyncListener;
import app.feed.TaskExecutor;
import app.feed.TemplateRenderResult;
import app.feed.VideoFileStatus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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

/**
 * LogoutDialogActivity calls isDeepLinkActivity from attachBaseContext, before its context is
 * attached, and treats any exception as false. Implementations must not depend on the activity's
 * resources there.
 */
public interface IHomePageService {
    Aweme findAwemeById(String str);

    MediaPlayerHandle showPanel(int i, HalfScreenPanelType panelType2, String str, LoginRequestConfig loginRequestConfig, PanelLifecycleCallback panelCallback3);

    void addCallback(HomePageCallback homePageCallback);

    void addTopTab(String str, String str2, String str3);

    String buildWebUrl(String str);

    Comment buildMarketplaceComment(Aweme aweme);

    Pair<CharSequence, List<TextExtraStruct>> buildCommentSpans(Comment comment);

    void checkNewestFeedback();

    void clearTemplateCaches();

    DialogFragment createLiveSharePanel(PanelLifecycleCallback panelCallback3);

    Dialog createDialog(Context context, DialogParams dialogParams, SyncListener syncListener);

    void dismissTabBadge(int i);

    ListenerProvider createFeedSource();

    /**
     * Returns the activity class, not an instance, so callers can build an Intent from it.
     */
    Class<? extends Activity> getMainActivityClass();

    String getCachedTemplateUrl(String str);

    void recordCameraEnterTime();

    String getFeedSceneName();

    int getDefaultPanelHeight();

    int getBottomSafeHeight();

    int getFeedTabType();

    List<Aweme> fetchOfflineFeed(int i);

    ViewGroup findBottomSheetContainer();

    int getNavigationHeight();

    int getMarketplaceState();

    Aweme getLastAweme();

    ArrayList<String> getPendingPageKeys();

    /**
     * Returns a ConcurrentHashMap, so callers may read and update it from several threads. Null
     * keys and values are rejected.
     */
    ConcurrentHashMap<String, CacheExtras> getPreloadMap();

    /**
     * Declares InterruptedException, so the call may block. Callers must handle interruption.
     */
    String readAssetString(String str) throws InterruptedException;

    int getPanelSize(HalfScreenPanelType panelType2);

    /**
     * Returns a ConcurrentHashMap, so it may be shared across threads. Null keys and values are
     * rejected.
     */
    ConcurrentHashMap<String, VideoFileStatus> getTemplateCache();

    TaskExecutor<MusicWrapper> queryMusicByTemplateId(String str);

    TaskExecutor<MusicWrapper> getMusicList(String str, int i);

    /**
     * The result is not returned. It arrives through the callback, which is scoped by the given
     * lifecycle host.
     */
    void queryMarketplaceInt(Function1<? super Integer, Unit> function1, LifecycleOwner lifecycleHost);

    void queryMarketplaceBoolean(Function1<? super Boolean, Unit> function1, LifecycleOwner lifecycleHost);

    void queryMarketplaceIntString(Function2<? super Integer, ? super String, Unit> function2, LifecycleOwner lifecycleHost);

    /** The same query for a callback that reads the answer's number only (ActionBindingHandler 139). */
    default void queryMarketplaceIntString(Function1<? super Integer, ?> function1, LifecycleOwner lifecycleHost) {
        queryMarketplaceIntString((value, text) -> {
            function1.invoke(value);
            return Unit.INSTANCE;
        }, lifecycleHost);
    }

    void queryMusicAndOpen(Activity activity, String str, String str2);

    void releaseHomeData();

    void removeTopTab(String str);

    void prefetchAssets(Context context);

    void prefetchHomeData();

    void openChallenge(Activity activity, String str, String str2);

    /**
     * Declares InterruptedException, like readAssetString. The caller owns the returned stream and
     * must close it.
     */
    InputStream openTemplateStream(String str) throws InterruptedException;

    void openOfflineDetail(String str);

    View inflateTopView(Context context, ViewGroup viewGroup);

    void markLaunchFlag();

    void scheduleWarmup();

    TaskExecutor<TemplateRenderResult> searchHomeData(String str, int i, int i2, String str2, String str3, int i3, String str4, String str5);

    void scheduleDelayedTask();

    void setTabCallback(FeedScene feedScene);

    void setNavigationVisible(int i, boolean z);

    void shareWebPage(String str, String str2, String str3, String str4, String str5);

    void notifyPanelChanged(HalfScreenPanelType panelType2, MediaPlayerHandle mediaPlayerHandle);

    void logEvent(String str, String str2, String str3, Map<String, ? extends Object> map);

    void logEventMap(String str, Map<String, Object> map);

    void registerPanelListener(String str, HalfDialogLevel halfDialogLevel);

    boolean isCommentShowing();

    boolean isFeedAvailable();

    boolean isNearbyEnabled();

    boolean isPlaybackEnabled();

    boolean isFriendsFeed();

    boolean isHomeSheetShown();

    boolean isHomeLoaded();

    boolean isOptionOneOrThree();

    boolean isMarketplaceEnabled();

    boolean isOptionTwoOrFour();

    boolean isFeedEnabled();

    boolean isSharePanelVisible();

    boolean isHomeFeatureEnabled();

    boolean isSheetClosed();

    boolean isHomeTabEnabled();

    boolean isTemplateListed(String str);

    View inflateThirdView(Context context, ViewGroup viewGroup);

    boolean isResourceReady(String str);

    View inflateSecondView(Context context, ViewGroup viewGroup);

    int registerListener(Function2<? super String, ? super String, Unit> function2);

    int getScreenHeight();

    boolean hasLoginState();

    boolean isLinkValid(Context context, String str, String str2, boolean z);

    /**
     * Must answer before the activity has a base context.
     */
    boolean isDeepLinkActivity(Activity activity);

    boolean shouldShowTabBadge(int i);

    boolean isPanelVisible(int i);

    String getTemplateRootPath();

    boolean isDialogShowing();

    boolean isOnHomeTab();

    boolean isFeedLoaded();

    /**
     * Whether the recommend-user popup is to be skipped; true once a card of that popup was
     * dismissed (notifyDismissed).
     */
    boolean shouldSkipPopup();

    /** Told when a suggest card of the given FriendSuggestCardType value was dismissed. */
    void notifyDismissed(int cardType);

    /**
     * Hands over the server-rendered data request of a hydrated search page (its url, scene, page
     * name and init params); the service keeps the latest one for each url.
     */
    void preloadSsrData(String url, String scene, String pageName, Map<String, Object> params);

    /** Whether a page is busy, which keeps DataFreeService's prompt back (isEnabledFlag). */
    boolean isPageBusy();

    /** Told when an others-profile page becomes visible. */
    void onProfileVisible();

    /** Told when an others-profile page is hidden. */
    void onProfileInvisible();

    /**
     * The form SpecFeedEventHandler uses for a spec-banner container item: a cached container item
     * is no panel of the panel stack (MediaPlayerHandle), so it is handed on as no panel, and the
     * stack is told nothing.
     */
    default void notifyPanelChanged(HalfScreenPanelType panelType2, CachedItem item) {
        notifyPanelChanged(panelType2, (MediaPlayerHandle) null);
    }

    /** Whether in-app pushes of ads count as ads in their show event (a settings-server switch). */
    default boolean isAdPushEnabled() {
        return AdPushSetting.isEnabled();
    }

    /** Whether a secondary page is open over the home page; none is tracked, so false. */
    default boolean isSecondaryPage() {
        return false;
    }

    /** Whether the creation page is showing over the home page; none is tracked, so false. */
    default boolean isCreationPageShowing() {
        return false;
    }

    /** Whether the feed is being swiped; no swipe state is tracked, so false. */
    default boolean isSwiping() {
        return false;
    }

    /** Whether the activity keeps its bars as they are instead of the immersion set-up; no activity does. */
    default boolean shouldSkipImmersion(app.feed.BaseProcessorActivity activity) {
        return false;
    }

    /**
     * Runs a publish step the marketplace flow would hand back to; with no marketplace step here the
     * handler gets result 3 (both bits set), which goes straight on to publishing.
     */
    default void runWithHandler(kotlin.jvm.functions.Function1<Object, Object> handler, androidx.fragment.app.Fragment host) {
        handler.invoke(3);
    }
}
