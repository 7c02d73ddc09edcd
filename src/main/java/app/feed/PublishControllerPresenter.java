/*
 * Drives publishing from the post page. The login-gated entry points lead to checkTitleAndPublish,
 * which may stop at the title dialog before handing off to a compliance check or to startPublish2.
 * startPublish2 blocks a repeated start, runs the task manager's publish, and reaches
 * dispatchPublish, which gives PublishManager a PublishServiceConfig. startPublish separately
 * dispatches an early pre-upload or pre-synthesis job based on memory and network. The flags
 * publishing, titleDialogShown, needPreSynthesis and publishType carry over between calls on one
 * presenter. Helpers are created lazily, and the host activity is looked up through fragmentHost
 * on each use.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager;
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishServiceParams;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.uploader.CreativeToolUploadApi;
import com.ss.android.ugc.aweme.runtime.behavior.strategy.publish.PublishBehaviorType;
import com.zhiliaoapp.musically.tg.R;

import java.util.List;

import androidx.lifecycle.LifecycleOwner;

public final class PublishControllerPresenter extends StateServicePresenter implements PublishController {
    /**
     * Set by startPublish; while false, cancelPublish does nothing.
     */
    public boolean needPreSynthesis;
    public PublishLoadingDialog progressDialog;
    /**
     * Set by startPublish2; while true, a further startPublish2 call returns at once.
     */
    public boolean publishing;
    /**
     * Chosen by startPublish (service type 1 or 4) and copied into the mob params by
     * dispatchPublish.
     */
    public int publishType;
    /**
     * Limits the title dialog to one showing per presenter unless the confirm feature flag is on.
     */
    public boolean titleDialogShown;

    public final LazyFactoryValue lazyPublishHelper;
    public final LazyFactoryValue lazyEditorHelper;
    public final LazyFactoryValue lazyTaskManager;
    public final LazyFactoryValue lazySaveDeviceManager;

    /**
     * Supplies the fragment whose activity hosts dialogs and navigation; most callers allow it to
     * be null.
     */
    public Rigger fragmentHost;

    public PublishControllerPresenter(ServiceModule kv, Rigger rigger) {
        super(kv);
        fragmentHost = rigger;
        // Each lazy value is only built on its first getValue call.
        lazyPublishHelper = LazyFactory.create(StringTable.getString(286));
        lazyTaskManager = LazyFactory.create(StringTable.getString(285));
        lazyEditorHelper = LazyFactory.create(new LazyInitializer(this, 215));
        lazySaveDeviceManager = LazyFactory.create(new LazyInitializer(this, 216));
    }

    public static void showPublishToast(boolean success) {
        // The message depends on success; both toasts use the application context, so no activity
        // is needed.
        if (success) {
            ToastHelper.create(AppEnvironmentHolder.application, AppEnvironmentHolder.application.getResources().getString(R.string.e3y)).show();
        } else {
            ToastHelper.create(AppEnvironmentHolder.application, AppEnvironmentHolder.application.getResources().getString(R.string.d41)).show();
        }
    }

    public static void reportPublishEvent(PublishContext context) {
            // Removes the session registered under this creation id.
            SessionRegistry.removeSession(context.creativeInfo.creationId);
    }

    /**
     * When permission is 0 and the service needs confirmation, publishing waits for that
     * confirmation; otherwise it starts at once.
     */
    private final void checkComplianceAndPublish(PublishContext context) {
            // Check the compliance status
            if (context.setting.permission == 0 && com.ss.android.ugc.aweme.compliance.api.ComplianceManager.getService().needsCheck(getHostActivityOrNull())) {
                com.ss.android.ugc.aweme.compliance.api.ComplianceManager.getService().checkCompliance(getHostActivityOrNull(), new ViewModelLazyFactory(this, context, 71));
            } else {
                startPublish2(context);
            }
    }

    private final DraftSaveTask getTaskManager() {
        // The cast assumes the lazy factory produces a DraftSaveTask.
        return (DraftSaveTask) lazyTaskManager.getValue();
    }

    @Override
    public final void startPublish(PublishContext param) {
        boolean preSynthesis;
        // Photo posts never pre-synthesize.
        if (param.getMediaType() != MediaType.TYPE_PHOTO) {
            // Bytes to MB: 4294967296 bytes gives 4096, above the default threshold of 1600.
            long totalMemoryMb = MemoryUtil.getTotalMemory(AppEnvironmentHolder.application) / 1024L / 1024L;
            // Pre-synthesis is also chosen when the total reads as 0 or negative; the threshold
            // comes from layered config and defaults to 1600 MB.
            preSynthesis = totalMemoryMb > LayeredConfigManager.getInstance().getInt(true, "creative_pre_synthetic_threshold", 1600) || totalMemoryMb <= 0L;
        } else {
            preSynthesis = false;
        }
        this.needPreSynthesis = preSynthesis;

        PublishServiceParams retryParams;

        // Without pre-synthesis nothing is dispatched here, and publishType keeps its earlier
        // value.
        if (this.needPreSynthesis) {
            CreativeToolUploadApi uploadApi = CreativeToolUploadApi.Companion.get();
            // Pre-upload needs an upload API that allows it, a nonzero resolved mode and a
            // logged-in user.
            boolean preUpload = uploadApi != null && uploadApi.isCanPreUpload() &&
                    ResolvedIntConfig.getResolvedInt() != 0 &&
                    AppServices.instance.getLoginService().isLogin();
            // On Wi-Fi any nonzero mode allows pre-upload, and mode 1 allows it on any network.
            // Off Wi-Fi, mode 3 allows it only on 4G or 5G and other modes block it: mode 2 on 4G
            // gives false, mode 3 on 4G gives true.
            if (preUpload && ResolvedIntConfig.getResolvedInt() != 1 &&
                    !NetworkTypeResolver.isWifi(AppEnvironmentHolder.application)) {
                if (ResolvedIntConfig.getResolvedInt() != 3) {
                    preUpload = false;
                } else {
                    NetworkType networkType = NetworkTypeResolver.getNetworkType(AppEnvironmentHolder.application);
                    preUpload = networkType == NetworkType.MOBILE_4G || networkType == NetworkType.MOBILE_5G;
                }
            }
            if (!preUpload) {
                // Service type 1 without pre-upload and 4 with it; both keep the context's retry
                // count.
                retryParams = new PublishServiceParams(1, 0L, param.serviceParams.retryCount, false, 10);
            } else {
                retryParams = new PublishServiceParams(4, 0L, param.serviceParams.retryCount, false, 10);
            }
            this.publishType = retryParams.type;
            // publishType is stored first because dispatchPublish copies it into the context.
            dispatchPublish(param, retryParams);
        }
    }

    @Override
    public final void startPublishWithOptions(PublishContext restoredContext, LifecycleOwner lifecycleOwner) {
        // Reported before the login check, so it fires even when the user must log in first.
        PublishBehaviorReporter.reportPublishBehavior(restoredContext.creativeInfo.creationId, PublishBehaviorType.EVENT, "CP", "", "");
        if (!AppServices.instance.getLoginService().isLogin()) {
            // The login callback carries the lifecycle owner and context so the publish can
            // continue after login.
            AppServices.instance.getLoginService().showLogin("video_post_page", "click_post", new PublishAfterLoginAction(this, lifecycleOwner, restoredContext));
        } else {
            checkTitleAndPublish(restoredContext);
        }
    }

    @Override
    public final void startPublishWithListener(PublishContext context, SimpleActionCallback listener) {
        if (!AppServices.instance.getLoginService().isLogin()) {
            if (listener != null) {
                AppServices.instance.getLoginService().showLogin("video_post_page", "click_draft", listener);
            } else {
                // Without a listener, the default login flow runs with no callback.
                AppServices.instance.getLoginService().showLoginDefault("video_post_page", "click_draft", null);
            }
        } else {
            // The current time in milliseconds serves as the task uid.
            long uid = System.currentTimeMillis();
            // Any pre-synthesis queued for this creation is cancelled before the task manager
            // publishes with mode 0.
            cancelPublish(context);
            showProgress(true);
            getTaskManager().publish(context, 0, uid, "video_post_page")
                    .continueWith(new KindSwitchTaskContinuation(this, context, 5), TaskExecutor.executor, null);
        }
    }

    public final void dispatchPublish(PublishContext publishContext, PublishServiceParams serviceParams) {
        // The context is changed in place, so later readers of serviceParams and publishType see
        // these values.
        publishContext.serviceParams = serviceParams;
        publishContext.publishMobParams.publishType = publishType;
        PublishServiceConfig publishServiceConfig = new PublishServiceConfig(publishContext);
        // In the calls shown here, type 0 comes from startPublish2 and types 1 and 4 from
        // startPublish. Only type 0 bumps the retry count before queuing and then reports, tracks
        // and navigates.
        if (serviceParams.type == 0) {
            PublishPreferences.increaseCreationRetry(publishContext.creativeInfo.creationId);
        }
        PublishManager.getInstance().publish(publishServiceConfig);
        if (serviceParams.type == 0) {
            // Forces creation of the lazy publish helper; the returned value is not kept.
            this.lazyPublishHelper.getValue();
            PublishSubmitEventReporter.reportPublish(publishContext);
            PublishStartTracker.trackStartPublish();
            FragmentActivity activityCheckerNull = this.getHostActivityOrNull();
            if (activityCheckerNull != null) {
                // The publish activity opens only when the search-hashtag redirect does not handle
                // the context; with no host activity, neither happens.
                if (!PublishNavigator.redirectFromSearchHashtag(activityCheckerNull, publishContext, true)) {
                    PublishNavigator.openPublishActivity(activityCheckerNull, true, false);
                }
            }
        }
    }

    @Override
    public final void cancelPublish(PublishContext publishContext) {
        // Cancels only when the last startPublish chose pre-synthesis.
        if (this.needPreSynthesis) {
            PublishManager.getInstance().cancel(publishContext.creativeInfo.creationId);
        }
    }

    /**
     * The publish page hands over the context it was entered with. No publish work starts on page
     * entry: onPublishClick starts it.
     */
    @Override
    public final void onPageEnter(PublishContext context) {
    }

    public final void showProgress(boolean isVisible) {
        if (isVisible) {
            // No dialog is shown when the fragment is absent or being removed.
            Fragment fragment = this.fragmentHost.getFragment();
            if (fragment != null) {
                if (fragment.isRemoving()) {
                    return;
                }

                // The new dialog replaces the stored reference; an earlier one is not dismissed
                // here.
                this.progressDialog = PublishLoadingDialog.showLoading(this.getHostActivityOrNull(), CreativeServices.appContext.getString(R.string.dyg));
            }
        } else {
            Fragment fragment = this.fragmentHost.getFragment();
            if (fragment != null && !fragment.isRemoving()) {
                Dialog dialog = this.progressDialog;
                // Dismisses only a dialog that is still showing, and only while the fragment
                // exists and is not being removed.
                if (dialog != null && dialog.isShowing()) {
                    PercentProgressDialog progress = this.progressDialog;
                    if (progress != null) {
                        progress.dismiss();
                    }
                }
            }
        }
    }

    @Override
    public final PartState createState() {
        return new PublisherObservableState(null);
    }

    public final void checkTitleAndPublish(PublishContext publishContext) {
        // Title checks run only when the feature switch is supported; otherwise the flow goes
        // straight to the compliance step.
        if (TcmCreationFeatureSwitch.isSupported()) {
            PublishTitleInfo titleInfo = publishContext.titleInfo;
            // Without BrandedContentConfirmFeatureFlags, the title dialog appears at most once per presenter. While it
            // is shown, publishing stops here and the callback takes over.
            if (!TcmPublishCheck.check(titleInfo, getEditorHelper().receivedData.getValue()) && (BrandedContentConfirmFeatureFlags.isEnabled() || !titleDialogShown)) {
                TitleDialogCallback callback = new TitleDialogCallback(this, publishContext, 3);
                TcmPublishCheck.showDialog(getHostActivity(), titleInfo,  getEditorHelper().receivedData.getValue(), callback);
                // The missing reasons are reported with the mob params each time the dialog is
                // shown.
                List<String> missingTags = TcmPublishCheck.reasonOf(titleInfo);
                TcmReporter.report(publishContext.mobParams, missingTags);
                titleDialogShown = true;
                return;
            }
        }


        // Confirmation is required only for permission 0 when the service asks for it; the
        // callback object carries the context so publishing can resume.
        if (publishContext.setting.permission == 0 && com.ss.android.ugc.aweme.compliance.api.ComplianceManager.getService().needsCheck(getHostActivityOrNull())) {
            com.ss.android.ugc.aweme.compliance.api.ComplianceManager.getService().checkCompliance(getHostActivityOrNull(), new ViewModelLazyFactory(this, publishContext, 71));
        } else {
            startPublish2(publishContext);
        }
    }

    @Override
    public final PartState getEmptyState() {
        return EmptyState.INSTANCE;
    }

    public final void startPublish2(PublishContext publishContext) {
        if (LazyStageFlag.isStageNonZero()) {
            // When the lazy stage flag is set, save-device work of kind 2 is cancelled before
            // publishing.
            SaveDeviceManager saveDeviceManager = (SaveDeviceManager) lazySaveDeviceManager.getValue();
            saveDeviceManager.cancel(2);
        }
        if (publishing) {
            return;
        } else {
            publishing = true;
            long uid = System.currentTimeMillis();
            // mode records how many publish sessions are already active.
            publishContext.publishMobParams.mode = PublishSessionManager.getActivePublishSessions().size();
            // Fast path: the task manager's publish is started without waiting and type 0 is
            // dispatched at once. The other path shows progress and continues in
            // PublishContinuation when the task finishes.
            if (ResolvedBooleanHolder.getResolvedBoolean()) {
                getTaskManager().publish(publishContext, 1, uid, "video_post_page");
                // Reuses the task's uid, so the service call and the task share one id.
                PublishServiceParams withUid = new PublishServiceParams(0, uid, publishContext.serviceParams.retryCount, false, 8);
                dispatchPublish(publishContext, withUid);
                LevelFilteredLogger.debug("aurora_creative_publish_schedule_opti");
                return;
            } else {
                showProgress(true);
                getTaskManager().publish(publishContext, 1, uid, "video_post_page")
                        .continueWith(new PublishContinuation(this, uid, publishContext), TaskExecutor.executor, null);
            }
        }
    }

    public final TcmPostViewModel getEditorHelper() {
        return (TcmPostViewModel)lazyEditorHelper.getValue();
    }

    public final FragmentActivity getHostActivity() {
        // Unlike getHostActivityOrNull, requireActivity throws when the fragment has no activity.
        return fragmentHost.getFragment().requireActivity();
    }

    public final FragmentActivity getHostActivityOrNull() {
        // Null when there is no fragment or it has no activity.
        Fragment fragment = fragmentHost.getFragment();
        FragmentActivity hostActivity;
        if (fragment != null) {
            hostActivity = fragment.getActivity();
        } else {
            hostActivity = null;
        }

        return hostActivity;
    }


}
