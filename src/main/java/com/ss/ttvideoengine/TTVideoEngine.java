/*
 * Facade for one video engine, and a hub for process-wide settings. Each constructor builds its
 * delegate through the static factory, and most instance methods pass straight to that delegate;
 * the factory returns null while LI is 1, so key 684 has to be set before an engine is built to
 * affect it. Static setters route keyed values to PlaybackConfigHolder, GlobalPlayerOptions, the
 * bitrate loader (kept in pending maps until its native library loads) or the DataLoaderHelper at
 * PlayerMonitor.helper, which also serves the preload and miss-reason calls. As a DataSink the
 * engine also remembers the last url or keyed source it was given.
 */
package com.ss.ttvideoengine;

import app.feed.PlayerAppInfo;
import app.feed.AppInfoHolder;
import app.feed.BitrateHelper;
import app.feed.FirstFrameCallback;
import app.feed.BoolCallback;
import app.feed.BufferListener;
import app.feed.PlaybackConfigHolder;
import app.feed.CpuMonitor;
import app.feed.CustomPreloadItem;
import app.feed.DataSink;
import app.feed.PlayerThreadUtils;
import app.feed.EngineInfoCallback;
import app.feed.EngineExtension;
import app.feed.EngineGroupEntry;
import app.feed.EngineListener;
import app.feed.ErrorEvent;
import app.feed.EventObserver;
import app.feed.FlagUtils;
import app.feed.GlobalPlayerOptions;
import app.feed.KeyConstants;
import app.feed.KeyHolder;
import app.feed.LoaderValues;
import app.feed.LockStrategy;
import app.feed.VideoEngineLogger;
import app.feed.NetClient;
import app.feed.PlaybackCallback;
import app.feed.BitrateHelperHolder;
import app.feed.PlayerListener;
import app.feed.PlayerMonitor;
import app.feed.PlayerSettings;
import app.feed.PlayerStatistics;
import app.feed.PreloadHolder;
import common.PreloadItemInfo;
import app.feed.PreloadTaskItem;
import app.feed.ResolutionProvider;
import app.feed.DataSourceUrlEntry;
import app.feed.StateObserver;
import app.feed.StreamSelector;
import app.feed.StringSupplier;
import app.feed.VideoEngineBackgroundExecutor;
import app.feed.TrackInfo;
import app.feed.VideoCustomInfoKey;
import app.feed.VideoEngineApi;
import app.feed.VideoEngineCallback;
import app.feed.VideoInfoListener;
import app.feed.VideoModelTask;
import app.feed.VideoSource;
import app.feed.VideoStreamInfo;
import app.feed.VideoStreamListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.android.ugc.aweme.player.sdk.impl.EngineVoiceCallback;
import com.ss.mediakit.medialoader.AVMDLDataLoaderConfigure;
import com.ss.ttm.player.AVThreadPool;
import com.ss.ttm.player.LoadControl;
import com.ss.ttm.player.PlaybackParams;
import com.ss.ttm.player.TraitObject;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class TTVideoEngine implements VideoEngineApi, DataSink {
    public static int[] LB;
    public static boolean LBL;
    public static int LC = 500;
    public static int LCC = 100;
    public static int LCCII;
    /**
     * Written by key 112 in LC(int, int): 2 for a positive value, 1 for zero or a negative one.
     */
    public static int LCI;
    public static int LD;
    /**
     * Written by key 750, which may also write 1 to GlobalPlayerOptions 1365.
     */
    public static int LF;
    public static int LFF;
    /**
     * Starts true; key 969 keeps it true only for a value of exactly 1, so 2 turns it false.
     */
    public static boolean LFFFF = true;
    public static int LFFL;
    /**
     * Starts at 1 and is replaced by whatever key 1226 sends, with no range check.
     */
    public static int LFFLLL = 1;
    public static boolean LFI;
    public static volatile boolean LFLL;
    /**
     * Written by key 684; the factory returns null while it equals 1, and engines built before the
     * change keep their delegate.
     */
    public static int LI;
    /**
     * Last value sent for key 748; while it is nonzero, key 750 no longer writes 1 to
     * GlobalPlayerOptions 1365.
     */
    public static int LICI;
    /**
     * Target of the forwarding methods; assigned once in the constructors from the static factory,
     * so it is null when LI was 1 at that moment.
     */
    public final VideoEngineApi L;

    /**
     * Returns a positive miss reason from the helper, or 0. The helper's LIII is locked with
     * DEFAULT before the lookup and unlocked with the same strategy afterwards; any Throwable from
     * the lookup is caught and ignored, so the unlock still runs and the caller gets 0 or the
     * positive value found.
     */
    public static long L(int type, String key, String author, String cacheKey) {
        long reason = 0L;
        DataLoaderHelper helper = PlayerMonitor.helper;
        helper.LIII.L(LockStrategy.DEFAULT);
        try {
            AVMDLDataLoaderConfigure configure = helper.LFFFF;
            // The lookup needs helper.LFF and, when a configure exists, a nonzero
            // mEnableMissReason; otherwise the method returns 0.
            if (helper.LFF != null && (configure == null || configure.mEnableMissReason != 0)) {
                long missReason;
                if (type == 0) {
                    // Type 0 resolves the key through PlayerThreadUtils first. A key that resolves to
                    // null skips the lookup and leaves 0.
                    key = PlayerThreadUtils.resolveKey(helper.LFFL, key);
                    if (key != null) {
                        // The group id replaces the file key when group ids are enabled
                        if (configure == null || configure.mEnableUseGroupId <= 0 || TextUtils.isEmpty(cacheKey)) {
                            cacheKey = author;
                        }
                        missReason = helper.LFF.getMissReason(key, cacheKey);
                        // Only a positive result is kept; zero or a negative answer leaves the 0
                        // set at the start.
                        if (missReason > 0) {
                            reason = missReason;
                        }
                    }
                } else if (type == 1 && key != null) {
                    // E.g. with mEnableUseGroupId 1 and cacheKey "g1" the lookup uses "g1"; with
                    // an empty cacheKey, a flag of 0 or no configure it uses author.
                    if (configure == null || configure.mEnableUseGroupId <= 0 || TextUtils.isEmpty(cacheKey)) {
                        cacheKey = author;
                    }
                    missReason = helper.LFF.getMissReason(key, cacheKey);
                    if (missReason > 0) {
                        reason = missReason;
                    }
                }
            }
        } catch (Throwable th) {
        }
        // The unlock pairs with the lock above and must use the same strategy.
        helper.LIII.LBL(LockStrategy.DEFAULT);
        return reason;
    }

    /**
     * Returns null while LI is 1 (key 684); otherwise a new TTVideoEngineImpl that gets the facade
     * as its last argument.
     */
    public static VideoEngineApi L(Context context, int mediaType, Map map, TTVideoEngine tTVideoEngine) {
        if (LI == 1) {
            return null;
        }
        return new TTVideoEngineImpl(context, mediaType, map, tTVideoEngine);
    }

    /**
     * Preloads a list of tasks. A null list does nothing, and a null sceneId takes the scene the
     * shared PreloadHolder config last moved to. Only VideoModelTask items that are not CustomPreloadItem are
     * preloaded. Other items are skipped silently.
     */
    public static void L(List<PreloadTaskItem> mediaList, String sceneId) {
        DataLoaderHelper helper = PlayerMonitor.helper;
        // A null list returns without logging; an empty list only logs a size of 0.
        if (mediaList != null) {
            if (sceneId == null) {
                sceneId = PreloadHolder.preloadConfig.currentScene;
            }
            VideoEngineLogger.info("DataLoaderHelper", "[preload] add preload  mediaList ,size = " + mediaList.size() + "sceneId = " + sceneId);
            for (int i = 0; i < mediaList.size(); i++) {
                PreloadTaskItem item = mediaList.get(i);
                // The scene is written on every item, including ones skipped below.
                item.sceneId = sceneId;
                if (!(item instanceof CustomPreloadItem) && item instanceof VideoModelTask) {
                    // isLast goes by position in the whole list, so no task gets it when the last
                    // item is not a VideoModelTask, and an invalid last task gets it but is then
                    // skipped.
                    if (i == mediaList.size() - 1) {
                        ((VideoModelTask) item).isLast = true;
                    }
                    VideoModelTask task = (VideoModelTask) item;
                    // Live sources (sourceType 1) skip the model and video id checks.
                    if (task != null && task.sourceType == 1) {
                        VideoEngineLogger.info("DataLoaderHelper", "[preload] live model, valid.");
                    } else {
                        // An item missing its model or params reports PreloadItemInfo(3) to its
                        // listener, if it has one, and the loop goes on to the next item.
                        if (task == null || task.videoModel == null || task.params == null) {
                            VideoEngineLogger.error("DataLoaderHelper", "[preload] videoModel input invalid");
                            if (task != null && task.listener != null) {
                                PreloadItemInfo info = new PreloadItemInfo(3);
                                new ErrorEvent("kTTVideoErrorDomainDataLoaderPreload", -100001);
                                task.listener.preloadItemInfo(info);
                            }
                            continue;
                        }
                        // The model's string value 2 must be non-empty; an empty one is reported
                        // the same way as a missing model.
                        if (TextUtils.isEmpty(task.videoModel.getStringValue(2))) {
                            VideoEngineLogger.error("DataLoaderHelper", "[preload] videoId invalid.");
                            if (task.listener != null) {
                                PreloadItemInfo info = new PreloadItemInfo(3);
                                new ErrorEvent("kTTVideoErrorDomainDataLoaderPreload", -100001);
                                task.listener.preloadItemInfo(info);
                            }
                            continue;
                        }
                    }
                    String taskSceneId = task.sceneId;
                    // Hand the work to the dispatcher when one is set
                    if (helper.LIIJILLL != null) {
                        ArrayList<Object> arguments = new ArrayList<>();
                        arguments.add(helper);
                        arguments.add(task);
                        arguments.add(taskSceneId);
                        // The dispatcher gets helper, task and scene in this order with code 111;
                        // without a dispatcher, helper.L(task, scene) runs on the caller's thread.
                        helper.LIIJILLL.L(arguments, 111);
                    } else {
                        helper.L(task, taskSceneId);
                    }
                }
            }
        }
    }

    /**
     * Sets the executor for VideoEngineBackgroundExecutor. LB(ExecutorService) sets the player's AVThreadPool
     * instead.
     */
    public static void L(ExecutorService threadPool) {
        VideoEngineLogger.info("TTVideoEngine", "set threadpool");
        VideoEngineBackgroundExecutor.setExecutor(threadPool);
    }

    /**
     * Long settings. 217 and 745 are stored on PlaybackConfigHolder. 4300 and 4301 update slots 0 and 1,
     * and raise updated only when updateIfChanged reports a change; updated is never cleared here.
     * All other keys go to the helper.
     */
    public static void LB(int key, long value) {
        if (key == 217) {
            PlaybackConfigHolder.config.key217Value = value;
        } else if (key == 745) {
            PlaybackConfigHolder.config.key745Value = value;
        } else if (key == 4300) {
            if (PlaybackConfigHolder.config.updateIfChanged(0, value)) {
                PlaybackConfigHolder.config.updated = true;
            }
        } else if (key == 4301) {
            if (PlaybackConfigHolder.config.updateIfChanged(1, value)) {
                PlaybackConfigHolder.config.updated = true;
            }
        } else {
            PlayerMonitor.helper.L(key, value);
        }
    }

    /**
     * Asks the helper's LC first and falls back to its LFF only when that returns 0, so a nonzero
     * first answer always wins.
     */
    public static long LF(String key) {
        long reason = PlayerMonitor.helper.LC(key);
        if (reason == 0) {
            return PlayerMonitor.helper.LFF(key);
        }
        return reason;
    }

    /**
     * Every key goes to the loader's businessEvent, except 31224 when the helper has a dispatcher:
     * then helper and value are queued with code 118 and the method returns without calling the
     * loader.
     */
    public static void LB(int key, String value) {
        if (31224 == key) {
            DataLoaderHelper helper = PlayerMonitor.helper;
            if (helper.LIIJILLL != null) {
                ArrayList<Object> arguments = new ArrayList<>();
                arguments.add(helper);
                arguments.add(value);
                helper.LIIJILLL.L(arguments, 118);
                return;
            }
            BitrateHelperHolder.instance.getLoader().businessEvent(31224, value);
        } else {
            BitrateHelperHolder.instance.getLoader().businessEvent(key, value);
        }
    }

    public static void LB(ExecutorService threadPool) {
        VideoEngineLogger.info("TTVideoEngine", "set player threadpool");
        AVThreadPool.setExecutorInstance(threadPool);
    }

    /**
     * Keys strictly between 50000 and 60000 go to the loader if its native library has loaded, or
     * are kept in pendingStringValues if not; every key, in range or not, is also passed to the
     * helper. E.g. 50001 before the load is kept and sent to the helper.
     */
    public static void LBL(int key, String value) {
        if (key > 50000 && key < 60000) {
            BitrateHelper bitrateHelper = BitrateHelperHolder.instance;
            if (bitrateHelper.getLoader().isLoadLibrarySucceed()) {
                bitrateHelper.getLoader().setStringValue(key, value);
            } else {
                bitrateHelper.pendingStringValues.put(key, value);
            }
        }
        PlayerMonitor.helper.L(key, value);
        // Key 122 is also stored on the shared PlayerAppInfo and, once the loader has started
        // (mDidStart), sent as business event 31207; before the start only the stored value
        // changes.
        if (key == 122) {
            PlayerAppInfo appInfo = AppInfoHolder.instance;
            appInfo.value = value;
            if (BitrateHelperHolder.instance.getLoader().mDidStart) {
                BitrateHelperHolder.instance.getLoader().businessEvent(31207, appInfo.value);
            }
        }
    }

    /**
     * Routes a global int setting by key. Listed keys store the value in one place and return;
     * unlisted keys fall to default, which passes them to the helper and may also reach the
     * loader.
     */
    public static void LC(int key, int value) {
        VideoEngineLogger.info("TTVideoEngine", "TTVideoEngine.setIntValue key=" + key + " value=" + value);
        switch (key) {
            // 719 and 1076 are logged above and then ignored.
            case 719:
            case 1076:
                return;
            case 720:
                PlaybackConfigHolder.config.key720Value = value;
                return;
            // 960 and 961 keep the value in a static field and copy it into GlobalPlayerOptions
            // under a different key.
            case 960:
                LCI = value;
                GlobalPlayerOptions.set(1015, value);
                return;
            case 961:
                LD = value;
                GlobalPlayerOptions.set(1016, value);
                return;
            // 966 and 967 turn a positive value into true, and zero or a negative one into false.
            case 966:
                VideoEngineBackgroundExecutor.key966Enabled = value > 0;
                return;
            case 967:
                VideoEngineBackgroundExecutor.setEnabled(value > 0);
                return;
            case 1075:
                PlaybackConfigHolder.config.key1075Value = value;
                return;
            // 34 is both stored on the config and passed to the helper.
            case 34:
                PlaybackConfigHolder.config.key34Value = value;
                PlayerMonitor.helper.L(key, value);
                return;
            // The helper gets a clamped value: a positive one passes through, zero or a negative
            // one is sent as 0. E.g. -5 sends 0 and sets LCCII to 1.
            case 112:
                if (value > 0) {
                    LCCII = 2;
                    PlayerMonitor.helper.L(112, value);
                    return;
                }
                LCCII = 1;
                PlayerMonitor.helper.L(112, 0);
                return;
            case 672:
                VideoEngineLogger.info("TTVideoEngine", "do set static render type, value = " + value);
                PlaybackConfigHolder.config.renderType = value;
                return;
            case 674:
                VideoEngineLogger.info("TTVideoEngine", "enable https for fetch");
                FlagUtils.httpsEnabled = value;
                return;
            // 676 is not stored: it is sent at once as loader business event 1002, with no check
            // on whether the loader has started.
            case 676:
                BitrateHelperHolder.instance.getLoader().businessEvent(1002, value);
                return;
            // Only LI changes; engines built afterwards by the factory see it, existing ones keep
            // their delegate.
            case 684:
                LI = value;
                return;
            case 689:
                VideoEngineLogger.info("TTVideoEngine", "do set static enable cpp opt bvc1, value = " + value);
                PlaybackConfigHolder.config.cppOptBvc1 = value;
                return;
            case 702:
                PlaybackConfigHolder.config.key702Value = value;
                return;
            case 737:
                PlaybackConfigHolder.config.key737Value = value;
                return;
            // 748 and 750 share GlobalPlayerOptions 1365: a nonzero 748 writes 0, and a nonzero
            // 750 writes 1 only while LICI is 0. A 748 of 0 writes nothing, so an earlier 1 from
            // 750 stays in place.
            case 748:
                LICI = value;
                if (value != 0) {
                    GlobalPlayerOptions.set(1365, 0);
                }
                return;
            case 750:
                LF = value;
                if (value != 0 && LICI == 0) {
                    GlobalPlayerOptions.set(1365, 1);
                }
                return;
            // 751 is stored on the config and also handed to the helper's LIII through LCC.
            case 751:
                PlaybackConfigHolder.config.key751Value = value;
                PlayerMonitor.helper.LIII.LCC(value);
                return;
            case 752:
                PlaybackConfigHolder.config.key752Value = value;
                return;
            case 964:
                LFF = value;
                return;
            // 969, 971, 972 and 974 become true only for exactly 1.
            case 969:
                LFFFF = value == 1;
                return;
            case 971:
                CpuMonitor.key971Enabled = value == 1;
                return;
            case 972:
                CpuMonitor.key972Enabled = value == 1;
                return;
            case 973:
                LFFL = value;
                return;
            case 974:
                LFI = value == 1;
                return;
            case 975:
                GlobalPlayerOptions.set(1356, value);
                return;
            case 1226:
                LFFLLL = value;
                return;
            case 1501:
                PlaybackConfigHolder.config.key1501Value = value;
                return;
            // From here to 4311 each key is stored in GlobalPlayerOptions under a different
            // number, e.g. 1801 becomes 1306.
            case 1801:
                GlobalPlayerOptions.set(1306, value);
                return;
            case 1802:
                GlobalPlayerOptions.set(1307, value);
                return;
            case 1803:
                GlobalPlayerOptions.set(1367, value);
                return;
            case 1804:
                GlobalPlayerOptions.set(1368, value);
                return;
            case 1806:
                GlobalPlayerOptions.set(1309, value);
                return;
            case 4026:
                PlaybackConfigHolder.config.key4026Value = value;
                return;
            case 4027:
                PlaybackConfigHolder.config.key4027Value = value;
                return;
            case 4028:
                PlaybackConfigHolder.config.key4028Value = value;
                return;
            case 4102:
                GlobalPlayerOptions.set(1308, value);
                return;
            case 4306:
                GlobalPlayerOptions.set(1372, value);
                return;
            case 4307:
                GlobalPlayerOptions.set(1369, value);
                return;
            case 4308:
                GlobalPlayerOptions.set(1370, value);
                return;
            case 4309:
                GlobalPlayerOptions.set(1374, value);
                return;
            case 4310:
                GlobalPlayerOptions.set(1375, value);
                return;
            case 4311:
                GlobalPlayerOptions.set(1373, value);
                return;
            // 4400 to 4406 and 4450 go into GlobalPlayerOptions under their own number.
            case 4400:
                GlobalPlayerOptions.set(4400, value);
                return;
            case 4401:
                GlobalPlayerOptions.set(4401, value);
                return;
            case 4402:
                GlobalPlayerOptions.set(4402, value);
                return;
            case 4403:
                GlobalPlayerOptions.set(4403, value);
                return;
            case 4404:
                GlobalPlayerOptions.set(4404, value);
                return;
            case 4405:
                GlobalPlayerOptions.set(4405, value);
                return;
            case 4406:
                GlobalPlayerOptions.set(4406, value);
                return;
            case 4450:
                GlobalPlayerOptions.set(4450, value);
                return;
            // Every unlisted key reaches the helper first; 120 and 121 are also kept in
            // LoaderValues.
            default:
                PlayerMonitor.helper.L(key, value);
                if (key == 120) {
                    LoaderValues.key120Value = value;
                } else if (key == 121) {
                    LoaderValues.key121Value = value;
                }
                // Then only keys strictly between 50000 and 60000 go on to the loader.
                BitrateHelper bitrateHelper = BitrateHelperHolder.instance;
                if (key > 50000 && key < 60000) {
                    // 58001 is the only key kept in key58001Value, and it is stored even while the
                    // library is not loaded yet.
                    if (key >= 58000 && key <= 58999 && key == 58001) {
                        bitrateHelper.key58001Value = value;
                    }
                    // Values set before the native library is loaded are kept until it is ready
                    if (!bitrateHelper.getLoader().isLoadLibrarySucceed()) {
                        bitrateHelper.pendingIntValues.put(key, value);
                        return;
                    }
                    // E.g. 50010 with the library loaded calls setIntValue(50010, value) at once
                    // and is not kept in pendingIntValues.
                    bitrateHelper.getLoader().setIntValue(key, value);
                }
                return;
        }
    }

    /**
     * String settings here go only to BitrateHelperHolder, unlike LBL(int, String).
     */
    public static void LC(int key, String value) {
        BitrateHelperHolder.instance.setString(key, value);
    }

    /**
     * The delegate is built with no media info and this facade as its owner; it stays null when LI
     * is 1.
     */
    public TTVideoEngine(Context context, int mediaType) {
        VideoEngineLogger.info("TTVideoEngine", "init, type:" + mediaType + ", this:" + this + ", version:1.10.194.110-ttlite");
        this.L = L(context, mediaType, null, this);
    }

    /**
     * Same as above, except that mediaInfo is passed on to the delegate.
     */
    public TTVideoEngine(Context context, int mediaType, Map mediaInfo) {
        VideoEngineLogger.info("TTVideoEngine", "init2, type:" + mediaType + ", this:" + this + ", version:1.10.194.110-ttlite");
        this.L = L(context, mediaType, mediaInfo, this);
    }

    /** The player the engine was made for (TTVideoPlayer); null for an engine made without one. */
    public VideoSource source;

    /**
     * Same as the constructor above, for a player that makes its own engine: the player is kept
     * in source.
     */
    public TTVideoEngine(Context context, int mediaType, Map mediaInfo, VideoSource source) {
        this(context, mediaType, mediaInfo);
        this.source = source;
    }

    /**
     * The overrides from here to LIILLL pass their arguments unchanged to the delegate L and
     * return its result.
     */
    @Override
    public final String L(List<KeyHolder> keys) {
        return this.L.L(keys);
    }

    @Override
    public final ArrayList<HashMap<String, Object>> L(ArrayList<TTVideoEngine> engines, HashMap<String, EngineGroupEntry> entries) {
        return this.L.L(engines, entries);
    }

    /**
     * Synchronized on the facade, as are LC() and LCC(); the other forwarders are not, so this
     * object does not serialize their calls on the delegate.
     */
    @Override
    public synchronized void L() {
        this.L.L();
    }

    @Override
    public void L(float first, float second) {
        this.L.L(first, second);
    }

    @Override
    public final void L(int value) {
        this.L.L(value);
    }

    @Override
    public void L(int key, float value) {
        this.L.L(key, value);
    }

    @Override
    public void L(int key, int value) {
        this.L.L(key, value);
    }

    @Override
    public void L(int key, long value) {
        this.L.L(key, value);
    }

    @Override
    public void L(int key, VideoSource source) {
        this.L.L(key, source);
    }

    @Override
    public final void L(int keyId, BoolCallback callback) {
        this.L.L(keyId, callback);
    }

    @Override
    public final void L(int key, TraitObject traitObject) {
        this.L.L(key, traitObject);
    }

    @Override
    public void L(int key, String value) {
        this.L.L(key, value);
    }

    @Override
    public final void L(VideoStreamListener videoStreamListener) {
        this.L.L(videoStreamListener);
    }

    @Override
    public final void L(BufferListener bufferListener) {
        this.L.L(bufferListener);
    }

    @Override
    public void L(PlaybackCallback playbackCallback) {
        this.L.L(playbackCallback);
    }

    @Override
    public void L(PlayerListener playerListener) {
        this.L.L(playerListener);
    }

    @Override
    public final void L(EngineListener engineListener) {
        this.L.L(engineListener);
    }

    @Override
    public void L(VideoInfoListener videoInfoListener) {
        this.L.L(videoInfoListener);
    }

    @Override
    public final void L(StringSupplier stringSupplier) {
        this.L.L(stringSupplier);
    }

    @Override
    public final void L(VideoCustomInfoKey infoKey, Object value) {
        this.L.L(infoKey, value);
    }

    @Override
    public final void L(StreamSelector streamSelector) {
        this.L.L(streamSelector);
    }

    @Override
    public final void L(DataSourceUrlEntry resourceEntry) {
        this.L.L(resourceEntry);
    }

    @Override
    public final void L(NetClient netClient) {
        this.L.L(netClient);
    }

    @Override
    public final void L(ResolutionProvider resolutionProvider) {
        this.L.L(resolutionProvider);
    }

    @Override
    public final void L(StateObserver stateObserver) {
        this.L.L(stateObserver);
    }

    @Override
    public final void L(EventObserver eventObserver) {
        this.L.L(eventObserver);
    }

    @Override
    public final void L(VideoStreamInfo videoStreamInfo) {
        this.L.L(videoStreamInfo);
    }

    @Override
    public final void L(VideoEngineCallback callback) {
        this.L.L(callback);
    }

    /** Sets the engine's event callback: the same as L(VideoEngineCallback). */
    public final void setCallback(VideoEngineCallback callback) {
        L(callback);
    }

    @Override
    public final void L(EngineExtension extension) {
        this.L.L(extension);
    }

    @Override
    public void L(Surface surface) {
        this.L.L(surface);
    }

    @Override
    public final void L(Surface surface, long value) {
        this.L.L(surface, value);
    }

    @Override
    public void L(SurfaceHolder surfaceHolder) {
        this.L.L(surfaceHolder);
    }

    @Override
    public final void L(LoadControl loadControl) {
        this.L.L(loadControl);
    }

    @Override
    public void L(PlaybackParams playbackParams) {
        this.L.L(playbackParams);
    }

    @Override
    public void L(String value) {
        this.L.L(value);
    }

    @Override
    public final void L(String first, String second) {
        this.L.L(first, second);
    }

    @Override
    public final void L(String first, String second, String third) {
        this.L.L(first, second, third);
    }

    @Override
    public final void L(boolean enabled, int value) {
        this.L.L(enabled, value);
    }

    @Override
    public final void L(int[] values) {
        this.L.L(values);
    }

    @Override
    public final void L(String[] values, String first, String second) {
        this.L.L(values, first, second);
    }

    /**
     * Starts the prepared video: the engine plays it, or with prepareOnly only prepares it (the
     * player has set engine option 100 to 0 for that); the same as LB().
     */
    public final void L(boolean prepareOnly) {
        // prepareOnly is not read here: both true and false run LB().
        LB();
    }

    /**
     * Sets the player's engine callback: a PlaybackCallback (or null) is set as
     * L(PlaybackCallback) sets it.
     */
    public final void LB(EngineInfoCallback callback) {
        // Any other EngineInfoCallback type is ignored and leaves the current callback in place.
        if (callback == null || callback instanceof PlaybackCallback) {
            L((PlaybackCallback) callback);
        }
    }

    /** The voice (audio) callback a player handed the engine; null until one is. */
    public volatile EngineVoiceCallback voiceCallback;

    /** Keeps the player's voice (audio) callback. */
    public final void LB(EngineVoiceCallback callback) {
        this.voiceCallback = callback;
    }

    /** Where a player sets the listener the engine tells its float values (the speed) to. */
    public final FloatListenerHolder floatListener = new FloatListenerHolder();

    @Override
    public final TrackInfo LB(int value) {
        return this.L.LB(value);
    }

    @Override
    public void LB() {
        this.L.LB();
    }

    @Override
    public final void LB(int key, int value) {
        this.L.LB(key, value);
    }

    /** The surface render task bound at prepare (VideoSurfaceHolder); null until one is bound. */
    public volatile Object renderTask;

    /** Keeps the surface render task the holder hands over at prepare. */
    public void bindTask(Object task) {
        this.renderTask = task;
    }

    @Override
    public final void LB(Surface surface) {
        this.L.LB(surface);
    }

    @Override
    public void LB(String value) {
        this.L.LB(value);
    }

    @Override
    public final void LB(String first, String second) {
        this.L.LB(first, second);
    }

    @Override
    public final void LB(boolean enabled) {
        this.L.LB(enabled);
    }

    @Override
    public final void LB(boolean enabled, int value) {
        this.L.LB(enabled, value);
    }

    @Override
    public void LBL() {
        this.L.LBL();
    }

    @Override
    public final void LBL(int value) {
        this.L.LBL(value);
    }

    @Override
    public final void LBL(int key, int value) {
        this.L.LBL(key, value);
    }

    @Override
    public final void LBL(int key, long value) {
        this.L.LBL(key, value);
    }

    @Override
    public final void LBL(String value) {
        this.L.LBL(value);
    }

    @Override
    public final void LBL(String first, String second) {
        this.L.LBL(first, second);
    }

    @Override
    public final void LBL(boolean enabled) {
        this.L.LBL(enabled);
    }

    @Override
    public final int LC(int key) {
        return this.L.LC(key);
    }

    @Override
    public synchronized void LC() {
        this.L.LC();
    }

    @Override
    public final void LC(String value) {
        this.L.LC(value);
    }

    @Override
    public final void LC(boolean enabled) {
        this.L.LC(enabled);
    }

    @Override
    public final long LCC(int key) {
        return this.L.LCC(key);
    }

    @Override
    public synchronized void LCC() {
        this.L.LCC();
    }

    @Override
    public final void LCC(int key, int value) {
        this.L.LCC(key, value);
    }

    @Override
    public final void LCC(int key, String value) {
        this.L.LCC(key, value);
    }

    @Override
    public final void LCC(String value) {
        this.L.LCC(value);
    }

    @Override
    public final boolean LCC(boolean loopSwitch) {
        return this.L.LCC(loopSwitch);
    }

    @Override
    public final float LCCII(int key) {
        return this.L.LCCII(key);
    }

    @Override
    public void LCCII() {
        this.L.LCCII();
    }

    @Override
    public final void LCCII(String value) {
        this.L.LCCII(value);
    }

    @Override
    public final PlayerSettings LCI() {
        return this.L.LCI();
    }

    @Override
    public final String LCI(int key) {
        return this.L.LCI(key);
    }

    @Override
    public final void LCI(String value) {
        this.L.LCI(value);
    }

    @Override
    public final int LD() {
        return this.L.LD();
    }

    @Override
    public final void LD(String value) {
        this.L.LD(value);
    }

    /**
     * The player kit's first-frame hook. The engine behind this facade renders no frames in this
     * project (the player stays idle), so the callback is never due and is not kept.
     */
    public final void schedule(FirstFrameCallback callback) {
    }

    /** The same hook for SurfaceLogHandler's callback; as above, it is never due and is not kept. */
    public final void schedule(app.feed.LogCallback callback) {
    }

    @Override
    public final Surface LF() {
        return this.L.LF();
    }

    @Override
    public final float LFF() {
        return this.L.LFF();
    }

    @Override
    public final float LFFFF() {
        return this.L.LFFFF();
    }

    @Override
    public final boolean LFFL() {
        return this.L.LFFL();
    }

    @Override
    public final StreamSelector LFFLLL() {
        return this.L.LFFLLL();
    }

    @Override
    public final String LFI() {
        return this.L.LFI();
    }

    @Override
    public final boolean LFLL() {
        return this.L.LFLL();
    }

    @Override
    public final VideoStreamInfo LI() {
        return this.L.LI();
    }

    @Override
    public final String LICI() {
        return this.L.LICI();
    }

    @Override
    public final void LII() {
        this.L.LII();
    }

    @Override
    public final boolean LIII() {
        return this.L.LIII();
    }

    @Override
    public final boolean LIIII() {
        return this.L.LIIII();
    }

    @Override
    public final String LIIIII() {
        return this.L.LIIIII();
    }

    @Override
    public final int LIIIIZ() {
        return this.L.LIIIIZ();
    }

    @Override
    public final int LIIIIZZ() {
        return this.L.LIIIIZZ();
    }

    @Override
    public final int LIIIJJLL() {
        return this.L.LIIIJJLL();
    }

    @Override
    public final int LIIIL() {
        return this.L.LIIIL();
    }

    @Override
    public final boolean LIIILL() {
        return this.L.LIIILL();
    }

    @Override
    public final int LIIJILLL() {
        return this.L.LIIJILLL();
    }

    @Override
    public final int LIIJJILLDILLLLLILLLLLLLLLLLLLLL() {
        return this.L.LIIJJILLDILLLLLILLLLLLLLLLLLLLL();
    }

    @Override
    public final int LIIL() {
        return this.L.LIIL();
    }

    @Override
    public final KeyConstants LIILI() {
        return this.L.LIILI();
    }

    @Override
    public final PlayerStatistics LIILII() {
        return this.L.LIILII();
    }

    @Override
    public final String LIILL() {
        return this.L.LIILL();
    }

    @Override
    public final String LIILLL() {
        return this.L.LIILLL();
    }

    // The engine as a player's data source fills it in (DataSink, PlayerDataSource.prepare): its
    // int options go through L(int, int) and LC(int), the media through the setters below.

    /** The url set last with setUrl or setPlainUrl; null until one is. */
    public volatile String url;

    /** The media set last, keyed by its file key (setSource, setFiles, setEntry); null for a url. */
    public volatile Map.Entry<String, ?> sourceInfo;

    @Override
    public final void setInt(int key, int value) {
        L(key, value);
    }

    @Override
    public final int getInt(int key) {
        return LC(key);
    }

    @Override
    public final void setUrl(String url) {
        // A url replaces any keyed source, since sourceInfo is cleared and getUrlKey then returns
        // null; the source setters below leave url as it was, so only sourceInfo tells which kind
        // was set last.
        this.url = url;
        this.sourceInfo = null;
    }

    @Override
    public final void setPlainUrl(String url) {
        // Plain urls are stored just like normal ones, and they also clear sourceInfo.
        setUrl(url);
    }

    @Override
    public final void setEntry(DataSourceUrlEntry entry) {
        L(entry);
        // A null entry still reaches the delegate and clears sourceInfo; a non-null one is keyed
        // by entry.key.
        this.sourceInfo = entry != null ? new AbstractMap.SimpleImmutableEntry<>(entry.key, entry) : null;
    }

    @Override
    public final void setSource(String source, String fileKey, String key2) {
        // The delegate gets all three strings first; sourceInfo then pairs fileKey with the source
        // string, and key2 is not kept here.
        L(source, fileKey, key2);
        this.sourceInfo = new AbstractMap.SimpleImmutableEntry<>(fileKey, source);
    }

    @Override
    public final void setFiles(String[] urls, String fileKey, String cachePath) {
        // sourceInfo holds the array itself, keyed by fileKey, so later changes to the caller's
        // array show through it.
        L(urls, fileKey, cachePath);
        this.sourceInfo = new AbstractMap.SimpleImmutableEntry<>(fileKey, urls);
    }

    @Override
    public final String serializeTags(List<KeyHolder> keys) {
        // Tags are serialized by the delegate through L(List<KeyHolder>).
        return L(keys);
    }

    @Override
    public final Map.Entry<String, ?> getSourceInfo() {
        // The value is a String after setSource, a String[] after setFiles and a
        // DataSourceUrlEntry after setEntry.
        return sourceInfo;
    }

    /** The file key of the media set last (getSourceInfo); null for a url or before any is set. */
    public final String getUrlKey() {
        // The volatile field is read once, so the null check and getKey see the same entry even if
        // another thread replaces it in between.
        Map.Entry<String, ?> info = sourceInfo;
        return info != null ? info.getKey() : null;
    }
}
