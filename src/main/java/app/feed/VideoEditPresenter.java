/*
 * Drives the bundle-download flow and filter setup for the video edit page. enterEditPage first
 * updates the downloading widgets. While the download is unfinished, it opens the host session,
 * records the category, configures and starts the installer, and observes the session state. Once
 * the download is finished, it shows a toast, logs it and requests a direct install. initFilter
 * sets up a photo or video filter. It uses the preview target when there is one and falls back to
 * the fragment.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;

import androidx.lifecycle.LifecycleOwner;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.creativetool.filter.FilterContext;
import com.ss.android.ugc.aweme.creativetool.filter.FilterItemModel;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VideoEditPresenter {

    public final FragmentActivity hostActivity;
    public final CreationFragment lifecycleOwner;
    public final EditorViewModel editorContext;
    public final EditPreviewViewModel filterStateHelper;
    public final TrimViewModel filterPanelController;
    public final BackPressable eventDispatcher;
    public final Function0<Boolean> isEditable;
    public final Function0<Boolean> isFilterEnabled;
    public final LifecycleOwner previewTarget;
    public final ChangeListener<EditState> editStateObserver;

    /**
     * Stays EFFECT until enterEditPage shows a session on the unfinished-download path.
     */
    public EditCategory currentEditMode = EditCategory.EFFECT;
    /**
     * Set once a filter service has been found, so later initFilter calls skip setup.
     */
    public boolean filterReady;

    public VideoEditPresenter(
        FragmentActivity hostActivity,
        CreationFragment lifecycleOwner,
        EditorViewModel editorContext,
        EditPreviewViewModel filterStateHelper,
        TrimViewModel filterPanelController,
        BackPressable eventDispatcher,
        Function0<Boolean> isEditable,
        Function0<Boolean> isFilterEnabled,
        LifecycleOwner previewTarget
    ) {
        this.hostActivity = hostActivity;
        this.lifecycleOwner = lifecycleOwner;
        this.editorContext = editorContext;
        this.filterStateHelper = filterStateHelper;
        this.filterPanelController = filterPanelController;
        this.eventDispatcher = eventDispatcher;
        this.isEditable = isEditable;
        this.isFilterEnabled = isFilterEnabled;
        this.previewTarget = previewTarget;
        LazyFactory.create(new LazyInitializer(this, 160));
        // One shared instance is passed to every observe call in enterEditPage, so LiveData
        // ignores a repeat with the same owner instead of adding a second subscriber.
        this.editStateObserver = new ChangeObserver(this, 73);
    }

    public void observeEditState() {
        // Each call adds another observer bound to the fragment's lifecycle, so it should be made
        // only once per lifecycle.
        MusicListenerStore.listeners.observe(lifecycleOwner, new ChangeObserver(this, 72));
    }

    public void enterEditPage(EditCategory category) {
        // This runs before any null check, so the widgets get the downloading state even when a
        // later step returns early.
        dispatchVisibility(true);

        if (!DownloadProgressState.downloadFinished) {
            DownloadProgressState.setForceDownload(true);
            // This path stores the ordinal unconditionally. The finished path stores it only when
            // the saved value is still 0.
            FlashBackPrefs.setFlashBackSupport(category.ordinal());

            EditSession session = PostVideoUtils.getHostService();
            // An early return here, or at the activity check, leaves the forced-download flag and
            // the stored ordinal set.
            if (session == null) return;

            FragmentActivity activity = hostActivity;
            if (activity == null) return;

            session.show(activity, null);
            // Updated only after the session is shown, so an early return keeps the previous mode.
            currentEditMode = category;

            RecordBundleInstaller.configure(
                category,
                editorContext.editContext.mobParams,
                "video_edit_page"
            );

            // The service is looked up again. If it or its LiveData is null, observing is skipped,
            // but the install below still starts.
            EditSession session2 = PostVideoUtils.getHostService();
            if (session2 != null) {
                LiveData data = session2.getLiveData();
                if (data != null) {
                    data.observe(lifecycleOwner, editStateObserver);
                }
            }

            // Installation starts only after configure has run with this category and the edit
            // context's mob params.
            RecordBundleInstaller.instance.startInstall();
            return;
        }

        // A stored 0 counts as unset. A saved ordinal of 2 survives, while 0 is replaced by this
        // category's ordinal.
        if (FlashBackPrefs.getFlashBackSupport() == 0) {
            FlashBackPrefs.setFlashBackSupport(category.ordinal());
        }

        DownloadProgressState.setForceDownload(true);

        Activity topActivity = ActivityStack.getTopActivity();
        // With no top activity the toast is skipped, but the tracking call below still runs.
        if (topActivity != null) {
            AnchoredPopupToastBuilder toastBuilder2 = new AnchoredPopupToastBuilder(topActivity);
            toastBuilder2.setTextRes(R.string.cl8);
            toastBuilder2.show();
        }

        ContinueRecordingPopup.trackDownloadToastShow("video_edit_page", category.label, 0);

        // The host activity is checked only here, so a null host skips just the install request.
        if (hostActivity == null) return;

        EditSession session = PostVideoUtils.getHostService();
        if (session != null) {
            InstallConfig config = new InstallConfig();
            config.installType = InstallType.DIRECT;
            session.install(null, config);
        }
    }

    public void dispatchVisibility(boolean visible) {
        // When the page isn't editable, nothing is dispatched and the caller carries on without a
        // widget update.
        if (!isEditable.invoke()) return;
        // The action runs on the page's widget stack, as RecordLogicFragment dispatches its
        // BundleWidgetVisibilityUpdater (FragmentStackHelper.widgetsOf(..).dispatch).
        FragmentStackHelper.widgetsOf(lifecycleOwner).dispatch(new BundleDownloadingAction(visible));
    }

    public void initFilter() {
        // Returns early when the edit context already has publish info. When no filter service is
        // found, filterReady stays false, so a later call tries again.
        if (filterReady || editorContext.hasPublishInfo()) return;

        // Both selections come before the service lookup, so every call that gets past the guard
        // repeats them.
        editorContext.setSelectedIndex(13);
        editorContext.setSelectedIndex(11);

        FilterService filterService = FilterServiceFactory.getFilterService();
        if (filterService != null) {
            FragmentActivity activity = hostActivity;
            if (activity != null) {
                // Makes split-installed module code and resources available to the host activity
                // before the filter service uses it.
                SplitCompat.installActivity(activity);
            }
            // Set before the init calls, so an exception thrown by init still prevents a retry.
            filterReady = true;
            if (editorContext.isPhotoMode()) {
                LifecycleOwner target = previewTarget;
                // Photo mode sets up image filters only, with no selected model, so the panel
                // controller is left unchanged.
                filterService.initImageFilter(target == null ? lifecycleOwner : target, false);
            } else {
                FilterContext context = editorContext.editContext.filterContext;
                // A missing filter context gives a null model. The null is passed to init, and the
                // panel update below is skipped.
                FilterItemModel model = context != null ? context.findSelectedItem() : null;
                LifecycleOwner target = previewTarget;
                filterService.initFilterIndicator(target == null ? lifecycleOwner : target, editorContext.pendingAction, null, model, null, false);
                if (model != null) {
                    filterPanelController.setFilterItem(model);
                }
            }
        }

        // The refresh is posted whenever the player is available, even when no filter service was
        // found.
        if (!filterStateHelper.isPlayerUnavailable()) {
            editorContext.refreshTrigger.post(Unit.INSTANCE);
        }
    }
}
