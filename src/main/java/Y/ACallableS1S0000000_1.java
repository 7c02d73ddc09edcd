/*
 * Runs one of nine unrelated tasks chosen by kind: registering a network observer, exporting and
 * uploading config values, checking policy popups, adding a foreground observer, refreshing
 * contact relations, preloading Lynx pages, preparing the lobby login, loading profile data and
 * checking whether a bubble may show. kind is the only field, so every body works from static and
 * singleton state rather than captured values. Kind 1 waits on an upload task with a 10-second
 * bound and may throw JSONException or InterruptedException, which call() passes on. The other
 * bodies return Unit.INSTANCE, 0, a Boolean or null.
 */
package Y;

import app.feed.ActivityTracker;
import app.feed.AppEnvironmentHolder;
import app.feed.BubbleManager;
import app.feed.ConfigBuilder;
import app.feed.DeclaredConfigRegistry;
import app.feed.ConfigSnapshot;
import app.feed.ConfigValueReader;
import app.feed.ContactPermissionChecker;
import app.feed.ContactPlatform;
import app.feed.ContactRelationCache;
import app.feed.CreativeTaskContinuation;
import app.feed.DeferredInitializer;
import app.feed.ErrorResult;
import app.feed.ContactRelationRefreshPreStep;
import app.feed.FeedbackUlSettings;
import app.feed.FetchRuntimeBehaviorMethod;
import app.feed.PathFileUtils;
import app.feed.FindFriendsRequest;
import app.feed.BubbleCheckLock;
import app.feed.LaunchType;
import app.feed.LifecycleCallbackAdapter;
import app.feed.LoginRegistrar;
import app.feed.MetadataLoader;
import app.feed.PanelDispatcher;
import app.feed.PolicyPopupManager;
import app.feed.PopupCallback;
import app.feed.PopupCallbacks;
import app.feed.ProfileRepository;
import app.feed.RecommendCheckUtil;
import app.feed.RecommendTracker;
import app.feed.RelationAuthCheck;
import app.feed.RelationStateCache;
import app.feed.ResultHolder;
import app.feed.ResultErrorUtils;
import app.feed.SceneSource;
import app.feed.AuthRequest;
import app.feed.TaskExecutor;
import app.feed.ThreadPools;
import app.feed.TimeOffset;

import android.os.SystemClock;

