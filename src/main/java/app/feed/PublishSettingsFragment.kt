/*
 * Drives a publish-settings panel inside the editor. onCreateView binds the six lateinit views and
 * their click handlers, and onActivityCreated, once the editor view model reports ready, attaches
 * the observers, the listeners and the initial option state. Settings flow from
 * editContext.publishSetting, the stored publish preferences and the TCM data into the permission
 * view, publish switch, record button and share view. Taps on the switch write back into
 * publishSetting. updatePermissionView reruns whenever the accessory state, the clear event or the
 * home-page marketplace state changes, and onHiddenChanged re-syncs the same views when the panel
 * is shown again.
 */
package app.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData
import com.zhiliaoapp.musically.tg.R

/**
 * All view fields below are lateinit and assigned only in onCreateView, so every method that
 * touches them must run after the view has been created.
 */
class PublishSettingsFragment : CreationFragment(R.layout.a0i) {
    lateinit var permissionView: MarketplaceView
    lateinit var publishSwitch: PermissionView
    lateinit var accessoryBar: AccessoryBar
    lateinit var shareView: ShareItemsView
    lateinit var shareContainer: View
    lateinit var recordButton: TuxTextView

    // Cache for findViewById, created on first lookup
    var viewCache: HashMap<Int, View?>? = null

    /**
     * Each view model is built on first access through fragmentViewModel; the privacy one is
     * requested with PageType.Shared while the other three use PageType.Page.
     */
    val editViewModelLazy = lazy {
        fragmentViewModel(EditorViewModel::class, PageType.Page)
    }
    val publishViewModelLazy = lazy {
        fragmentViewModel(ClearEventViewModel::class, PageType.Page)
    }
    val privacyViewModelLazy = lazy {
        fragmentViewModel(TcmPostViewModel::class, PageType.Shared)
    }
    val marketplaceViewModelLazy = lazy {
        fragmentViewModel(HashTagQueryViewModel::class, PageType.Page)
    }
    /**
     * A single PublishPermissionListener bound to this fragment, created when onActivityCreated
     * first hands it to permissionView.
     */
    val permissionListener = lazy<PermissionChangeListener> {
        PublishPermissionListener(this)
    }

    private fun observeSettings() {
        // Each change of the accessory state reruns updatePermissionView, delivered while this
        // fragment is started.
        AppServices.instance.getCreativeConfig().getAccessoryState().observe(this) {
            updatePermissionView()
        }
    }

    fun getEditViewModel(): EditorViewModel {
        return editViewModelLazy.value
    }

    fun refreshPublishState(data: TCMReceivedData?) {
        // Returns without touching the record button until the editor is ready; null data counts
        // as not branded.
        if (!getEditViewModel().isEditorReady()) return

        val isBrandedContent = data?.isBrandedContent ?: false
        val isDuetMusic = getEditViewModel().isMusicUsedByDuet()
        // Derived from the video segments, the recording and the chosen music
        val mediaModel = getEditViewModel().editContext.previewInfo
        // availableMusic is true when any segment file has an audio track, when a recording
        // exists, or when there is no music or the music is commerce music (a null flag counts as
        // not commerce). For example, silent segments with no recording and a non-commerce track
        // give false, while the same clip with no music gives true.
        val availableMusic = when {
            mediaModel.segments.any { MediaFileChecks.hasAudioTrack(it.filePath) } -> true
            mediaModel.audioRecorderParam.hasRecord() -> true
            else -> {
                val music = mediaModel.musicSegment?.music
                music == null || music.isCommerceMusic == true
            }
        }

        PublishSettingsUiUtils.updateRecordState(
            recordButton,
            isBrandedContent,
            isDuetMusic,
            availableMusic
        ) { }
    }

    fun getPublishViewModel(): ClearEventViewModel {
        return publishViewModelLazy.value
    }

