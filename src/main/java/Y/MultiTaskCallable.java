/*
 * Runs one of five tasks picked by kind on a payload whose type depends on kind. Kind 0 saves a
 * list of videos to the gallery and returns their new paths. Kinds 1 and 2 log an expand event for
 * an Aweme as a Bundle, and kind 4 logs a CDN cache check. Kind 3 refreshes a RecommendViewModel
 * in two steps. In the main process it first rebuilds a cached recommend-user repository and
 * fetches through it. It then queries the friends service, waits for the result and pushes a built
 * state into the view model.
 */
package Y;

import app.feed.ConstantsHolder;
import app.feed.AppLogEventTracker;
import app.feed.AppEnvironmentHolder;
import app.feed.ErrorWrapper;
import app.feed.KotlinResultErrorReporter;
import app.feed.ResultErrorUtils;
import app.feed.EnabledFlagOff;
import app.feed.DefaultConfigA;
import app.feed.EnabledFlagOnAlt;
import app.feed.FriendsServiceProxy;
import app.feed.GalleryFileSaver;
import X.LambdaDispatcher;
import app.feed.MainProcessChecker;
import app.feed.MainThreadTaskUtils;
import app.feed.MapUtils;
import app.feed.PopupScene;
import X.ProcessCheck;
import app.feed.RecData;
import app.feed.RecUserCache;
import app.feed.RecUserRepository;
import app.feed.RecommendRequest;
import app.feed.RecommendViewModel;
import app.feed.RegionHelper;
import app.feed.RequestParamsHelper;
import app.feed.ApiCallResponse;
import app.feed.TaskExecutor;
import app.feed.IndexedFunction;
import app.feed.UidListHolder;
import app.feed.MafFriendPager;
import X.MafPageTask;

import android.app.Application;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.MAFListResp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The type of payload depends on kind: List of paths for 0, Aweme for 1 and 2, RecommendViewModel
 * for 3, ApiCallResponse for 4. The meaning of isExpand changes with it.
 */
public class MultiTaskCallable implements Callable {
    /**
     * The meaning shifts with kind: a name passed to the gallery saver for kind 0, the event name
     * for kinds 1 and 2, a value handed to buildRecommendState for kind 3 and the logged domain
     * for kind 4.
     */
    public String eventName;
    public final int kind;
    public boolean isExpand;
    public Object payload;
    /**
     * This constructor always sets isExpand to true, so saveVideosToAlbum on a list built here
     * always takes the copy branch.
     */
    public MultiTaskCallable(List list, String eventName, int kind) {
        this.kind = kind;
        this.payload = list;
        this.isExpand = true;
        this.eventName = eventName;
    }

    public MultiTaskCallable(Object payload, boolean isExpand, String eventName, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.isExpand = isExpand;
        this.eventName = eventName;
    }

    public static final Object saveVideosToAlbum(MultiTaskCallable task) throws IOException {

        Application application = AppEnvironmentHolder.application;
        List savedPaths = new ArrayList();
        for (String path : (List<String>)task.payload) {
            String savedPath;
            // The album saver is used only on API level 29 or newer with isExpand false. On API
            // 28, or with isExpand true, each video is copied under a unique name instead.
            if ((Build.VERSION.SDK_INT >= 29) && (!task.isExpand)) {
                savedPath = GalleryFileSaver.saveVideoToAlbum(path, application, task.eventName);
            } else {
                savedPath = GalleryFileSaver.copyVideoWithUniqueName(path, application, task.eventName);
            }
            // One saved path is added per input path, in input order; an IOException from either
            // saver ends the loop and propagates out of call.
            savedPaths.add(savedPath);
        }
        return savedPaths;
    }

