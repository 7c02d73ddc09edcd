/*
 * Holds three strings and a kind code; call() dispatches to one of six bodies. Three bodies log
 * events. One posts a runnable carrying this callable to the main thread, one starts fetching an
 * avatar when its cache file is missing, and one fetches a user profile synchronously and returns
 * it. The avatar body uses the helper's shared loading-state map, so repeated calls for the same
 * cache path start one request; unknown kinds return null.
 */
package Y;

import app.feed.AvatarHelper;
import kotlin.jvm.functions.Function1;
import app.feed.DelayedAction;
import app.feed.AppEventLogger;
import app.feed.EventParams;
import app.feed.KeyedTask;
import app.feed.MainThreadPoster;
import app.feed.MapUtils;
import app.feed.ProfileApiHolder;
import app.feed.TaskExecutor;

import com.ss.android.ugc.aweme.profile.api.ProfileApi;
import com.ss.android.ugc.aweme.profile.model.UserResponse;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import kotlin.Pair;
import kotlin.Unit;

public class ACallableS0S3000000_1 implements Callable {

    public final int kind;
    public String first;
    public String second;
    public String third;

    public ACallableS0S3000000_1(String first, String second, String third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public static final Object runOnMainThread(ACallableS0S3000000_1 callable) {
        // Posts a runnable built from this callable with kind 54 and returns at once; that work
        // runs later on the main thread.
        MainThreadPoster.post3(new ARunnableS2S0100000_1(callable, 54));
        return Unit.INSTANCE;
    }

    /**
     * third is the event name. enter_from and click_type are added only when non-null, and this
     * body returns null.
     */
    public static final Object logClickEvent(ACallableS0S3000000_1 callable) {
        EventParams params = new EventParams();
        String enterFrom = callable.first;
        if (enterFrom != null) {
            params.put("enter_from", enterFrom);
        }
        String clickType = callable.second;
        if (clickType != null) {
            params.put("click_type", clickType);
        }
        AppEventLogger.logEventV3(callable.third, params.map);
        return null;
    }

    public static final Object logLiteViewException(ACallableS0S3000000_1 callable) {
        Pair[] pairs = new Pair[3];
        String type = callable.first;
        pairs[0] = new Pair<>("type", type);
        String name = callable.second;
        pairs[1] = new Pair<>("name", name);
        String enterFrom = callable.third;
        pairs[2] = new Pair<>("enter_from", enterFrom);
        AppEventLogger.logMap("lite_view_exception", MapUtils.mapOf(pairs));
        return Unit.INSTANCE;
    }

    public static final Object loadAvatar(ACallableS0S3000000_1 callable) {
        File file = AvatarHelper.INSTANCE.getAvatarCacheFile(callable.first, callable.second);
        // A fetch is considered only when the cache file is absent or is not a regular file.
        if (!file.isFile() || !file.exists()) {
            String absolutePath = file.getAbsolutePath();
            // Starts a download only once per path
            if (!AvatarHelper.INSTANCE.getLoadingStates().containsKey(absolutePath)) {
                // The path is marked before the request is issued, so a later call for the same
                // path sees the key and skips. The KeyedTask callback receives this callable and
                // the same path, and third is passed to the helper.
                AvatarHelper.INSTANCE.getLoadingStates().put(absolutePath, true);
                AvatarHelper.INSTANCE.uploadAvatar(callable.third, true, (Function1) new DelayedAction(file, 7), (Function1) new KeyedTask(callable, absolutePath, 1));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Blocks until the profile request finishes. It returns the UserResponse only when a task
     * exists, did not fault and has a non-null result; otherwise it returns null.
     */
    public static final Object fetchUserProfile(ACallableS0S3000000_1 callable) throws InterruptedException {
        ProfileApi api = ProfileApiHolder.getProfileApi();
        String userId = callable.first;
        String secUserId = callable.second;
        String uniqueId = callable.third;
        Map<String, String> map = new LinkedHashMap<>();
        // The roles cross over: first is user_id and second is sec_user_id. LinkedHashMap keeps
        // the order sec_user_id, user_id, unique_id.
        map.put("sec_user_id", secUserId);
        map.put("user_id", userId);
        map.put("unique_id", uniqueId);
        TaskExecutor<UserResponse> userProfile = api.getUserProfile(map);
        if (userProfile != null) {
            userProfile.waitForCompletion();
        }
        if (userProfile != null && !userProfile.isFaulted() && userProfile.getResult() != null) {
            return userProfile.getResult();
        }
        return null;
    }

    public static final Object logPopFiltered(ACallableS0S3000000_1 callable) {
        EventParams params = new EventParams();
        params.put("pop_name", callable.first);
        params.put("result", callable.second);
        params.put("position", callable.third);
        AppEventLogger.logEventV3("pop_filtered_reason", params.map);
        return Unit.INSTANCE;
    }

    // Runs the body selected by kind.
    @Override
    public final Object call() throws InterruptedException {
        switch (kind) {
            case 0:
                return runOnMainThread(this);
            case 1:
                return logClickEvent(this);
            case 2:
                return logLiteViewException(this);
            case 3:
                return loadAvatar(this);
            case 4:
                return fetchUserProfile(this);
            case 5:
                return logPopFiltered(this);
            default:
                return null;
        }
    }
}