    fun handlePublishResult(data: TCMReceivedData?) {
        // A null payload or brandedContentType 0 keeps the switch interactive with an interceptor
        // returning false; any other type locks it and installs one returning true.
        if (data == null || data.brandedContentType == 0) {
            publishSwitch.setInteractive(true)
            publishSwitch.setClickInterceptor { false }
        } else {
            publishSwitch.setInteractive(false)
            // Only when permission was 1 does the lock reset both the switch and publishSetting to
            // 0 and dismiss a pending dialog, so the shown state and the stored setting stay in
            // step.
            if (getEditViewModel().editContext.publishSetting.permission == 1) {
                publishSwitch.setChecked(0)
                getEditViewModel().editContext.publishSetting.permission = 0
                activity?.let { PublishSettingsUiUtils.dismissPendingDialog(it) }
            }
            publishSwitch.setClickInterceptor { true }
        }

        // Runs on both branches, so the home-page flags and permission options follow the new
        // branded state.
        refreshHomePageState()
    }

    fun applyVideoPermission(videoPermission: Int) {
        // Only the value 1 enables video permission on the share view; 0 and every other value
        // disable it.
        if (videoPermission == 1) {
            shareView.setVideoPermission(true)
            return
        }
        shareView.setVideoPermission(false)
    }

    fun getPrivacyViewModel(): TcmPostViewModel {
        return privacyViewModelLazy.value
    }

    fun getMarketplaceViewModel(): HashTagQueryViewModel {
        return marketplaceViewModelLazy.value
    }

    fun getMarketplaceContext(): MarketplaceContext? {
        // Creates and stores an empty MarketplaceContext on first use, so later calls return that
        // same stored instance.
        if (getEditViewModel().editContext.marketplaceContext == null) {
            getEditViewModel().editContext.marketplaceContext = MarketplaceContext()
        }
        return getEditViewModel().editContext.marketplaceContext
    }

