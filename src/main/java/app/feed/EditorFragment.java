/*
 * Runs the image edit page. onActivityCreated takes the edit context from the arguments and hands
 * it to the page's editor view model. It then attaches the editor panels and registers
 * lifecycle-bound observers on the view models and on two keyed event channels. The view models
 * sit behind delegates set in the constructor and are read through the getters below. Publishing
 * runs publish, then checkComplianceAndPublish, then startPublish, and each of these can stop
 * early and hand off to a login task, a compliance dialog or a TCM dialog; startPublish rebuilds
 * the context's service and mob params, submits them and, for type 0, reports and opens the
 * publish screen.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import app.lambda.ActionRunnable;
import Y.ChangeObserver;
import Y.ObserverDispatcher;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo;
import com.ss.android.ugc.aweme.creativetool.edit.EditContext;
import com.ss.android.ugc.aweme.creativetool.edit.save.SaveDeviceManager;
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext;
import com.ss.android.ugc.aweme.creativetool.publish.PublishMobParams;
import com.ss.android.ugc.aweme.creativetool.publish.PublishServiceParams;
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo;
import com.ss.android.ugc.aweme.creativetool.publish.inputTitle.TitleExtraStruct;
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData;
import com.zhiliaoapp.musically.tg.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorFragment extends CreationFragment {
    
    public boolean isPublishing;
    public boolean isFirstLoad;
    public final LazyFactoryValue publishViewModel$delegate;
    /**
     * Set once the TCM dialog has been shown; from then on a failing TCM check no longer stops
     * startPublish unless the always-show-confirm flag is on.
     */
    public boolean titleDialogShown;
    /**
     * Set by startPublish just before submitting; while it is true a call returns after the
     * optional save-device cancel, before any dialog or submit, and this class only ever sets it
     * to true.
     */
    public boolean isPublishStarted;
    /** Set once the first preview frame has been reported; later first-frame events are ignored. */
    public boolean firstFrameReported;
    /** Set when cover extraction has been started, so it runs at most once. */
    public boolean coverExtracted;

    /** The edit launch's timing and photo-mode state, read when the first frame arrives. */
    public final EditLaunchModel editModel = new EditLaunchModel();

    /** Kept by setPreviewCallback; a failed editor init clears it (ObserverDispatcher 10). */
    public Object previewCallback;

    public final EditLaunchModel editModel() {
        return editModel;
    }

    public final void setPreviewCallback(Object callback) {
        this.previewCallback = callback;
    }

    /**
     * The caption being edited: the edit context's title info, whose title is the text typed in
     * the description panel (DescriptionPanelListener stores it there).
     */
    public final PublishTitleInfo captionModel() {
        return getVideoViewModel().editContext.publishTitleInfo;
    }
    public HashMap viewCache21;
    
    public final LazyFactoryValue saveDeviceManager$delegate;
    public final LazyFactoryValue stickerViewModel$delegate;
    public final LazyFactoryValue sharedViewModel$delegate;
    public final LazyFactoryValue titleViewModel$delegate;
    
    public final LazyFactoryValue commentViewModel$delegate;
    public final LazyFactoryValue musicViewModel$delegate;
    public final LazyFactoryValue coverViewModel$delegate;
    public final LazyFactoryValue videoViewModel$delegate;
    public final LazyFactoryValue editViewModel$delegate;
    
    /**
     * Fills every delegate before any getter can run: eleven go through EditorItemFactory with
     * this fragment, only sharedViewModel with PageType.Shared, and the save device manager comes
     * from a separate source.
     */
    public EditorFragment() {
        super(R.layout.uz);
        this.editViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 94));
        this.videoViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 101));
        this.sharedViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Shared, 105));
        this.publishViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 102));
        this.commentViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 103));
        this.musicViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 104));
        this.effectViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 96));
        this.stickerViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 97));
        this.filterViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 98));
        this.coverViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 99));
        this.titleViewModel$delegate = LazyFactory.create(new EditorItemFactory(this, PageType.Page, 100));
        this.saveDeviceManager$delegate = LazyFactory.create(StringTable.get$arr$(319));
        
    }
    
        /**
         * Static, so callers pass the fragment; inside this class it is always called with this.
         */
        public static final TrimViewModel getPublishViewModel(EditorFragment fragment) {
            
            return (TrimViewModel) fragment.publishViewModel$delegate.getValue();
        }

    public final ToggleViewModel getCommentViewModel() {
            
            return (ToggleViewModel) commentViewModel$delegate.getValue();
        }
    
    
    public final LazyFactoryValue effectViewModel$delegate;
    public final LazyFactoryValue filterViewModel$delegate;
    
    /**
     * Reads filterViewModel$delegate cast to LoadingViewModel; observeViewModels watches its
     * loading LiveData twice.
     */
    private final LoadingViewModel getEditViewModel() {
        return (LoadingViewModel) filterViewModel$delegate.getValue();
    }
    
    /**
     * The image editor's parts (PanelDispatcher 7) go into this page's containers with the edit
     * context they read, as the video editor joins its own (DraftEditor); the preview shows first.
     */
    @Override
    public final void onActivityCreated(android.os.Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without an edit context in the arguments the page closes, as the video editor's does.
        android.os.Bundle arguments = getArguments();
        com.ss.android.ugc.aweme.creativetool.edit.EditContext editContext = arguments != null
                ? arguments.getParcelable("key_edit_context") : null;
        if (editContext == null) {
            runWithPageRigger((kotlin.jvm.functions.Function1) null);
            return;
        }
        // Stored before the panels attach and before the observers register, so both find this
        // context already in place.
        getVideoViewModel().setEditContext(editContext);
        FragmentStackHelper.attach(this, null, new PanelDispatcher(7));
        FragmentStackHelper.getStack(this).setPage(LambdaHandler.getCached(91));
        observeViewModels();
    }

    /**
     * Every observer uses this fragment as lifecycle owner, so LiveData delivers only while it is
     * at least started and removes them when it is destroyed.
     */
    private final void observeViewModels() {
            EditPreviewViewModel editVm = getEditViewModelInternal();
            // firstFrame, back, musicTrim and uploading use ObserverDispatcher, which also
            // receives their view model; the rest use ChangeObserver with this fragment only.
            editVm.firstFrame.observe(this, new ObserverDispatcher(editVm, this, 10));
            editVm.refresh.observe(this, new ChangeObserver(this, 145));
            editVm.showAreaLive.observe(this, new ChangeObserver(this, 147));
            editVm.editLive.observe(this, new ChangeObserver(this, 148));
            EditorViewModel creation = getVideoViewModel();
            creation.clear.observe(this, new ChangeObserver(this, 149));
            creation.musicVisible.observe(this, new ChangeObserver(this, 150));
            creation.trimmed.observe(this, new ChangeObserver(this, 151));
            creation.market.observe(this, new ChangeObserver(this, 152));
            creation.draft.observe(this, new ChangeObserver(this, 153));
            creation.back.observe(this, new ObserverDispatcher(creation, this, 11));
            creation.musicTrim.observe(this, new ObserverDispatcher(creation, this, 12));
            creation.share.observe(this, new ChangeObserver(this, 158));
            creation.musicEnabled.observe(this, new ChangeObserver(this, 159));
            creation.saveState.observe(this, new ChangeObserver(this, 160));
            creation.exporting.observe(this, new ChangeObserver(this, 161));
            creation.reset.observe(this, new ChangeObserver(this, 162));
            creation.uploading.observe(this, new ObserverDispatcher(creation, this, 13));
            creation.cancelState.observe(this, new ChangeObserver(this, 163));
            TrimViewModel filterVm = getPublishViewModel(this);
            filterVm.setEnableSomething(false);
            filterVm.getPanelShow().observe(this, new ChangeObserver(this, 144));
            getCommentViewModel().enabled.observe(this, new ChangeObserver(this, 154));
            // These two sources are looked up by string key in ResourceCacheHolder's cache rather
            // than held by a view model, so the key must match the one used when posting.
            ResourceCacheHolder.cache.get("cover_info_update").observe(this, new ChangeObserver(this, 155));
            ResourceCacheHolder.cache.get("publish_data_event").observe(this, new ChangeObserver(this, 156));
            getEditViewModel().loading.observe(this, new ChangeObserver(this, 146));
            // Each of these five sources already has its own observer above; this adds a second,
            // shared observer (157), so a change in trimmed, for example, runs both 151 and 157.
            Iterator iterator = MutableListUtils.listOf(new LiveData[] {
                    getVideoViewModel().musicVisible, getVideoViewModel().trimmed,
                    getVideoViewModel().musicEnabled, getPublishViewModel(this).getPanelShow(), getEditViewModel().loading }).iterator();
            while (iterator.hasNext()) {
                ((LiveData) iterator.next()).observe(this, new ChangeObserver(this, 157));
            }
        }

        public final EditPreviewViewModel getEditViewModelInternal() {
            return (EditPreviewViewModel) editViewModel$delegate.getValue();
        }

        /**
         * Set once the first preview frame has arrived; the edit view model's isPreviewReady reads
         * it.
         */
        public final void setPreviewReady(boolean ready) {
            getEditViewModelInternal().ready = ready;
        }

        public final void publish(final PublishContext publishContext) {
            // Not logged in: nothing is published now; requireLogin gets a task holding the
            // fragment, the context and a weak reference to the fragment, and publishing can
            // continue only through that task.
            if (!AppServices.instance.getAccountService().isLoggedIn()) {
                WeakReference reference = new WeakReference<>(this);
                AppServices.instance.getAccountService().requireLogin("video_post_page", "click_post", new PublishAfterLoginTask(this, publishContext, reference));
                return;
            }
            checkComplianceAndPublish(publishContext);
        }

        /**
         * Shows or hides the ImageEditLogic part, not the filter fragment that openImageFilter
         * pushes.
         */
        public final void showFilterPanel(boolean show) {
            showOrHideFragment(show, new String[]{EditPart.ImageEditLogic.name()});
        }

        /** The sticker state of the edited images, read when the publish context is built. */
        public final ItemViewModel getStickerViewModel() {
            return (ItemViewModel) stickerViewModel$delegate.getValue();
        }

        public final EditorViewModel getVideoViewModel() {
            return (EditorViewModel) videoViewModel$delegate.getValue();
        }

        /**
         * The compliance dialog can appear only when the setting permission is 0. If it is shown,
         * publishing continues through the dialog callback instead of here.
         */
        public final void checkComplianceAndPublish(PublishContext publishContext) {
            if (publishContext.setting.permission == 0 && com.ss.android.ugc.aweme.compliance.api.ComplianceManager.getService().needsCheck(getActivity())) {
                com.ss.android.ugc.aweme.compliance.api.ComplianceManager.getService().checkCompliance(getActivity(), new EditorItemFactory(this, publishContext, 106));
                return;
            }
            startPublish(publishContext);
        }

        public final void openImageFilter(boolean show) {
            FilterService filterService = FilterServiceFactory.getFilterService();
            // No filter service means no panel: no timing is started and the publish view model is
            // left as it was.
            if (filterService == null) {
                return;
            }
            CreationPageUtil.startPageTiming(CreationPage.EditFilterPanel);
            // The publish view model is filled from the edit context before the filter fragment is
            // pushed, so it already holds the creative info, mob params and segments by then.
            getPublishViewModel(this).setFilterId("edit");
            getPublishViewModel(this).setCreativeInfo(getVideoViewModel().editContext.creativeInfo);
            getPublishViewModel(this).setMobParams(getVideoViewModel().editContext.mobParams);
            getPublishViewModel(this).setSegments(getVideoViewModel().editContext.previewInfo.segments);
            getPublishViewModel(this);
            getVideoViewModel();
            pushFragment(filterService.provideImageFilterFragment(), new PanelDispatcher(8));
            showOrHideFragment(show, new String[]{EditPart.ImageEditFilter.name()});
            // The entrance event is reported only when the panel is being shown.
            if (show) {
                PreviewEventReporter.reportModifyEntrance(getVideoViewModel().editContext.creativeInfo, getVideoViewModel().editContext.mobParams.shootWay, "video_edit_page", getVideoViewModel().editContext.previewInfo);
            }
        }

        /**
         * Reads the shared-scope delegate cast to TcmPostViewModel; startPublish reads its
         * receivedData for the TCM check.
         */
        public final TcmPostViewModel getFilterViewModel() {
            return (TcmPostViewModel) sharedViewModel$delegate.getValue();
        }

        /**
         * Storage permission was refused for a publish, so nothing is published. As DraftEditor does
         * on the same refusal (PublishPermissionCallback), the publish confirm sheet is shown with
         * no follow-up action; default-mode creations use their own strings.
         */
        public final void handlePermissionDenied() {
            if (getVideoViewModel().editContext.creativeInfo.isDefaultMode()) {
                PublishContextFactory.showConfirmDialog(getActivity(), R.string.d24, R.string.d21, R.string.d20, null);
                return;
            }
            PublishContextFactory.showConfirmDialog(getActivity(), R.string.cwn, R.string.cwk, R.string.d7a, null);
        }

        public final void startPublish(PublishContext publishContext) {
            // Runs before the isPublishStarted guard, so a repeated call still cancels the save
            // device manager while the stage flag is set.
            if (LazyStageFlag.isStageNonZero()) {
                ((SaveDeviceManager) saveDeviceManager$delegate.getValue()).cancel(2);
            }
            if (isPublishStarted) {
                return;
            }
            if (TcmCreationFeatureSwitch.isEnabled()) {
                PublishTitleInfo publishTitleInfo = getVideoViewModel().editContext.publishTitleInfo;
                TCMReceivedData tCMReceivedData = getFilterViewModel().receivedData.getValue();
                AVBaseMobParams aVBaseMobParams = getVideoViewModel().editContext.mobParams;
                // Example: a first call with a failing check shows the dialog and sets
                // titleDialogShown; a second call with the same failing check goes on to publish
                // unless alwaysShowConfirm is on, which shows the dialog again; a passing check
                // never shows it.
                if (!TcmPublishCheck.check(publishTitleInfo, tCMReceivedData) && (BrandedContentConfirmFeatureFlags.alwaysShowConfirm() || !titleDialogShown)) {
                    TcmPublishCheck.showDialog(requireActivity(), publishTitleInfo, tCMReceivedData, new TcmDialogCallback(this, aVBaseMobParams, 4));
                    TcmReporter.report(aVBaseMobParams, TcmPublishCheck.reasonOf(publishTitleInfo));
                    titleDialogShown = true;
                    // Returns before isPublishStarted is set, so a later call can still publish.
                    return;
                }
            }
            // Set before anything is submitted, so any later call stops at the guard above.
            isPublishStarted = true;
            // One timestamp is shared by the draft save task and the new service params.
            long currentTimeMillis = System.currentTimeMillis();
            new DraftSaveTask().publish(publishContext, 1, currentTimeMillis, "video_edit_page");
            
            int i = 0;
            // The old retry count is kept only when the video view model has no publish info,
            // otherwise it restarts at 0; it must be read here, before the params are replaced
            // below.
            if (!getVideoViewModel().hasPublishInfo()) {
                i = publishContext.serviceParams.retryCount;
            }

            publishContext.serviceParams = new PublishServiceParams(0, currentTimeMillis, i, false, 8);
            publishContext.publishMobParams = new PublishMobParams("video_edit_page", null, 0, 0L, 0, 30);
            final PublishServiceConfig inputPublishConfig = new PublishServiceConfig(publishContext);
            // Bumps the stored retry count for this creation id before the submit.
            AppSettings.increaseCreationRetry(publishContext.creativeInfo.creationId);
            PublishManager.getInstance().publish(inputPublishConfig);
            // Reads the params set above, after publish has run; only type 0 is reported and opens
            // the publish screen, and a detached fragment with a null activity skips only the
            // screen.
            if (publishContext.serviceParams.type == 0) {
                PublishSubmitEventReporter.reportPublish(publishContext);
                PublishStartTracker.trackStartPublish();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    PublishNavigator.openPublishActivity(activity, true, false);
                }
            }
            CreativeToolLog.debug("aurora_creative_publish_schedule_opti");
        }

        /**
         * Returns the same model as getCommentViewModel.
         */
        public final ToggleViewModel getCommentViewModelUnused() {
            return getCommentViewModel();
        }
}
