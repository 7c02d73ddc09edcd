/*
 * Holds, in one shared instance, the flags that decide when touch-point data is requested and when
 * the onboarding bubble may show. reportTouchPoint logs those flags and, when requests are allowed
 * and the page is ready, swaps the tracked launch task and asks the pendant manager for touch
 * points. checkPopup shows the bubble only when canRequest is false and the popup is ready and
 * visible. reset restores the starting flags and clears stored tasks, pendant state, the rewards
 * tab and cached touch-point config. The two append methods add attribution or login parameters to
 * a link, encoding them unless it is a lynxview link.
 */
package com.ss.android.ugc.aweme.specact;

import androidx.lifecycle.LifecycleObserver;
import app.feed.PageCallback;
import app.feed.TaskExecutor;
import app.feed.LayeredConfigManager;
import app.feed.ActivityTracker;
import app.feed.StringFilterHolder;
import app.feed.ThreadPools;
import app.feed.HomePageServiceProxy;
import app.feed.PendantSelfShowStatusRunnable;
import app.feed.SpecFeedBannerManager;
import app.feed.PendantHolder;
import app.feed.PendantManager;
import app.feed.TouchPointVisibleCallback;
import app.feed.BubbleManager;
import app.feed.BubbleStateManager;
import app.feed.ConfigAccessor;
import app.feed.TouchPointManager;
import app.feed.TaskConfigStore;
import app.feed.PendantMonitor;
import app.feed.AwemeHelper;
import app.feed.RequestStartEvent;
import app.feed.OnBoardingDialogEvent;
import app.feed.OnBoardingFilteredEvent;
import app.feed.PendantManagerHolder;
import com.ss.android.ugc.aweme.specact.pendant.SpecActPendantManager;
import app.feed.ActivityTaskMidnightScheduler;
import app.feed.TaskConfigProvider;
import app.feed.TouchPointLaunchTask;
import app.feed.TouchPointDialogCallback;
import app.feed.ActivityTaskManager;
import app.feed.CharSequenceSearchUtils;