    /**
     * Does nothing unless the marketplace is enabled; updateEditFlags runs first so that
     * updatePermissionView reads fresh editFlags.
     */
    fun refreshHomePageState() {
        // If HomePage is enabled, update the edit flags and refresh the settings view.
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled) {
            getEditViewModel().updateEditFlags()
            updatePermissionView()
        }
    }

    fun updatePermissionView() {
        // Update the settings view based on current edit flags.
        val flags = getEditViewModel().editFlags
        // Duet and stitch are disabled in photo mode.
        val allowDuet = if (getEditViewModel().isPhotoMode()) false else flags.allowDuet
        val allowStitch = if (getEditViewModel().isPhotoMode()) false else flags.allowStitch
        val allowComment = flags.allowComment

        // Check if saving to local memory is allowed.
        val canSaveLocal = PublishPreferences.canSaveLocal()
        // privacy comes from publishSetting.enabled rather than from editFlags like the other
        // options.
        val privacy = getEditViewModel().editContext.publishSetting.enabled

        // Update permission options based on the flags.
        permissionView.setOptions(allowDuet, allowComment, allowStitch, canSaveLocal, privacy)
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun isInterceptingBack(): Boolean {
        // Always consumes the back press, after clearing the trimmed flag and reporting a cancel
        // event for the edit page's privacy settings.
        getEditViewModel().setTrimmed(false)
        EditPageEvents.reportCancelEffect(
            getEditViewModel().editContext.creativeInfo,
            "video_edit_page",
            "Privacy_settings"
        )
        return true
    }

    override fun findViewById(id: Int): View? {
        // The cache map is created on the first call and reused afterwards.
        @Suppress("UNCHECKED_CAST") val cache = (viewCache ?: HashMap<Int, View?>().also { viewCache = it }) as HashMap<Int, View?>
        var found = cache[id]
        // A cached null is not trusted: ids that resolved to null are looked up again. When the
        // fragment has no view, the method returns null without caching anything.
        if (found == null) {
            val rootView = view ?: return null
            found = rootView.findViewById(id)
            cache[id] = found
        }
        return found
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (getEditViewModel().isEditorReady()) {
            // Observe LiveData for TCM received events
            getEditViewModel().tcmReceivedLiveData.observe(this) { data ->
                refreshPublishState(data)
            }

            // With the TCM feature switch on, privacy model data also goes through
            // handlePublishResult to lock or unlock the publish switch.
            if (TcmCreationFeatureSwitch.isEnabled()) {
                getPrivacyViewModel().receivedData.observe(this) { data ->
                    handlePublishResult(data)
                }
            }

            if (TcmCreationFeatureSwitch.isEnabled()) {
                observeSettings()
            }

            // Handle marketplace settings if enabled
            if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled) {
                observeSettings()
                getPublishViewModel().clearEvent.observe(this) {
                    updatePermissionView()
                }
            }

            // Set the marketplace form listener
            permissionView.setOnPermissionChangeListener(permissionListener.value)

            // Set publish permission text if enabled
            if (AppServices.instance.getCreativeConfig().isPublishPermissionEnabled) {
                publishSwitch.setPublishPermissionText(
                    AppEnvironmentHolder.application.resources.getString(R.string.d9k)
                )
            }

            // Apply editor-specific permission settings
            applyVideoPermission(getEditViewModel().editContext.publishSetting.permission)
            publishSwitch.setPermissionChangeListener {
                PrivacySettingsActivity.startActivity(context)
            }

            // Report changes when share item is selected
            shareView.setItemSelectedListener { platform, isSelected ->
                PublishSettingsUiUtils.updateShareSelectedState(platform, isSelected)
            }

            // Refresh permission settings view based on preferences
            updatePermissionView()
            // Runs after updatePermissionView and overrides its options with stored preferences.
            // Save-local is shown only when it is both wanted and allowed, and marketplace needs a
            // ready editor plus allowMarketplace.
            permissionView.updateOptions(
                PublishPreferences.isAllowDuet(),
                PublishPreferences.isAllowComment(),
                PublishPreferences.isAllowStitch(),
                PublishPreferences.shouldSaveLocal() && PublishPreferences.canSaveLocal(),
                getEditViewModel().isEditorReady() && getEditViewModel().editContext.publishSetting.allowMarketplace
            )

            // Update the switch state based on editor settings
            if (getEditViewModel().isEditorReady()) {
                // Checks the switch from the stored permission and then refreshes the home-page
                // state; the editor is already known to be ready in this branch.
                val videoPermission = getEditViewModel().editContext.publishSetting.permission
                publishSwitch.setChecked(videoPermission)
                refreshHomePageState()
            }

            // Set the share item data if there are targets and saving is enabled
            val shareTargets: List<ShareItemInfo> = SilentSharePlatforms.getSilentShareTargets()
            // Share items are shown only if there is at least one silent share target and local
            // saving is allowed; otherwise the container is hidden and the stored share type is
            // reset.
            if (shareTargets.isNotEmpty() && PublishPreferences.canSaveLocal()) {
                shareView.setShareItemData(shareTargets)
            } else {
                // Hide the share container if sharing isn't available
                shareContainer.setVisibility(View.GONE)
                PublishPreferences.setShareType("")
            }

            // Refresh the publish state with the latest TCM data
            refreshPublishState(getPrivacyViewModel().receivedData.value)

            // Show the permission view
            permissionView.show(this)
        } else {
            // When the editor isn't ready, no observers or listeners are attached and only
            // runWithPageRigger(null) is called.
            runWithPageRigger(null)
        }
    }

    /**
     * The receiver of this panel's click events (see PageRiggerEvents); null until one is set,
     * and nothing in the tree sets one, so the clicks go unreported.
     */
    @JvmField
    var pageRiggerEvents: PageRiggerEvents? = null

    fun getPageRiggerEvents(): PageRiggerEvents? = pageRiggerEvents

    /**
     * This page's node in the rigger tree, found from the host fragment as requirePageRigger
     * finds it, but null instead of throwing when no rigger owns the fragment.
     */
    fun getRelationNodeFromHost(): Rigger? = Riggers.findPageRigger(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view from super.onCreateView is asserted non-null, as is every lookup below, so a
        // layout missing one of these ids fails here rather than later.
        val view = super.onCreateView(inflater, container, savedInstanceState)!!
        // Both clicks report to pageRiggerEvents with this page's rigger node, and either of them
        // may be null.
        view.findViewById<View>(R.id.cvr)!!.setOnClickListener {
            getPageRiggerEvents()?.clickExportType(getRelationNodeFromHost())
        }
        view.setOnClickListener {
            getPageRiggerEvents()?.clickMainPanel(getRelationNodeFromHost())
        }
        this.permissionView = view.findViewById(R.id.cvj)!!
        this.permissionView.setIsPhotoMode(getEditViewModel().isPhotoMode())
        // Set fragment manager and animation listener if homepage is visible
        if (HomePageStatus.isHomePageVisible()) {
            // The fragment manager and the expand animation listener are handed to the permission
            // view only while the home page is visible.
            this.permissionView.setFragmentManager(getFragmentManager())
            this.permissionView.setIExpandableLayoutAnimationListener(MarketplaceSwitchListener(this))
        }
        this.permissionView.showWithCallback(this) { }
        // Assign the publish switch view
        this.publishSwitch = view.findViewById(R.id.cvz)!!
        // Each tap flips publishSetting.recordEnabled; the switch's checked state is set
        // elsewhere, from permission.
        this.publishSwitch.setOnClickListener {
            getEditViewModel().editContext.publishSetting.apply {
                recordEnabled = !recordEnabled
            }
        }
        this.shareView = view.findViewById(R.id.cvu)!!
        this.shareContainer = view.findViewById(R.id.cw1)!!
        // Assign the accessory bar and determine if accessories should be displayed
        this.accessoryBar = view.findViewById(R.id.cva)!!
        // The bar is visible only when both the TCM switch and the accessory config are on, but
        // the text accessory is attached whenever the switch alone is on.
        val shouldShowAccessories = TcmCreationFeatureSwitch.isEnabled() &&
                AppServices.instance.getCreativeConfig().isAccessoryEnabled
        if (shouldShowAccessories) {
            this.accessoryBar.setVisibility(View.VISIBLE) // Show accessory bar
        } else {
            this.accessoryBar.setVisibility(View.GONE) // Hide accessory bar
        }
        if (TcmCreationFeatureSwitch.isEnabled()) {
            this.accessoryBar.setAccessory(
                TextCell(context).apply {
                    setClickListener {
                        getPageRiggerEvents()?.clickDismissDialog(getRelationNodeFromHost())
                    }
                }
            )
        }
        this.recordButton = view.findViewById(R.id.cvw)!!
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears cached views so that lookups after a new view is created don't return views from
        // the destroyed one.
        clearViewCache()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // On becoming visible again, the switch and the option set are resynced from
        // publishSetting and preferences, as in onActivityCreated but without its editor-ready
        // check.
        if (!hidden) {
            val setting = getEditViewModel().editContext.publishSetting
            publishSwitch.setChecked(setting.permission)

            permissionView.updateOptions(
                PublishPreferences.isAllowDuet(),
                PublishPreferences.isAllowComment(),
                PublishPreferences.isAllowStitch(),
                PublishPreferences.shouldSaveLocal() && PublishPreferences.canSaveLocal(),
                setting.allowMarketplace
            )

            // Only when visible to the user; refreshPublishState runs before handlePublishResult,
            // which may then reset permission to 0 for branded content.
            if (getUserVisibleHint()) {
                refreshPublishState(getPrivacyViewModel().receivedData.value)
                handlePublishResult(getPrivacyViewModel().receivedData.value)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The permission view is dismissed on pause only while the home page is visible and the
        // fragment still has a context.
        if (HomePageStatus.isHomePageVisible() && context != null) {
            permissionView.dismiss()
        }
    }

}
