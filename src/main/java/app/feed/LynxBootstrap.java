/*
 * Boots the Lynx runtime from an ImmutableSparkConfig. initLynx schedules one-time startup tasks,
 * picks a native library loader and installs image loading. It then initializes LynxEnv with
 * resource, service and extension providers, and applies logging, module registration and the
 * config's ready callback. buildExtensionList supplies the extensions through the provider passed
 * to init, and loadNativeLibrary is the default loader.
 */
package app.feed;

import kotlin.jvm.internal.Ref.BooleanRef;
import android.os.SystemClock;
import android.util.AndroidRuntimeException;

import com.lynx.tasm.LynxEnv;
import com.lynx.tasm.base.LLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class LynxBootstrap {
    /**
     * Config modules come first, and image behavior entries are added only when the flag is set;
     * the list is rebuilt on each call.
     */
    public static final List buildExtensionList(ImmutableSparkConfig config, BooleanRef flag) {
        ArrayList<Object> extensions = new ArrayList<>();
        extensions.addAll(config.modules);
        if (flag.element) {
            extensions.addAll(new ImageBehaviorProvider().create());
        }
        return extensions;
    }

    public static void initLynx(ImmutableSparkConfig config) {
        // Static guard, so the startup tasks are queued only on the first call; later calls still
        // rerun the rest of initialization.
        if (!InitState.initialized) {
            InitState.initialized = true;
            LynxInitExecutorHolder.getExecutor().execute(new LynxFirstStartupTask());
            // The feature flag chooses between one simple init task and two resource tasks. Either
            // way they are handed to the shared executor instead of running inline.
            if (PlayerPreloadFeatureFlags.useSimpleInit) {
                LynxInitExecutorHolder.getExecutor().execute(new SimpleInitTask());
            } else {
                LynxInitExecutorHolder.getExecutor().execute(new ResourceTaskA());
                LynxInitExecutorHolder.getExecutor().execute(new ResourceTaskB());
            }
        }
        app.feed.LibraryLoader loader = config.prefetchConfig;
        // When no loader is configured, loadNativeLibrary loads the native libraries.
        if (loader == null) {
            loader = LynxBootstrap::loadNativeLibrary;
        }
        BooleanRef bgImageLoaderEnabled = new BooleanRef();
        LynxEnv env = LynxEnv.inst();
        try {
            // The flag is set true here, so the image controller setup and drawable factory below
            // run, and buildExtensionList later adds the image behavior entries.
            bgImageLoaderEnabled.element = true;
        } catch (Throwable t) {
            AndroidRuntimeException ex = new AndroidRuntimeException("");
            ex.printStackTrace();
        }
        if (bgImageLoaderEnabled.element) {
            // ControllerFactory is initialized at most once, through its own static flag.
            if (!ControllerFactory.initialized) {
                ControllerFactory.init(AppContextProvider.getApplication(), null, true, null);
            }
            env.mBgImageLoader = new LynxImageDrawableFactory();
        }
        // Captures config and the flag object rather than a snapshot, so each list the provider
        // builds reflects the flag's value at that time.
        ExtensionListProvider provider = () -> buildExtensionList(config, bgImageLoaderEnabled);
        LynxEnv.inst().setResProvider(new ResourceProvider());
        LynxEnv.inst().mIsCheckPropsSetter = config.enabled;
        LynxEnv.inst().init(AppContextProvider.getApplication(), loader, new ServiceProvider(), provider, null);
        LynxEnv readyEnv = LynxEnv.inst();
        readyEnv.lazyInitIfNeeded();
        // The LLog calls run only after lazyInitIfNeeded, and only when the env reports its native
        // library as loaded.
        if (readyEnv.mIsNativeLibraryLoaded) {
            LLog.L(ALogSparkLogger.aLogFuncAddr);
            LLog.L(new ALogSparkLogger());
            LLog.L(config.logLevel);
        }
        for (Map.Entry<String, Object> entry : config.globalProps.entrySet()) {
            LynxEnv moduleEnv = LynxEnv.inst();
            String key = entry.getKey();
            // The values are read but not used; each key is registered with null arguments.
            entry.getValue();
            entry.getValue();
            moduleEnv.registerModule(key, null, null);
        }
        // The ready callback runs before red box and Lynx debug are switched off, so those two
        // settings end up disabled whatever the callback set.
        config.onEnvReady.invoke(LynxEnv.inst());
        LynxEnv.inst().enableRedBox(false);
        LynxEnv.inst().enableLynxDebug(false);
    }

    public static final void loadNativeLibrary(String libName) {
        try {
            SystemClock.uptimeMillis();
            if (LibraryLists.reportLibraries.contains(libName)) {
                FeatureSwitch.report(libName);
            }
            // Listed libraries are loaded under their name without the "fk"/"fk2" marker.
            if (LibraryLists.fkLibraries.contains(libName)) {
                // replace removes every occurrence, so "xfk" loads as "x". The fk list is checked
                // first, so a name in both lists takes this path.
                System.loadLibrary(libName.replace("fk", ""));
            } else if (LibraryLists.fk2Libraries.contains(libName)) {
                System.loadLibrary(libName.replace("fk2", ""));
            } else {
                System.loadLibrary(libName);
            }
        } catch (Throwable t) {
            // Load failures are swallowed. Only a non-null message is logged, at level E under
            // LynxKitEnv, and the caller never sees the error.
            String message = t.getMessage();
            if (message != null) {
                MonitorLogger logger = MonitorLogger.INSTANCE;
                LogTag level = LogTag.E;
                logger.log(message, level, "LynxKitEnv");
            }
        }
    }
}
