/*
 * Abstract base for a recording screen fragment. It inflates the subclass's layout, wires the
 * panels and view-model observers, and tracks camera and microphone permission across the
 * lifecycle. It also opens the media picker and collects loaded media. onCreateView stores the
 * inflated root in rootContainer and onViewCreated finds every child there, so the two must run in
 * that order. Permission is checked in onActivityCreated, again in onStart when camera permission
 * was missing at the last onStop, and in onResume, which either shows the record controller or
 * passes the result to onPermissionState.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ChangeObserver;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo;
import com.ss.android.ugc.aweme.creativetool.media.MediaModel;
import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;
import com.ss.android.ugc.aweme.creativetool.record.camera.CameraManager;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Общий базовый фрагмент экрана записи: разметка, выбор медиа и
// проверка разрешений на камеру и микрофон.
public abstract class BaseRecordFragment
        extends BaseFragment
        implements MediaLoadListener {

    /**
     * Set in onCreateView to the inflated layout root; every lookup in onViewCreated goes through
     * it, so it is null before onCreateView runs.
     */
    public ViewGroup rootContainer;

    public ViewGroup contentContainer;
    public RecordPanelView recordPanel;
    public View rootView;

    public View bottomBar;
    /**
     * Created on the first findViewById call and emptied in onDestroyView; maps view ids to views
     * found in the current view hierarchy.
     */
    public HashMap viewCache;

    /**
     * Starts true so the first onStart skips the recheck that onActivityCreated has just done;
     * onStop then stores whether camera permission is held, and onStart rechecks only when it was
     * not.
     */
    public boolean permissionChecked = true;

    /**
     * Accumulates wrapped media across onMediaLoaded calls; this class only ever appends to it.
     */
    public final List<MediaModelWrap> mediaWraps = new ArrayList<>();

    /**
     * False until the first onMediaLoaded call; that call only sets it, and every later call picks
     * a media item.
     */
    public boolean firstResumeHandled;

    /**
     * Holders are read through getValue and cast by the typed getters below; panelModel uses
     * RiggerScope.Shared where the other view-model holders use RiggerScope.Page.
     */
    public final LazyFactoryValue creativeViewModel = LazyFactory.lazy(
            new ViewModelLazyFactory(
                    this,
                    RiggerScope.Page,
                    210
            )
    );
    public final LazyFactoryValue panelModel = LazyFactory.lazy(
            new ViewModelLazyFactory(
                    this,
                    RiggerScope.Shared,
                    213
            )
    );
    public final LazyFactoryValue recordController = LazyFactory.lazy(
            new ViewModelLazyFactory(
                    this,
                    RiggerScope.Page,
                    211
            )
    );
    public final LazyFactoryValue cameraManagerHolder = LazyFactory.lazy(
            new LazyInitializer(this, 327)
    );
    public final LazyFactoryValue pageViewModel = LazyFactory.lazy(
            new ViewModelLazyFactory(
                    this,
                    RiggerScope.Page,
                    212
            )
    );
    public final LazyFactoryValue mediaViewModel = LazyFactory.lazy(
            SharedLambdas.get(339)
    );

    /**
     * Layout inflated by onCreateView; its root view must be a ViewGroup or the cast there fails.
     */
    public abstract int getLayoutId();

    /**
     * Called from onViewCreated with the root container, after the dimmed tap target is set up and
     * before the bottom bar and record panel are looked up.
     */
    public abstract void initPanel(ViewGroup viewGroup);

    public void onPageEnter() {
    }

    /**
     * Called from onResume only when at least one of the two permissions is missing; the default
     * does nothing.
     */
    public void onPermissionState(boolean hasCamera, boolean hasMicrophone) {
    }

    public final RecordEventViewModel getRecordController() {
        return (RecordEventViewModel) recordController.getValue();
    }

    private final DraftViewModel getPanelModel() {
        return (DraftViewModel) panelModel.getValue();
    }

    public final CreativeViewModel getCreativeViewModel() {
        return (CreativeViewModel) creativeViewModel.getValue();
    }

    public final CameraManager getCameraManager() {
        return (CameraManager) cameraManagerHolder.getValue();
    }

    /** The camera permission state the permission callbacks refresh before starting the camera. */
    public final RecordPermissionViewModel getPermissionVm() {
        return ViewModelLookup.of(this).get(RecordPermissionViewModel.class);
    }

    /**
     * The record view model (the same body as the record page's lazies 158/174) whose flagBl the
     * permission callbacks set once the shoot permissions are granted.
     */
    public final LazyFactoryValue panelHostHolder = LazyFactory.lazy(
            new ViewModelLazyFactory(
                    this,
                    RiggerScope.Page,
                    174
            )
    );

    public final RecordViewModel getPanelHost() {
        return (RecordViewModel) panelHostHolder.getValue();
    }

    /**
     * Init views
     */
    @Override
    public void onViewCreated(View view2, Bundle bundle) {
        super.onViewCreated(view2, bundle);
        contentContainer = (ViewGroup) rootContainer.findViewById(R.id.bwe);

        View root = rootContainer.findViewById(R.id.cfn);
        rootView = root;

        root.setOnClickListener(new ClickListener(this, 104));

        // 0.75 alpha leaves the tap target three quarters opaque.
        ViewAlpha.setAlpha(root, (float) 0.75f);

        initPanel(rootContainer);

        View bottom = rootContainer.findViewById(R.id.cfz);
        // Forced visible first, so the mode check below decides the final state whatever the
        // layout declares.
        bottom.setVisibility(View.VISIBLE);
        bottomBar = bottom;

        recordPanel = (RecordPanelView) rootContainer.findViewById(R.id.d0l);
        rootContainer.findViewById(R.id.bo4);

        // В этих режимах нижняя панель скрыта
        if (
            getCreativeViewModel().hasPropLimit() ||
            getCreativeViewModel().hasDuet() ||
            getCreativeViewModel().isCompressed()
        ) {
            bottomBar.setVisibility(View.GONE);
        } else {
            View mainContentLayout = bottomBar.findViewById(R.id.cfm);
            // Touches scale the inner layout while clicks go to PanelClickListener; neither
            // listener is set when the bar is hidden.
            bottomBar.setOnTouchListener(new ScaleOnTouchListener(mainContentLayout));
            View bottomBar = this.bottomBar;
            bottomBar.setOnClickListener(new PanelClickListener(this));
        }

        // Panel visibility, panel enablement and record events are observed with this fragment as
        // owner.
        getPanelModel().visible.observe(this, new ChangeObserver(this, 304));
        getPanelModel().enabled.observe(this, new ChangeObserver(this, 305));

        getRecordController().eventLiveData.observe(this, new ChangeObserver(this, 306));

        SpeedViewModel fragmentViewModel = (SpeedViewModel) pageViewModel.getValue();
        // The speed control starts hidden each time the view is created.
        fragmentViewModel.setSpeedVisible(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!permissionChecked) {
            checkPermissionState(this, false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ShareSupportProvider permissionManager = CreativeServicesHolder.defaultService.getShareSupportProvider();
        FragmentActivity activity = getActivity();
        // Throws NullPointerException when the fragment is not attached, so onResume requires an
        // activity.
        Objects.requireNonNull(activity, "");
        permissionManager.isGranted(activity);
        FragmentActivity hostActivity = requireActivity();
        boolean cameraPermission = CreativeServicesHolder.defaultService.getShareSupportProvider().hasCameraPermission(hostActivity);

        boolean microphonePermission = CreativeServicesHolder.defaultService.getShareSupportProvider().hasMicPermission(hostActivity);
        // With both permissions granted the record controller is shown directly and
        // onPermissionState is not called.
        if (cameraPermission && microphonePermission) {
            getRecordController().setVisible(true);
        } else {
            onPermissionState(cameraPermission, microphonePermission);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        permissionChecked = CreativeServicesHolder.defaultService.getShareSupportProvider().hasCameraPermission(requireContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so findViewById cannot return views from the destroyed hierarchy.
        clearViewCache();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false: the returned view is not added to viewGroup here.
        View view = layoutInflater.inflate(getLayoutId(), viewGroup, false);
        ViewGroup root = (ViewGroup) view;
        Objects.requireNonNull(root, "");
        this.rootContainer = root;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Если нет разрешений ни на камеру, ни на микрофон, отправляем событие
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Sends the event only when neither permission is held. The camera-only case is left
            // to checkPermissionState below, and the two conditions exclude each other, so one
            // call never sends the event twice.
            if (
                !CreativeServicesHolder.defaultService.getShareSupportProvider()
                    .hasCameraPermission(activity)
                    &&
                !CreativeServicesHolder.defaultService.getShareSupportProvider()
                    .hasMicPermission(activity)
            ) {
                EventAnalytics.sendEvent("camera_permission_allow_check_show", (Map) null);
            }
        }

        // Passing true lets checkPermissionState send its event; the onStart recheck passes false.
        checkPermissionState(this, true);
    }

    /**
     * Returns the provider's isGranted result for the host activity, or false when detached.
     */
    public final boolean hasCameraPermission() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return CreativeServicesHolder.defaultService.getShareSupportProvider().isGranted(activity);
        }
        return false;
    }

    /**
     * Reports both permission flags together; does nothing when detached.
     */
    public final void reportPermissionState() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PermissionEvents.reportCameraMicrophonePermissionCheck(
                    CreativeServicesHolder.defaultService.getShareSupportProvider().hasCameraPermission(activity),
                    CreativeServicesHolder.defaultService.getShareSupportProvider().hasMicPermission(activity)
            );
        }
    }

    public final void openMediaPicker() {
        // getActivity may be null here; the static overload then skips the picker and only reports
        // the click.
        openMediaPicker(getActivity(), getCreativeViewModel());
    }

    /**
     * The same for the record page's upload button (LazyInitializer 337), whose page holds no
     * BaseRecordFragment: the activity and creation view model are the page's.
     */
    public static void openMediaPicker(FragmentActivity activity, CreativeViewModel creativeViewModel) {
        // With no activity the picker is skipped, but the upload click below is still reported.
        if (activity != null) {
            MediaApi mediaApi = MediaApiFactory.create();
            VideoImportChecker importChecker = new VideoImportChecker();

            String creationId = creativeViewModel.recordContext.creativeInfo.creationId;

            String shootWay = creativeViewModel.recordContext.baseMobParams.shootWay;

            // With the unlimited feature flag the cap is Integer.MAX_VALUE, otherwise 60000; the
            // same value is written to both limits below.
            int maxDuration = FeatureConfig.isUnlimitedDuration() ? Integer.MAX_VALUE : 60000;

            // Kotlin's default-argument constructor: mask 130669 keeps every default except
            // arguments 1, 4, 7 and 8 (source, maxSelectCount, creationId, shootWay). The
            // constructor also starts maxTotalDuration from maxSelectCount, so it gets the cap too.
            MediaSelectConfig config = new MediaSelectConfig();
            config.setSource(importChecker);
            config.maxSelectCount = maxDuration;
            config.maxTotalDuration = maxDuration;
            config.creationId = creationId;
            config.shootWay = shootWay;
            // AlbumEditLauncher is built from the creative view model and passed as the callback
            // for the selection.
            mediaApi.selectMedia(activity, config, new AlbumEditLauncher(creativeViewModel));
        }

        AVBaseMobParams amp = creativeViewModel.recordContext.baseMobParams;
        // The tracking params copy shootWay, shootEnterFrom, curTimeMs and isInMainActivity from
        // the current ones and pass "video_shoot_page" as the second argument.
        AVBaseMobParams mobParams = AVBaseMobParams.create(
                amp.shootWay,
                "video_shoot_page",
                amp.shootEnterFrom,
                amp.curTimeMs,
                amp.isInMainActivity
        );

        CreativeInfo creativeInfo = creativeViewModel.recordContext.creativeInfo;
        UploadEntranceTracker.reportUploadEntranceClick(mobParams, creativeInfo);
    }

    /**
     * Acts only on camera granted with microphone denied; with both granted, both denied or no
     * activity it does nothing. If the nullable flag is 2, the record controller is shown and no
     * event is sent; otherwise the event is sent only when z is true. Example: camera only with a
     * null flag sends the event from onActivityCreated, but the same state reached from onStart
     * sends nothing.
     */
    public static void checkPermissionState(BaseRecordFragment fragment, boolean z) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        if (
            CreativeServicesHolder.defaultService.getShareSupportProvider().hasCameraPermission(activity)
                &&
            !CreativeServicesHolder.defaultService.getShareSupportProvider().hasMicPermission(activity)
        ) {
            Integer audioPermissionConfirmEnabled = LazyNullableFlag.getNullableValue();
            if (audioPermissionConfirmEnabled != null && audioPermissionConfirmEnabled.intValue() == 2) {
                fragment.getRecordController().setVisible(true);
                return;
            }
            if (z) {
                EventAnalytics.sendEvent("camera_permission_allow_check_show", (Map) null);
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap<Integer, android.view.View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public android.view.View findViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        android.view.View view = (android.view.View) this.viewCache.get(i);
        // A miss queries the current view; with no view it returns null without caching. A null
        // query result is stored, but get returns null for it again, so the next call queries once
        // more.
        if (view == null) {
            android.view.View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    @Override
    public final void onMediaLoaded(AlbumMediaType mediaType3, boolean z, List<MediaModel> list) {
        // When z is false the list is ignored and only the first-call handling below runs;
        // limitSize(list, 10) supplies the initial capacity.
        if (z) {
            List<MediaModelWrap> list2 = this.mediaWraps;
            ArrayList arrayList = new ArrayList(
                    CollectionSizeHintUtils.limitSize(list, 10));
            for (MediaModel item : list) {
                arrayList.add(new MediaModelWrap(item, mediaType3));
            }
            list2.addAll(arrayList);
        }
        // The first call only sets the flag; from the second call on, the accumulated list is
        // sorted and its head's media goes to the record controller. Example: a first call with
        // three items stores three and selects nothing; a second call with two items brings the
        // total to five, sorts them and selects the first.
        if (!this.firstResumeHandled) {
            this.firstResumeHandled = true;
        } else {
            ListSorter.sortList(this.mediaWraps);
            MediaModelWrap mediaModelWrap = (MediaModelWrap) CollectionReadUtils.getOrNull(this.mediaWraps, 0);
            // A null head leaves the record controller's media untouched.
            if (mediaModelWrap != null) {
                getRecordController().setMedia(mediaModelWrap.mediaModel);
            }
        }
    }
}