    public static final Object logExpandEvent(MultiTaskCallable task) {

        // is_expand is "1" or "0" text; group_id keeps aid's own type, and the loop below copies
        // it only if that is String, Integer or Long.
        Map map = MapUtils.toLinkedMap(
                new Pair("group_id", ((Aweme) task.payload).aid),
                new Pair("is_expand", task.isExpand ? "1" : "0")
        );
        // Copy the String, Integer and Long values into the bundle
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            if ((value instanceof String)) {
                bundle.putString((String) entry.getKey(), (String) value);
                continue;
            }
            if ((value instanceof Integer)) {
                bundle.putInt((String) entry.getKey(), (Integer) value);
                continue;
            }
            if ((value instanceof Long)) {
                bundle.putLong((String) entry.getKey(), (Long) value);
            }

        }
        AppLogEventTracker.logBundle(task.eventName, bundle);
        return Unit.INSTANCE;
    }

    /**
     * Identical to logExpandEvent, so kinds 1 and 2 currently produce the same event.
     */
    public static final Object logExpandEventAlt(MultiTaskCallable task) {

        Map map = MapUtils.toLinkedMap(
                new Pair("group_id", ((Aweme) task.payload).aid),
                new Pair("is_expand", task.isExpand ? "1" : "0")
        );
        // Copy the String, Integer and Long values into the bundle
        Bundle bundle = new Bundle();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object value = entry.getValue();
            if ((value instanceof String)) {
                bundle.putString((String) entry.getKey(), (String) value);
                continue;
            }
            if ((value instanceof Integer)) {
                bundle.putInt((String) entry.getKey(), (Integer) value);
                continue;
            }
            if ((value instanceof Long)) {
                bundle.putLong((String) entry.getKey(), (Long) value);
            }

        }
        AppLogEventTracker.logBundle(task.eventName, bundle);
        return Unit.INSTANCE;
    }

    public static final Object refreshRecommend(MultiTaskCallable task) {
        PopupScene page;
        UidListHolder holder = null;
        // A non-zero mHomepageType selects HOMEPAGE_RECOMMEND with a null uid. Zero selects
        // OTHERS_PROFILE_PAGE and takes the uid from the profile params.
        if (0 != ((RecommendViewModel)task.payload).mHomepageType) {
            page = PopupScene.HOMEPAGE_RECOMMEND;
        } else {
            page = PopupScene.OTHERS_PROFILE_PAGE;
        }
        String uid = null;
        if (0 == ((RecommendViewModel)task.payload).mHomepageType) {
            uid = ((RecommendViewModel)task.payload).mProfileParams.uid;
        }
        // In the primary process the list is first loaded through a recommend session
        if (MainProcessChecker.isMainProcess()) {
            Object unit;
            try{
                // Uses the same page, 30 and empty string as the friends service query further
                // down.
                RecommendRequest request = new RecommendRequest(page.code, 30, "", null, null, uid, 24);
                ((RecommendViewModel)task.payload).mHasReported = false;
                IndexedFunction callback = new IndexedFunction(task, 78);
                String recentUid = "";
                // With no cache the session stays null and mRecUserList is set to null. The result
                // is then null rather than an error, so control falls through to the service
                // query.
                RecUserCache cache = RecUserCache.Companion.get();
                RecUserRepository session = null;
                if (cache != null) {
                    holder = new UidListHolder();
                    session = new RecUserRepository(new MafFriendPager(cache), holder, callback, (byte)(0));
                }
                ((RecommendViewModel)task.payload).mRecUserList = session;

                RecUserRepository recUserList = ((RecommendViewModel)task.payload).mRecUserList;
                if (recUserList != null) {
                    LambdaDispatcher dispatcher = new LambdaDispatcher(task, 13);
                    boolean enabled;
                    // Any exception while reading the policy counts as disabled, which selects the
                    // DefaultConfigA fetch.
                    try {
                        enabled = ConstantsHolder.ErrorPolicy.isEnabled();
                    } catch (Exception e) {
                        enabled = false;
                    }
                    // When enabled, it always fetches with EnabledFlagOff. Process type 3 also
                    // schedules a MafPageTask on the main thread after the repository's configured
                    // delay, and process type 4 fetches a second time with EnabledFlagOnAlt.
                    if (!enabled) {
                        recUserList.fetchCached(request, dispatcher, DefaultConfigA.INSTANCE);
                    } else {
                        recUserList.fetchCached(request, dispatcher, EnabledFlagOff.INSTANCE);
                        if (ProcessCheck.getProcessType() == 3) {
                            long delay = recUserList.settings.delay;
                            MafPageTask token = new MafPageTask(recUserList, request, dispatcher,0);
                            MainThreadTaskUtils.postDelayedOnMain(delay, token);
                        }
                        if (ProcessCheck.getProcessType() == 4) {
                            recUserList.fetchCached(request, dispatcher, EnabledFlagOnAlt.INSTANCE);
                        }
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
            } catch ( Throwable t ) {
                unit = new ErrorWrapper(t);
            }
            if (ResultErrorUtils.getError(unit) != null) {
                return Unit.INSTANCE;
            }
        }
        MAFListResp service = null;
        // This query runs in every process, including after a successful main-process fetch, and
        // may yield no task at all.
        TaskExecutor<MAFListResp> task2 = FriendsServiceProxy.INSTANCE.queryMafList(page, 30, "", FriendsServiceProxy.INSTANCE.getRequestId(), uid);
        if (task2 != null) {
            try {
                    // A failure while waiting is reported instead of thrown, and getResult is
                    // still read afterwards.
                    task2.await();
            } catch ( Throwable t ) {
                KotlinResultErrorReporter.report(t);
            }
        }
        if (task2 != null) {
            service = task2.getResult();
        }
        // The response, which stays null when no task was returned, is turned into a state
        // together with isExpand and eventName. It is applied to the view model, and the dismissed
        // sources are then cleared.
        RecData data = ((RecommendViewModel)task.payload).buildRecommendState(service, task.isExpand, task.eventName);
        ((RecommendViewModel)task.payload).updateState(data, task.isExpand);
        ((RecommendViewModel)task.payload).clearDismissedSources(true);
        return Unit.INSTANCE;
    }

    public static final Object logCdnCache(MultiTaskCallable task) throws JSONException {

        JSONObject jSONObject = new JSONObject();
        jSONObject.put("domain", task.eventName);
        // A null URL is replaced by an empty string before parsing, so Uri.parse is never given
        // null.
        String url = ((ApiCallResponse)task.payload).raw.url;
        if (url == null) {
            url = "";
        }
        jSONObject.put("path", Uri.parse(url).getPath());
        jSONObject.put("carrier_region", RegionHelper.getCarrierRegion());
        jSONObject.put("cdn_cache_is_login", RequestParamsHelper.isCdnCacheLogin());
        jSONObject.put("cdn_cache_strategy", RequestParamsHelper.getCdnCacheStrategy());
        // For this kind, isExpand means whether the request hit the CDN cache, sent as "1" or "0".
        jSONObject.put("hit_cdn_cache", task.isExpand ? "1" : "0");
        AppLogNewUtils.onEventV3("cdn_cache_monitor", jSONObject);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        // An unknown kind does nothing and returns null; the declared exceptions can come only
        // from kind 0 (IOException) and kind 4 (JSONException).
        switch (kind) {
            case 0:
                return saveVideosToAlbum(this);
            case 1:
                return logExpandEvent(this);
            case 2:
                return logExpandEventAlt(this);
            case 3:
                return refreshRecommend(this);
            case 4:
                return logCdnCache(this);
            default:
                return null;
        }
    }
}