import Y.ACallableS0S4000000_1;
import lambdas.VisibilityRunnable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.keva.Keva;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public final class TouchPointsManager implements LifecycleObserver {
    /**
     * Created eagerly, so every caller shares these flags.
     */
    public static final TouchPointsManager instance = new TouchPointsManager();
    /**
     * hasCallback only tests whether this is set, and reportTouchPoint uses that result to decide
     * whether to request.
     */
    public PageCallback pageCallback;
    public boolean popupReady;
    public TouchPointVisibleCallback currentTask = null;
    public final List<TouchPointVisibleCallback> tasks = new ArrayList();
    public boolean pageReady = false;
    public boolean popupVisible = false;
    public SpecActPendantManager touchPointState = PendantManagerHolder.getPendantManager();
    /**
     * Starts true and is set back to true by reset, and checkPopup needs it false before showing
     * the bubble.
     */
    public boolean canRequest = true;
    /**
     * afUrl is read once when the instance is created, and an empty value makes appendAfParams
     * mark the link as not from attribution.
     */
    public final Keva kevaRepo = KevaImpl.getRepo("spec_af_onelink", 0);
    public String afUrl = this.kevaRepo.getString("spec_af_url", "");

    private void removeTask(TouchPointVisibleCallback task) {
        this.tasks.remove(task);
    }

    public final void reportTouchPoint(String size) {
        boolean hasTask = hasCallback();
        // The flags are logged inverted, with "0" meaning true, so a ready page, an allowed
        // request and no callback give "0", "0", "1".
        String value = this.pageReady ? "0" : "1";
        String valueRequest = this.canRequest ? "0" : "1";
        String valueCallback = !hasTask ? "1" : "0";
        TaskExecutor.call(new ACallableS0S4000000_1(value, valueRequest, valueCallback, size, 3), ThreadPools.getExecutor(), null);
        System.currentTimeMillis();
        // Nothing is requested unless both canRequest and pageReady hold.
        if (this.canRequest) {
            if (this.pageReady) {
                LayeredConfigManager.ensureInit();
                // Even then, the request goes ahead only if the config flag is true or a page
                // callback is set.
                if (!LayeredConfigManager.getBooleanValue(true, "touch_point_request_without_page_ready", false) && !hasCallback()) {
                    return;
                }
                try {
                    ThreadPools.getExecutor().execute(PendantSelfShowStatusRunnable.instance);
                    // The old task is removed before the new one is added, so repeated reports do
                    // not pile up launch tasks from here.
                    if (this.currentTask != null) {
                        removeTask(this.currentTask);
                    }
                    this.currentTask = new TouchPointLaunchTask(this);
                    if (this.currentTask != null) {
                        this.tasks.add(this.currentTask);
                    }
                    PendantManager pendantManager = PendantHolder.getManager();
                    TouchPointDialogCallback dialogCallback = new TouchPointDialogCallback(this);
                    // The status is reset to 0 and the start event fired before the request, in
                    // the same order as scheduleRequest.
                    pendantManager.status = 0;
                    TaskExecutor.call(RequestStartEvent.INSTANCE, ThreadPools.getExecutor(), null);
                    pendantManager.requestTouchPoints(dialogCallback);
                } catch (Exception e) {
                    PendantMonitor.reportTouchPointError(e.toString());
                }
                System.currentTimeMillis();
            }
        }
    }

    public final boolean hasCallback() {
        return this.pageCallback != null;
    }

    public final void postToMainThread(boolean isHomeVisible) {
        Looper mainLooper = Looper.getMainLooper();
        // Visibility handling runs later on the main thread, and this call returns before the
        // runnable runs.
        new Handler(mainLooper).post(new VisibilityRunnable(this, isHomeVisible, 5));
    }

    public final void checkPopup() {
        // Skipped entirely when the home page is not loaded or the "spec_act_popup" filter
        // matches.
        if (isHomePageVisible() && !StringFilterHolder.matches("spec_act_popup")) {
            TaskExecutor.call(new OnBoardingFilteredEvent(this.popupVisible, this.popupReady, !this.canRequest), ThreadPools.getExecutor(), null);
            if (this.pageReady) {
                // The filtered event above is logged whether or not the bubble then shows.
                if (!this.canRequest && this.popupReady && this.popupVisible) {
                    TaskExecutor.call(OnBoardingDialogEvent.INSTANCE, ThreadPools.getExecutor(), null);
                    BubbleStateManager.INSTANCE.tryShow(ActivityTracker.instance.getCurrentActivity(), AwemeHelper.getCurrentAweme());
                }
            }
        }
    }

    public final void reset() {
        // canRequest returns to true so the next reportTouchPoint may request again.
        this.pageReady = false;
        this.canRequest = true;
        ActivityTaskMidnightScheduler.reset();
        ActivityTaskManager taskManager = TaskConfigProvider.get();
        // The task list is cleared and then saved, so the stored copy is empty as well.
        taskManager.tasks.clear();
        TaskConfigStore.save(taskManager);
        TouchPointVisibleCallback task = this.currentTask;
        // The task leaves the list, but currentTask still refers to it, and the next
        // reportTouchPoint removes it again harmlessly.
        if (task != null) {
            removeTask(task);
        }
        this.touchPointState.release();
        HomePageServiceProxy.INSTANCE.removeTopTab("REWARDS");
        // Clears each cached section on the shared config object in place rather than replacing
        // the object.
        TouchPointManager touchPointData = ConfigAccessor.getConfig();
        touchPointData.result = null;
        touchPointData.touchPoints = null;
        touchPointData.panelTouchPoint = null;
        touchPointData.profileTouchPoint = null;
        touchPointData.drawer = null;
        touchPointData.config = null;
        touchPointData.configTouchPoint = null;
        touchPointData.referralBanner = null;
        touchPointData.pushItems = null;
        touchPointData.rewards = null;
        BubbleStateManager.INSTANCE.reset();
        BubbleManager.defaultInstance.clearBubbleLists();
        SpecFeedBannerManager.instance.reset();
    }

    public final String appendAfParams(String cacheAFUri) {
        Uri afUri;
        // every link that is not a lynxview link gets its parameters URL-encoded
        boolean encodeParams = false;
        if (!CharSequenceSearchUtils.containsText((CharSequence) cacheAFUri, (CharSequence) "://lynxview?", false)) {
            CharSequenceSearchUtils.containsText((CharSequence) cacheAFUri, (CharSequence) "://webview?", false);
            encodeParams = true;
        }
        try {
            if (encodeParams) {
                if (TextUtils.isEmpty(this.afUrl)) {
                    // With no stored link, only the encoded pair %26is_from_af%3Dfalse is
                    // appended.
                    return cacheAFUri + URLEncoder.encode("&is_from_af=false", "UTF-8");
                }
                afUri = Uri.parse(this.afUrl);
                StringBuilder sb = new StringBuilder("");
                // getQueryParameterNames throws for a non-hierarchical afUrl, and the catch below
                // then returns cacheAFUri unchanged.
                for (String key : afUri.getQueryParameterNames()) {
                    String value = afUri.getQueryParameter(key);
                    if (TextUtils.equals(key, "url")) {
                        key = "af_dp_url";
                        // The url value is encoded here and again with its pair below, so "a/b"
                        // ends up as "a%252Fb".
                        value = URLEncoder.encode(value, "UTF-8");
                    }
                    // Encoding the whole pair turns '&' and '=' into %26 and %3D, so a=1 becomes
                    // %26a%3D1 and the pairs stay inside the value that ends cacheAFUri instead of
                    // becoming new parameters.
                    sb.append(URLEncoder.encode("&" + key + "=" + value, "UTF-8"));
                }
                sb.append(URLEncoder.encode("&is_from_af=true", "UTF-8"));
                // af_url_type is added only when afUrl matches one of the two recognised link
                // forms.
                if (CharSequenceSearchUtils.containsText((CharSequence) this.afUrl, (CharSequence) "snssdk1340://lynxview?", false)) {
                    sb.append(URLEncoder.encode("&af_url_type=lynxview", "UTF-8"));
                } else if (CharSequenceSearchUtils.containsText((CharSequence) this.afUrl, (CharSequence) "snssdk1340://webview?", false)) {
                    sb.append(URLEncoder.encode("&af_url_type=webview", "UTF-8"));
                }
                return cacheAFUri + sb.toString();
            } else if (TextUtils.isEmpty(this.afUrl)) {
                return cacheAFUri + "&is_from_af=false";
            } else {
                // On this path Uri.Builder encodes each value itself, so url is renamed but not
                // pre-encoded.
                android.net.Uri.Builder builder = Uri.parse(cacheAFUri).buildUpon();
                afUri = Uri.parse(this.afUrl);
                for (String key : afUri.getQueryParameterNames()) {
                    String value = afUri.getQueryParameter(key);
                    if (TextUtils.equals(key, "url")) {
                        key = "af_dp_url";
                    }
                    builder.appendQueryParameter(key, value);
                }
                builder.appendQueryParameter("is_from_af", "true");
                if (CharSequenceSearchUtils.containsText((CharSequence) this.afUrl, (CharSequence) "snssdk1340://lynxview?", false)) {
                    builder.appendQueryParameter("af_url_type", "lynxview");
                } else if (CharSequenceSearchUtils.containsText((CharSequence) this.afUrl, (CharSequence) "snssdk1340://webview?", false)) {
                    builder.appendQueryParameter("af_url_type", "webview");
                }
                return builder.toString();
            }
        } catch (Exception e) {
            // Any failure returns the link with no parameters added.
            return cacheAFUri;
        }
    }

    public static boolean isHomePageVisible() {
        return HomePageServiceImpl.getHomePageService(false).isHomeLoaded();
    }

    private final void scheduleRequest() {
        PendantManager pendantManager = PendantHolder.getManager();
        TouchPointDialogCallback dialogCallback = new TouchPointDialogCallback(this);
        // Runs the same steps as the tail of reportTouchPoint, without its guards or task
        // bookkeeping.
        pendantManager.status = 0;
        TaskExecutor.call(RequestStartEvent.INSTANCE, ThreadPools.getExecutor(), null);
        pendantManager.requestTouchPoints(dialogCallback);
    }

    public static String appendLoginParams(String cacheLoginUri) {
        // every link that is not a lynxview link gets its parameters URL-encoded
        boolean encodeParams = false;
        // Uses the same link test as appendAfParams: a link without "://lynxview?" gets encoded
        // pairs.
        if (!CharSequenceSearchUtils.containsText((CharSequence) cacheLoginUri, (CharSequence) "://lynxview?", false)) {
            CharSequenceSearchUtils.containsText((CharSequence) cacheLoginUri, (CharSequence) "://webview?", false);
            encodeParams = true;
        }
        IAccountService accountService = AccountManager.getAccountService();
        if (!encodeParams) {
            // Lynxview links get plain pairs, for example &session_id=<id>&has_logged_in=1 for a
            // logged-in user.
            return cacheLoginUri + "&session_id=" + SpecActServiceImpl.getInstance().getSessionId() + "&has_logged_in=" + (accountService.isLogin() ? "1" : "0");
        }
        StringBuilder sb = new StringBuilder();
        try {
            // An encoding failure is swallowed, so the link comes back with whichever pairs were
            // appended before it.
            sb.append(URLEncoder.encode("&session_id=" + SpecActServiceImpl.getInstance().getSessionId(), "UTF-8"));
            sb.append(URLEncoder.encode("&has_logged_in=" + (accountService.isLogin() ? "1" : "0"), "UTF-8"));
        } catch (Exception e) {
        }
        return cacheLoginUri + sb;
    }
}
