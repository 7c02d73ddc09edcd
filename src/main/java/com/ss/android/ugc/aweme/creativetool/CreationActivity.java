/*
 * Hosts the creation flow. onCreate checks storage and sets the layout, then sends the launch
 * intent through handleIntent. handleIntent either calls initCreation at once or first asks the
 * share-support provider for permission with a CreationLaunchHandler. initCreation adds the
 * default fragment, hands the CreationContext extra to the FragmentStackHelper and starts
 * observing view-model state. The overridden layout, fullscreen and nav callbacks forward values
 * to a lazily obtained DraftViewModel. Other lifecycle methods handle locale and SplitCompat
 * setup, window brightness, and the release of shared services and page caches.
 */
package com.ss.android.ugc.aweme.creativetool;

import app.feed.ActionBindingHandler;
import app.feed.AlbumMediaViewFactory;
import app.feed.AnalyticsReporter;
import app.feed.AppEnvironmentHolder;
import app.feed.BrightnessFlagA;
import app.feed.BrightnessFlagB;
import app.feed.BrightnessManager;
import app.feed.CacheCleaner;
import app.feed.CacheEntry;
import app.feed.CameraAabDownloadConfig;
import app.feed.ConsoleLogger;
import app.feed.ConstantArrayLookup;
import app.feed.CreationCallback;
import app.feed.CreationFlowBrightnessConfig;
import app.feed.CreationLaunchHandler;
import app.feed.CreativeServices;
import app.feed.CreativeToolLog;
import app.feed.DebugModeChecker;
import app.feed.DownloadProgressState;
import app.feed.DraftRoute;
import app.feed.CreationPageType;
import app.feed.DraftToggleViewModel;
import app.feed.DraftViewModel;
import app.feed.EventReporterHolder;
import app.feed.ExposeCallbackHandler;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.FragmentStackHelper;
import app.feed.InAppUpdateManager;
import app.feed.JsonUtils;
import app.feed.LayoutPreloadConfig;
import app.feed.LazyFactory;
import app.feed.LazyInitializer;
import app.feed.LazyValue;
import app.feed.UrlListUtils;
import app.feed.LocaleManager;
import app.feed.LoggerHolder;
import app.feed.MainThreadDispatcher;
import app.feed.MusicServiceHolder;
import app.feed.OrientationActivity;
import app.feed.PageFactory;
import app.feed.PageTaskRegistrar;
import app.feed.PerfErrorReporter;
import app.feed.ShareSupportProvider;
import app.feed.PublishPagePrefetchManager;
import app.feed.PublishManager;
import app.feed.RecordSettings;
import app.feed.ReuseCache;
import app.feed.ResolvedIntFlag;
import app.feed.ScreenBrightnessUtils;
import app.feed.SegmentCallbacks;
import app.feed.StorageChecker;
import app.feed.StorageStatus;
import app.feed.TaskExecutor;
import app.feed.ToastBuilder;
import app.feed.ToastFlags;
import app.feed.ToolConfigHolder;
import app.feed.ToolPageRegistry;