import com.bytedance.ies.abmock.ConfigItem;
import com.bytedance.keva.KevaImpl;
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;
import com.ss.android.ugc.aweme.legoImpl.task.LynxPagePreloadTask;
import com.ss.android.ugc.aweme.login.TPLoginServiceImpl;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.mini_lobby.LobbyService;
import com.ss.android.ugc.aweme.utils.NetworkObserverServiceImpl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ACallableS1S0000000_1 implements Callable {
    // Selects which of the merged lambda bodies call() runs.
    public final int kind;

    /**
     * Values 0 to 8 pick a body; any other value makes call() return null without doing anything.
     */
    public ACallableS1S0000000_1(int i) {
        this.kind = i;
    }

    /**
     * Holds the BubbleCheckLock.INSTANCE monitor during the check. This keeps it from overlapping
     * other blocks synchronized on that object.
     */
    public static Boolean canShowBubbleLocked() {
        Boolean canShow;
        synchronized (BubbleCheckLock.INSTANCE) {
            canShow = BubbleManager.Companion.canShowBubble();
        }
        return canShow;
    }

    public static final Object registerNetworkObserver(ACallableS1S0000000_1 callable) {
        // The observer is a ConfigSnapshot built from a ConfigBuilder that carries the application
        // context and a fresh LifecycleCallbackAdapter as listener.
        LifecycleCallbackAdapter listener = new LifecycleCallbackAdapter();
        ConfigBuilder builder = new ConfigBuilder();
        builder.context = AppEnvironmentHolder.application;
        builder.listener = listener;
        ConfigSnapshot snapshot = new ConfigSnapshot(builder);
        NetworkObserverServiceImpl.getInstance().addObserver(snapshot);
        return null;
    }

    public static final Object uploadConfigSettings(ACallableS1S0000000_1 callable) throws JSONException, InterruptedException {
        // When the settings switch is off, nothing is read or written and the string "null" is
        // returned.
        if (FeedbackUlSettings.isEnabled()) {
            Map<String, ConfigItem> items = DeclaredConfigRegistry.items;
            JSONArray array = new JSONArray();
            // Each declared key becomes one JSON object with abKey, filedTypedName and value. A
            // key whose ConfigItem is missing is skipped, but only after its value has been read.
            for (String key : items.keySet()) {
                JSONObject obj = new JSONObject();
                // init runs before every read, not once before the loop.
                ConfigValueReader.init();
                Object value = ConfigValueReader.readValue(key, true);
                ConfigItem item = items.get(key);
                if (item == null) {
                    continue;
                }
                obj.put("abKey", key);
                obj.put("filedTypedName", item.type.toString());
                // A null value and the string "null" are both written as "null", so the exported
                // JSON cannot tell them apart.
                if (value == null || value.equals("null")) {
                    obj.put("value", "null");
                } else {
                    obj.put("value", value.toString());
                }
                array.put(obj);
            }
            String config_params = array.toString();
            // A write failure is printed and no upload runs; a failed task's result is returned.
            try {
                File sd_card = FetchRuntimeBehaviorMethod.getCacheDirectory(AppEnvironmentHolder.application);
                File save_file = new File(sd_card, "configXSettings");
                // FileOutputStream replaces any earlier contents with the full JSON array, and
                // try-with-resources closes the three streams in reverse order.
                if (!save_file.exists()) {
                    save_file.createNewFile();
                }
                try (FileOutputStream output_stream = new FileOutputStream(save_file);
                     OutputStreamWriter writer = new OutputStreamWriter(output_stream);
                     BufferedWriter buffered_writer = new BufferedWriter(writer)) {
                    buffered_writer.write(config_params);
                }
            } catch (IOException e) {
                e.printStackTrace();
                return TaskExecutor.failed(new IllegalStateException(e)).getResult();
            }
            // The path is rebuilt from the same cache directory and file name used for the write,
            // so it names the file just written.
            File cacheDir = FetchRuntimeBehaviorMethod.getCacheDirectory(AppEnvironmentHolder.application);
            String configPath = new File(cacheDir, "configXSettings").getAbsolutePath();
            TaskExecutor uploadTask;
            if (!PathFileUtils.isValidPath(configPath)) {
                // An invalid path gives a failed task with an empty message, and that task is
                // still waited on and its result returned below.
                uploadTask = TaskExecutor.failed(new IllegalStateException(""));
            } else {
                ResultHolder resultHolder = new ResultHolder<>();
                CreativeToolUploadApi uploader = CreativeToolUploadApi.Companion.getInstance();
                TaskExecutor authKeyTask;
                TaskExecutor continuation;
                // The continuation is chained only when both an uploader instance and its auth-key
                // task exist. Otherwise the missing-key error is set on resultHolder, and its task
                // is what gets waited on.
                if (uploader != null && (authKeyTask = uploader.getAuthKey()) != null) {
                    continuation = authKeyTask.continueWith(new CreativeTaskContinuation(resultHolder, configPath, 0));
                } else {
                    continuation = null;
                }
                if (continuation == null) {
                    resultHolder.setError(new Exception("Failed Upload Config: NO sdkV4AuthKey"));
                }
                uploadTask = resultHolder.task;
            }
            uploadTask.waitFor(10L, TimeUnit.SECONDS);
            return uploadTask.getResult();
        }
        return "null";
    }

    public static final Object checkPolicyPopups(ACallableS1S0000000_1 callable) {
        PolicyPopupManager.INSTANCE.checkPopups();
        return Unit.INSTANCE;
    }

    public static final Object addForegroundObserver(ACallableS1S0000000_1 callable) {
        ActivityTracker.foregroundObservers.add(new AwS2S0000000_1(2));
        return null;
    }

    public static final Object refreshContactRelation(ACallableS1S0000000_1 callable) {
        // The pre-step is handed to the thread pool without being waited on, so it runs alongside
        // the checks below.
        TaskExecutor.execute(ContactRelationRefreshPreStep.executor, ThreadPools.get(), null);
        if (MetadataLoader.ensureDownloaded("scene_interval")) {
            String uid = AccountManager.getInstance().getUid();
            // Nothing is sent unless the scene_interval metadata is available, the uid is
            // non-empty and relation auth is enabled.
            if (uid != null && uid.length() != 0 && RelationAuthCheck.isRelationAuthEnabled()) {
                ContactRelationCache cache = RelationStateCache.getInstance(uid);
                if (RecommendCheckUtil.check(ContactPermissionChecker.INSTANCE, uid)) {
                    // elapsed adds TimeOffset.timestamp to the current time before subtracting the
                    // stored upload time, which counts as 0 when absent; that time is only read
                    // here.
                    long lastUploadTime = cache.repo.getLong(cache.uploadTimeKey, 0L);
                    long elapsed = System.currentTimeMillis() + TimeOffset.timestamp - lastUploadTime;
                    // On the first pass the flag is stored and the request goes ahead. Later
                    // passes go ahead only once elapsed reaches 14 days, which is 1,209,600,000
                    // ms: a stored time 3 days back returns early, while one 15 days back
                    // proceeds.
                    if (cache.repo.getBoolean(cache.uploadedFlagKey, false)) {
                        // Already flagged: skip until 14 days have passed.
                        if (elapsed < TimeUnit.DAYS.toMillis(14L)) {
                            return Unit.INSTANCE;
                        }
                    } else {
                        cache.repo.storeBoolean(cache.uploadedFlagKey, true);
                    }
                    SceneSource refreshTrigger = SceneSource.INSTANCE;
                    AuthRequest findRequest = new AuthRequest(ContactPlatform.INSTANCE, uid, refreshTrigger);
                    FindFriendsRequest request = new FindFriendsRequest(findRequest, false, false, LaunchType.COLD_START, 6);
                    PopupCallback popupCallback = PopupCallbacks.wrap((kotlin.jvm.functions.Function1) new PanelDispatcher(15));
                    // The find-friends request for the contact platform, with cold-start launch
                    // type, is passed with the PanelDispatcher-backed popup callback to
                    // RecommendTracker.logger.log.
                    RecommendTracker.logger.log(request, popupCallback);
                }
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object preloadLynxPages(ACallableS1S0000000_1 callable) {
        LynxPagePreloadTask.RealPreloadLynxPageTask.preload();
        return Unit.INSTANCE;
    }

    public static final Object prepareLobbyLogin(ACallableS1S0000000_1 callable) {
        LobbyService.getInstance().isLobbyEnabled();
        LoginRegistrar.registerOnce();
        LobbyService.getInstance().releaseLobby();
        DeferredInitializer.showLoginIfBlocked();
        TPLoginServiceImpl.getInstance().getLoginDelegate().handlePlatform("vk");
        // The dialog-shown flag is stored only after every earlier step returns, so an exception
        // from any of them leaves it unset.
        KevaImpl.getRepo("REPO_NAME_LOGIN_MANAGER", 0).storeBoolean("LOGIN_DIALOG_HAS_SHOW", true);
        return Unit.INSTANCE;
    }

    public static final Object loadProfileData(ACallableS1S0000000_1 callable) {
        Object firstResult;
        // Each load has its own try, so a failure in loadCachedUser is held as an ErrorResult and
        // loadCreationSettings still runs; the method returns 0 either way.
        try {
            ProfileRepository.INSTANCE.loadCachedUser();
            SystemClock.elapsedRealtime();
            firstResult = 0;
        } catch (Throwable t) {
            firstResult = new ErrorResult(t);
        }
        Throwable firstCause = ResultErrorUtils.getError(firstResult);
        if (firstCause != null) {
            firstCause.getMessage();
        }
        SystemClock.elapsedRealtime();
        Object secondResult;
        try {
            ProfileRepository.INSTANCE.loadCreationSettings();
            SystemClock.elapsedRealtime();
            secondResult = 0;
        } catch (Throwable t) {
            secondResult = new ErrorResult(t);
        }
        Throwable secondCause = ResultErrorUtils.getError(secondResult);
        if (secondCause != null) {
            secondCause.getMessage();
        }
        SystemClock.elapsedRealtime();
        return 0;
    }

    public static final Object canShowBubble(ACallableS1S0000000_1 callable) {
        // Goes through canShowBubbleLocked so that the check runs while the BubbleCheckLock
        // monitor is held.
        return canShowBubbleLocked();
    }

    @Override
    public final Object call() throws JSONException, InterruptedException {
        switch (this.kind) {
            case 0:
                return registerNetworkObserver(this);
            case 1:
                return uploadConfigSettings(this);
            case 2:
                return checkPolicyPopups(this);
            case 3:
                return addForegroundObserver(this);
            case 4:
                return refreshContactRelation(this);
            case 5:
                return preloadLynxPages(this);
            case 6:
                return prepareLobbyLogin(this);
            case 7:
                return loadProfileData(this);
            case 8:
                return canShowBubble(this);
            default:
                return null;
        }
    }
}
