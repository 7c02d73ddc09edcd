/*
 * Moves data between a background job and its caller through four untyped slots plus an int
 * selector. One class can fill a byte buffer from a stream and release a latch, fetch a page of
 * suggested users for a callback, start a resource load for a channel URL, hand a built-in offline
 * asset to a callback, or delegate to ACallableS0S2200000_1. call() picks the job, and each static
 * job method casts only the slots it reads, so a wrong slot type fails with ClassCastException
 * when call() runs, not at construction. Results reach the caller by mutating shared objects such
 * as the int array inside an AnimatorRef, or through callbacks.
 */
package Y;

import app.feed.AnchorLoadCallback;
import app.feed.AnimatorRef;
import app.feed.BulletUrlConfig;
import app.feed.ContextHolder;
import app.feed.DefaultServiceImpl;
import app.feed.EmptyList;
import app.feed.EntryRegistry;
import app.feed.ApiPlusExceptionReporter;
import app.feed.ExperimentHost;
import app.feed.FriendsApiProvider;
import app.feed.UrlListUtils;
import app.feed.GeckoChannel;
import app.feed.OfflineResources;
import app.feed.PageContext;
import app.feed.PopupScene;
import app.feed.RecSwitch;
import app.feed.RecUserImpressionCache;
import app.feed.RecUserReportHolder;
import app.feed.RecommendCallback;
import app.feed.RecommendData;
import app.feed.RecommendDataCache;
import app.feed.ResourceFactory;
import app.feed.ResourceLoadCallback;
import app.feed.ResourceSource;
import app.feed.TaskExecutor;
import app.feed.TimingRecord;
import app.feed.ServiceHolder;

import android.net.Uri;

import com.ss.android.ugc.aweme.api.IUltharLynxTracker;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.friends.model.MAFListJsonResponse;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

/**
 * Runs one of five tasks chosen by type. The four Object fields mean different things per task and
 * are cast inside each method, so a constructor call must put values where its task reads them.
 * Type 4 makes a profile QR code (input onSuccess, latch the uid, buffer onError, resultHolder
 * the share url). Any other type returns null.
 */
public class ACallableS0S0400000_1 implements Callable {
    /**
     * Fixed at construction. call() switches on it, so values 0 to 4 run a job and anything else
     * makes call() return null without touching the slots.
     */
    public final int type;
    public Object input;
    public Object latch;
    public Object buffer;
    public Object resultHolder;

    /**
     * The selector comes last, and the four objects are stored in argument order as input, latch,
     * buffer and resultHolder. No type is checked here.
     */
    public ACallableS0S0400000_1(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.type = i;
        this.input = obj;
        this.latch = obj2;
        this.buffer = obj3;
        this.resultHolder = obj4;
    }

    /**
     * Fills the byte array inside the buffer ref from the stream in input and records how many
     * bytes arrived in the int array inside resultHolder. It then releases the CountDownLatch held
     * in latch so a waiting thread can read both.
     */
    public static final Object readFully(ACallableS0S0400000_1 callable) {
        InputStream inputStream = (InputStream) callable.input;
        byte[] bytes = (byte[]) ((AnimatorRef) callable.buffer).element;
        int[] readCount = (int[]) ((AnimatorRef) callable.resultHolder).element;
        DefaultServiceImpl defaultServiceImpl;
        int i = 0;
        try {
            // The do-while makes at least one read and stops when the array is full or the stream
            // reports end. For example, an 8-byte array fed 5 bytes then 3 stops with i = 8, while
            // 5 bytes then -1 stops with i = 5. A zero-length array makes one read of length 0 and
            // ends with a count of 0.
            do {
                int read = inputStream.read(bytes, i, bytes.length - i);
                if (read == -1) {
                    break;
                }
                i += read;
            } while (i < bytes.length);
        } catch (Exception e) {
            // A failed read is not rethrown. The shared service gets error code 55 and a map with
            // the exception message and class, the exception is reported, and control continues
            // through finally to the latch.
            defaultServiceImpl = ServiceHolder.instance;
            defaultServiceImpl.errorCode = 55;
            Map linkedHashMap = new LinkedHashMap();
            linkedHashMap.put("feed_fallback_error_msg", String.valueOf(e.getMessage()));
            linkedHashMap.put("feed_fallback_error_type", e.getClass().toString());
            ServiceHolder.instance.fallbackErrorInfo = linkedHashMap;
            ApiPlusExceptionReporter.reportException(e, "ioexception");
        } finally {
            // the number of bytes read so far is published even when reading fails
            readCount[0] = i;
            defaultServiceImpl = ServiceHolder.instance;
            defaultServiceImpl.bytesRead = i;
        }
        ((CountDownLatch) ((AnimatorRef) callable.latch).element).countDown();
        return Unit.INSTANCE;
    }