import Y.ChangeObserver;
import app.lambda.TaskCallable;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;
import com.ss.android.ugc.aweme.creativetool.common.CreationContext;
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public final class CreationActivity extends OrientationActivity implements SegmentCallbacks {

    /**
     * Read only through getCreationViewModel, which casts the value to DraftViewModel.
     */
    public final LazyValue viewModel;
    /**
     * Cast to DraftToggleViewModel in initCreation, whose flag is observed with this activity as
     * owner.
     */
    public final LazyValue storyViewModel;
    /**
     * Cast to AlbumMediaViewFactory, and only read when onCreate restores from saved state.
     */
    public final LazyValue stateViewModel;
    /**
     * Read through getSaveDeviceManager, which initCreation calls only when the stage flag is
     * non-zero.
     */
    public final LazyValue saveDeviceManagerLazy;

    /**
     * Stays null until the first getViewById call creates it.
     */
    public HashMap viewCache;

    /**
     * Each field is wrapped by LazyFactory.lazy and is read only through getValue where it is
     * used.
     */
    public CreationActivity() {
        this.viewModel = LazyFactory.lazy(new LazyInitializer(this, 131));
        this.storyViewModel = LazyFactory.lazy(new LazyInitializer(this, 132));
        this.stateViewModel = LazyFactory.lazy(new LazyInitializer(this, 133));
        this.saveDeviceManagerLazy = LazyFactory.lazy(ConstantArrayLookup.get(231));
    }

    /**
     * If the provider reports no grant, the intent goes to requestPermission with a
     * CreationLaunchHandler instead of starting creation here. Otherwise initCreation runs at
     * once. Both onCreate and onNewIntent call this method.
     */
    private final void handleIntent(Intent intent) {
        if (!CreativeServices.defaultService.getShareSupportProvider().isGranted(this)) {
            ShareSupportProvider h = CreativeServices.defaultService.getShareSupportProvider();
            Bundle bundleExtra = intent.getParcelableExtra("@creation.bundle");
            if (bundleExtra != null) {
                bundleExtra.getParcelable("key_base_mob_params");
            }
            h.requestPermission(this, new CreationLaunchHandler(this, intent));
        } else {
            initCreation(intent);
        }
    }

    private final void initCreationContext(Intent intent) {
        CreationContext ctx = (CreationContext) intent.getParcelableExtra("@creation.context");
        if (ctx == null) {
            CreativeToolLog.error("CreationActivity, CreationContext is null");
            PerfErrorReporter.reportPerfError(null, null, "", "launch_exit", "creation_context_null");
            finish();
            return;
        }
        // An ActionBindingHandler is built only when the context has a position. A null position
        // passes null to CreationCallback.
        ActionBindingHandler cb = ctx.position == null ? null : new ActionBindingHandler(ctx, 100);
        FragmentStackHelper helper = FragmentStackHelper.getHelper(this);
        helper.init(new CreationCallback(intent, ctx, cb, 3));
    }

    /**
     * Callers pass R.string ids here. A non-zero resolved int flag makes the toast use the
     * application context; zero uses this activity.
     */
    private final void showStorageToast(int layout) {
        boolean z = ResolvedIntFlag.isResolvedIntNonZero();
        CreativeToolLog.debug("Show storage toast, creation flow dist opt is enabled: " + z);
        if (z) {
            ToastBuilder.make(AppEnvironmentHolder.application, layout).show();
        } else {
            ToastBuilder.make(this, layout).show();
        }
    }

    private final DraftViewModel getCreationViewModel() {
        return (DraftViewModel) viewModel.getValue();
    }

    /**
     * Puts a PageTaskRegistrar into container R.id.c15.
     */
    private final void addDefaultFragment() {
        FragmentStackHelper.addFragment(this, Integer.valueOf(R.id.c15), new PageTaskRegistrar());
    }

    /**
     * Width goes to mutableCount and height to mutableProgress through MainThreadDispatcher,
     * unlike the other setters, which call setValue directly.
     */
    @Override
    public final void onLayoutSizeChanged(int w, int h) {
        DraftViewModel vm1 = getCreationViewModel();
        MainThreadDispatcher.dispatchOnMainThread(vm1.mutableCount, w);

        DraftViewModel vm2 = getCreationViewModel();
        MainThreadDispatcher.dispatchOnMainThread(vm2.mutableProgress, h);
    }

    public final void initCreation(Intent intent) {
        // Force download is turned on whenever the camera download strategy is anything other than
        // three.
        if (!CameraAabDownloadConfig.isDownloadStrategyThree()) {
            DownloadProgressState.setForceDownload(true);
        }

        // Runs before the context is read, so the default fragment is added even when the context
        // is missing and the activity then finishes.
        addDefaultFragment();

        CreationContext ctx = (CreationContext) intent.getParcelableExtra("@creation.context");
        // A missing context calls finish, but execution continues, so the observers below are
        // still registered.
        if (ctx == null) {
            CreativeToolLog.error("CreationActivity, CreationContext is null");
            PerfErrorReporter.reportPerfError(null, null, "", "launch_exit", "creation_context_null");
            finish();
        } else {
            ActionBindingHandler cb = ctx.position == null ? null : new ActionBindingHandler(ctx, 100);
            FragmentStackHelper helper = FragmentStackHelper.getHelper(this);
            helper.init(new CreationCallback(intent, ctx, cb, 3));
        }

        DraftToggleViewModel vm1 = (DraftToggleViewModel) storyViewModel.getValue();
        vm1.flag.observe(this, new ChangeObserver(this, 28));

        // Save-device state is observed only when the stage flag is non-zero. That is also the
        // only path in this method that creates the SaveDeviceManager.
        if (ToastFlags.isStageNonZero()) {
            SaveDeviceManager sdm = getSaveDeviceManager();
            sdm.getState().observe(this, new ChangeObserver(this, 29));
        }
    }

    @Override
    public final void setFullscreenMode(boolean fullscreen) {
        DraftViewModel vm = getCreationViewModel();
        vm.mutableVisible.setValue(Boolean.valueOf(fullscreen));
    }

    @Override
    public final void setNavVisible(boolean visible) {
        getCreationViewModel().mutableEnabled.setValue(Boolean.valueOf(visible));
    }

    // Caches findViewById results by id.
    @Override
    public final View getViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // A view that findViewById does not find is stored as null, which reads back the same as
        // an absent key, so the lookup repeats on every later call.
        View v = (View) viewCache.get(id);
        if (v == null) {
            v = findViewById(id);
            viewCache.put(id, v);
        }
        return v;
    }

    public final SaveDeviceManager getSaveDeviceManager() {
        return (SaveDeviceManager) saveDeviceManagerLazy.getValue();
    }

    @Override
    public final void applyLayout() {
        // Unit carries no data, so observers of mutableRefresh treat each set as a refresh signal.
        getCreationViewModel().mutableRefresh.setValue(Unit.INSTANCE);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // For a deep-link activity the raw context is attached without locale wrapping or
        // SplitCompat. Any exception from the service lookup is swallowed, and the normal path
        // below runs instead.
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase);
                return;
            }
        } catch (Throwable e) {
        }
        // The locale wrapper is applied first, so SplitCompat and super both receive the wrapped
        // context.
        Context localeWrapped = LocaleManager.wrapContext(newBase);
        // With split_compat_leak on, installActivity is used and its failures are ignored.
        // Otherwise install is called without a try block.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(localeWrapped);
            } catch (Throwable e) {
            }
        } else {
            SplitCompat.install(localeWrapped);
        }
        super.attachBaseContext(localeWrapped);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request code 19 go to InAppUpdateManager, and super still receives every
        // result.
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        CreativeToolLog.debug("CreationActivity", "onBackPressed");
        // With no top fragment the activity finishes outright. Otherwise the helper handles back
        // first, and the default back handling runs only when it returns false.
        if (FragmentStackHelper.getTopFragment(this) == null) {
            finish();
        } else if (!FragmentStackHelper.getHelper(this).handleBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // SplitCompat is installed again on this activity before super applies the new
        // configuration. The locale is refreshed after super returns.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable e) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(newConfig);
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        if (DebugModeChecker.isEnabled()) {
            FragmentRiggerKt.clearSavedFragments(savedInstanceState);
        }
        FragmentRiggerKt.clearSavedFragments(savedInstanceState);
        super.onCreate(savedInstanceState);

        // Any status other than OK goes into the branch below.
        StorageStatus st = StorageChecker.check();
        if (st != StorageStatus.OK) {
            // A resolved int of exactly 2 only shows the efy warning toast, and startup continues.
            // Any other value exits. For example, NOT_WRITABLE with a resolved int of 1 shows the
            // e4f toast, reports sdcard_not_writable and finishes.
            if (ResolvedIntFlag.getResolvedInt() != 2) {
                int toastLayout;
                String reason;
                // Every non-OK status other than NOT_WRITABLE is reported as
                // sdcard_no_available_size.
                if (st == StorageStatus.NOT_WRITABLE) {
                    toastLayout = R.string.e4f;
                    reason = "sdcard_not_writable";
                } else {
                    toastLayout = R.string.d2_;
                    reason = "sdcard_no_available_size";
                }

                showStorageToast(toastLayout);
                CreativeToolLog.error("Invalid SD card status: ".concat(String.valueOf(st)));

                Intent intent = getIntent();
                CreationContext ctx = (CreationContext) intent.getParcelableExtra("@creation.context");

                // Stays empty when the context or its mode is missing, so the report then carries
                // an empty type.
                String typeStr = "";
                if (ctx != null) {
                    CreationPageType mode = ctx.mode;
                    if (mode != null) {
                        typeStr = mode.name();
                    }
                }
                PerfErrorReporter.reportPerfError(null, null, typeStr, "launch_exit", reason);

                finish();
                // The locale is still updated on this early exit, as at the normal end of
                // onCreate.
                LocaleManager.updateLocale(this);
                return;
            }

            showStorageToast(R.string.efy);
            CreativeToolLog.warn("Capture on low storage");
        }

        FragmentRiggerKt.clearSavedFragments(savedInstanceState);
        getWindow();

        // Only a restored instance releases the AlbumMediaViewFactory executor, and doing so
        // creates that lazy value.
        if (savedInstanceState != null) {
            ((AlbumMediaViewFactory) stateViewModel.getValue()).releaseExecutor();
        }

        // When layout preload is enabled, layout v3 is inflated through ToolConfigHolder;
        // otherwise setContentView inflates it by id. onDestroy checks the same flag to decide
        // whether to recycle page caches.
        boolean i18nEnabled = LayoutPreloadConfig.isLayoutPreloadEnabled();
        if (i18nEnabled) {
            setContentView(ToolConfigHolder.inflate(this, R.layout.v3, null, false));
        } else {
            setContentView(R.layout.v3);
        }

        Intent statsIntent = getIntent();
        // Runs after setContentView, so the content view is in place before initCreation adds the
        // default fragment.
        handleIntent(statsIntent);

        // These process-wide holders are replaced with new instances on every onCreate.
        LoggerHolder.logger = new ConsoleLogger();
        EventReporterHolder.eventReporter = new AnalyticsReporter();
        RecordSettings.setShowedEditPageMedia(false);

        TaskExecutor.submit(new TaskCallable(this, 34));

        Intent checkIntent = getIntent();
        CreationContext ctx2 = (CreationContext) checkIntent.getParcelableExtra("@creation.context");
        CreationPageType mode2 = ctx2 != null ? ctx2.mode : null;
        // PublishManager is prepared only for Record mode, but onDestroy releases it in every
        // mode.
        if (mode2 == CreationPageType.Record) {
            PublishManager mgr = PublishManager.getInstance();
            mgr.prepare();
        }
        LocaleManager.updateLocale(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the static prefetch instance and releases the JSON service and the context holder
        // shared through CreativeServices.
        PublishPagePrefetchManager.instance = null;

        JsonUtils.instance.getService().release();

        CreativeServices.defaultService.getContextHolder().release();

        // Resets the shared music counter to zero and clears the ReuseCache entries under the
        // creation scope.
        MusicServiceHolder.counter.set(0);
        ReuseCache.clearScope("creation");

        boolean enabled = LayoutPreloadConfig.isLayoutPreloadEnabled();
        if (enabled) {
            // Page names from seven registry lists are joined in this order: aux, overlay, edit,
            // clip edit, effects, media, publish.
            List pages = ToolPageRegistry.recordAuxPages;
            List plusOverlay = UrlListUtils.concat(pages, ToolPageRegistry.recordOverlayPages);
            List plusEdit = UrlListUtils.concat(plusOverlay, ToolPageRegistry.editPages);
            List plusClip = UrlListUtils.concat(plusEdit, ToolPageRegistry.clipEditPages);
            List plusEffects = UrlListUtils.concat(plusClip, ToolPageRegistry.effectsPages);
            List plusMedia = UrlListUtils.concat(plusEffects, ToolPageRegistry.mediaPages);
            List plusPublish = UrlListUtils.concat(plusMedia, ToolPageRegistry.publishPages);

            Iterator iter = plusPublish.iterator();
            while (iter.hasNext()) {
                String name = (String) iter.next();
                PageFactory.Page page = PageFactory.getPage(name);
                if (page != null) {
                    // The first recycle attempt passes this activity. Only when it returns true is
                    // the page looked up again and recycled with the two-argument call.
                    boolean cleaned = CacheCleaner.tryRecycle(page.view, page.views[0], this);
                    if (cleaned) {
                        PageFactory.Page page2 = PageFactory.getPage(name);
                        if (page2 != null) {
                            CacheCleaner.tryRecycle(page2.view, page2.views[0]);
                        }
                    }
                }
            }
        }

        PublishManager pm = PublishManager.getInstance();
        pm.release();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent is ignored. Any other intent goes back through handleIntent, so creation
        // setup can run again on the same activity.
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onPause passes -1.0 in place of the 1.0 that onResume sets under the same flag.
        if (CreationFlowBrightnessConfig.isMaxBrightnessEnabled()) {
            ScreenBrightnessUtils.setWindowBrightness(-1.0f, this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean b = CreationFlowBrightnessConfig.isMaxBrightnessEnabled();
        if (b) {
            ScreenBrightnessUtils.setWindowBrightness(1.0f, this);
        }

        // The method returns early only when both brightness flags are off. If either flag is on,
        // the mode is initialised and then scheduled.
        boolean aEnabled = BrightnessFlagA.isEnabled();
        if (!aEnabled) {
            boolean bEnabled = BrightnessFlagB.isEnabled();
            if (!bEnabled) {
                return;
            }
        }
        BrightnessManager.initBrightnessMode(this);
        BrightnessManager.scheduleBrightness(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Only when the optimizer's static context is set, a pre-draw pass is forced on the decor
        // view's tree, and any throwable from it is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                Window w = getWindow();
                View decor = w.getDecorView();
                ViewTreeObserver tree = decor.getViewTreeObserver();
                tree.dispatchOnPreDraw();
            } catch (Throwable e) {
            }
        }
    }
}