    /**
     * Requests one page of suggested users for the scene in buffer, sending the ids in input. The
     * outcome goes to the RecommendCallback in resultHolder, and the map in latch is stored
     * alongside the result.
     */
    public static final Object fetchMafList(ACallableS0S0400000_1 callable) {
        // An empty set is sent as an empty string rather than being passed to the joiner.
        String join = ((Set) callable.input).isEmpty() ? "" : UrlListUtils.joinToString((Set) callable.input, ",", "[", "]", 0, null, null, 56);
        // The page size is 10, raised to 30 when the scene is AFTER_PERMISSION_POP_UP.
        int i = 10;
        if (((PopupScene) callable.buffer) == PopupScene.AFTER_PERMISSION_POP_UP) {
            i = 30;
        }
        // RecSwitch decides which store supplies the impression ids. The same switch decides which
        // store is cleared after a handled response, so the two stay paired.
        String impressionIds = RecSwitch.isEnabled() ? RecUserImpressionCache.getImpressionIds() : RecUserReportHolder.reporter.buildPendingIds();
        int code = ((PopupScene) callable.buffer).code;
        TaskExecutor<MAFListJsonResponse> mafList = FriendsApiProvider.getFriendsApi().getMAFList(code, i, "", impressionIds, join, "");

        try {
            if (mafList != null) {
                // Blocks this thread until the request completes. An exception from waiting or
                // from the request goes to the catch below.
                mafList.await();
            }
            MAFListJsonResponse response = mafList == null ? null : mafList.getResult();
            // A missing task or an empty result cancels the callback and returns 0 without
            // clearing the impression store.
            if (response == null) {
                ((RecommendCallback) callable.resultHolder).onCancel();
                if (mafList != null) {
                    mafList.getResult();
                }
                return 0;
            }
            List<Map<String, Object>> list = response.users;
            // A null users list invokes no callback but still clears impressions and returns Unit.
            // An empty list calls onSuccess with no key, while a non-empty list is cached and its
            // key is passed to onError.
            if (list != null) {
                if (list.isEmpty()) {
                    ((RecommendCallback) callable.resultHolder).onSuccess();
                } else {
                    PopupScene pageType = (PopupScene) callable.buffer;
                    Map map = (Map) callable.latch;
                    pageType.name();
                    List<Map<String, Object>> currentUsers = response.users;
                    if (currentUsers != null) {
                        currentUsers.size();
                    }
                    // The list is handed to the friends tab before being stored under users, and
                    // the payload gets log_pb only when the response carries one, reduced to
                    // impr_id.
                    Map linkedHashMap = new LinkedHashMap();
                    List userList = response.users;
                    if (userList == null) {
                        userList = EmptyList.INSTANCE;
                    }
                    ExperimentHost.INSTANCE.getFriendsTab().onListLoaded(userList);
                    linkedHashMap.put("users", userList);
                    linkedHashMap.put("next_page_token", response.nextPageToken);
                    linkedHashMap.put("has_more", response.hasMore);
                    LogPbBean logPbBean = response.logPb;
                    Map logPbMap;
                    if (logPbBean == null) {
                        logPbMap = null;
                    } else {
                        logPbMap = new LinkedHashMap();
                        String str = logPbBean.imprId;
                        logPbMap.put("impr_id", str);
                    }
                    if (logPbMap != null) {
                        linkedHashMap.put("log_pb", logPbMap);
                    }
                    // Overwrites the has_more taken from the response, so the after-permission
                    // scene is always presented as having no further page.
                    if (pageType == PopupScene.AFTER_PERMISSION_POP_UP) {
                        linkedHashMap.put("has_more", false);
                    }
                    // the result is cached under a fresh key that is handed to the callback
                    String key = String.valueOf(RecommendDataCache.counter.incrementAndGet());
                    RecommendDataCache.getCache().put(key, new RecommendData(key, pageType, linkedHashMap, map));
                    ((RecommendCallback) callable.resultHolder).onError(key);
                }
            }
            // Reached for every non-null response, including one whose users list is null.
            if (RecSwitch.isEnabled()) {
                RecUserImpressionCache.clearImpressions();
            } else {
                RecUserReportHolder.reporter.clearPending();
            }
            return Unit.INSTANCE;
        } catch (Exception e) {
            ((RecommendCallback) callable.resultHolder).onCancel();
            e.getMessage();
            return 0;
        }
    }

    /**
     * Starts loading the URL of the GeckoChannel in latch through the configured loader. Both
     * callbacks receive this callable along with the page's tracker, and the first also receives
     * the timing record.
     */
    public static final Object loadUri(ACallableS0S0400000_1 callable) throws FileNotFoundException, InterruptedException, JSONException {
        // The container uuid is used only if it is a String. Any other type or a missing key
        // becomes "", which is still looked up in the registry.
        Object uuid = ((GeckoChannel) callable.latch).extras.get("rl_container_uuid");
        if (!(uuid instanceof String)) {
            uuid = null;
        }
        String str = (String) uuid;
        if (str == null) {
            str = "";
        }
        PageContext entry = EntryRegistry.getEntry(str);
        // Both services are optional. With no registered entry, or a service the entry does not
        // provide, the matching step below is skipped and null is passed to the callbacks.
        TimingRecord timingRecord = entry != null ? (TimingRecord) entry.getService(TimingRecord.class) : null;
        IUltharLynxTracker iUltharLynxTracker = entry == null ? null : (IUltharLynxTracker) entry.getService(IUltharLynxTracker.class);
        Uri parse = Uri.parse(((GeckoChannel) callable.latch).url);
        // endMs is stamped and load start is reported just before the hand-off to the loader, so
        // both record when the request was issued.
        if (timingRecord != null) {
            timingRecord.endMs = System.currentTimeMillis();
        }
        if (iUltharLynxTracker != null) {
            iUltharLynxTracker.onLoadStart(System.currentTimeMillis());
        }
        Uri uri = parse;
        // The same parsed Uri is passed as both of the first two arguments.
        BulletUrlConfig.getSettings().getLoader().load(parse, uri, new ResourceLoadCallback(callable, timingRecord, iUltharLynxTracker), (Function1) new AnchorLoadCallback(callable, iUltharLynxTracker, 41));
        return Unit.INSTANCE;
    }

    /**
     * Opens the offline asset named by the string in the latch ref, using the context in input. It
     * wraps the asset with the Uri in resultHolder as a BUILTIN resource and passes the result to
     * the Function1 in buffer on this same thread.
     */
    public static final Object wrapStreamCallback(ACallableS0S0400000_1 callable) throws InterruptedException {
        Function1 function1 = (Function1) callable.buffer;
        Object wrapStream = ResourceFactory.wrapStream((Uri) callable.resultHolder, OfflineResources.openOfflineAsset(((ContextHolder) callable.input).context, (String) ((AnimatorRef) callable.latch).element), ResourceSource.BUILTIN);
        function1.invoke(wrapStream);
        return Unit.INSTANCE;
    }

    @Override
    public final Object call() throws FileNotFoundException, InterruptedException, JSONException {
        switch (this.type) {
            case 0:
                return readFully(this);
            case 1:
                return fetchMafList(this);
            case 2:
                return loadUri(this);
            case 3:
                return wrapStreamCallback(this);
            case 4:
                // ProfileServiceImpl.submitWithCallbacks(uid, shareUrl, onError, onSuccess): the
                // profile QR code, built by the same share-link task the tree keeps in
                // ACallableS0S2200000_1 (type 4, same argument order: onSuccess, uid, onError, shareUrl).
                return new ACallableS0S2200000_1(this.input, (String) this.latch, this.buffer, (String) this.resultHolder, 4).call();
            // Any type outside 0 to 4 runs no job and yields null.
            default:
                return null;
        }
    }
}
