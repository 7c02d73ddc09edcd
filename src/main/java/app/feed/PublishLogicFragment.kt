/*
 * Runs a publish page whose shared state is the PublishContext. The update methods read and
 * rewrite its setting, cover, title info and marketplace context, and hand them to the panel held
 * in presenter. onCreateView reuses a prefetched root view or inflates one. onActivityCreated then
 * picks a cover or description panel by media type, finds every lateinit view, builds the
 * navigation bar, fills labels and options from the setting, and binds view-model state to handler
 * callbacks. The refresh and update methods read those views, so they work only after
 * onActivityCreated has assigned them. onPublishClick hands the context to the PublishController
 * and may reopen an editor.
 */
package app.feed

import Y.ARunnableS2S0100000_1
import Y.AwS0S0100000_1
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.publish.PublishContext
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo
import com.ss.android.ugc.aweme.creativetool.publish.config.PublishSetting
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData
import com.zhiliaoapp.musically.tg.R

class PublishLogicFragment : ViewModelFragment<PublishLogicActionState, ViewModelContract>(R.layout.a07), AlbumModeView {
    lateinit var bottomBar: PermissionView

    lateinit var coverSelector: TuxTextView

    lateinit var descriptionField: ButtonModel

    lateinit var mainView: View

    lateinit var marketplaceView: MarketplaceView

    lateinit var navBar: NavigationBar

    @JvmField
    var needsRefresh: Boolean = false

    /**
     * Whether a publish started from this page is in progress; ExposeCallbackHandler 167 clears it
     * when the login and marketplace check fails.
     */
    @JvmField
    var isProcessing: Boolean = false

    fun setProcessing(processing: Boolean) {
        isProcessing = processing
    }

    /** Shows the page's shared actions (SharedActions) for this page. */
    @JvmField
    val dialogs = PageDialogs()

    lateinit var permissionView: ShareItemsView

    /**
     * Null until onActivityCreated picks the panel; the lifecycle callbacks reach it through safe
     * calls.
     */
    @JvmField var presenter: EditorPanelBase? = null

    lateinit var publishButton: View

    lateinit var saveButton: View

    lateinit var setupView: View

    lateinit var titleField: ButtonModel

    /**
     * Writes into the existing publishContext.cover instead of replacing it, so every holder of
     * that object sees the new values. photoMode decides whether mediaPath is also copied to
     * photoCoverPath or to videoCoverPath; the other path keeps its old value.
     */
    fun updateCover(cover: CoverInfo, photoMode: Boolean) {
        LevelFilteredLogger.debug("PublishLogicNewFragment, handleCoverUpdate")
        val cover1 = publishContext.cover
        cover1.mediaPath = cover.mediaPath
        if (photoMode) {
            cover1.photoCoverPath = cover.mediaPath
        } else {
            cover1.videoCoverPath = cover.mediaPath
        }
        cover1.timeMillis = cover.timeMillis
        cover1.locationX = cover.locationX
        cover1.imageCoverIndex = cover.imageCoverIndex
        // The panel gets the cover only when the media file exists; the event below is posted
        // either way.
        if (PathPrefixProvider.isExistingFile(cover.mediaPath) && presenter != null) {
            presenter?.setCoverInfo(cover)
        }
        // Posts the context's cover object, already updated, rather than the argument.
        ResourceCacheHolder.cache.get<Any>("cover_info_update").post(publishContext.cover)
    }

    fun handleTcmData(receivedData: TCMReceivedData?) {
        val hintView = coverSelector
        // A null receivedData or a null flag makes withMusic false.
        val isBrandedContent = receivedData?.isBrandedContent()
        val withMusic = isBrandedContent ?: false
        val isOriginalMusic = publishContext.isOriginalMusic
        val context: PublishContext = publishContext
        val hasVoice: Boolean
        // A segment whose audio file exists counts as voice, as does a recording or a non-original music track being absent
        val voicedSegment: VideoSegmentInfo? = context.editPreviewInfo.segments.firstOrNull {
            PathPrefixProvider.isExistingFile(it.audioPath)
        }
        if (voicedSegment != null) {
            hasVoice = true
        } else if (context.editPreviewInfo.audioRecorderParam.hasRecord()) {
            hasVoice = true
        } else {
            val musicSegment: MusicSegmentInfo? = context.editPreviewInfo.musicSegment
            val music: AVMusic? = musicSegment?.music
            // With no voiced segment and no recording, hasVoice is true when no music is set or
            // the music is marked as original sound. A non-original track gives false.
            hasVoice = music == null || music.isOriginalSound == true
        }
        BrandedContentNoticeUtils.updateBrandedContentView(hintView, withMusic, isOriginalMusic, hasVoice, CallbackFactory.getCached(8))
    }

    /**
     * allowMarketplace is written first because getSyncFlag reads the same setting object.
     */
    fun setMarketplaceEnabled(enabled: Boolean) {
        publishContext.setting.allowMarketplace = enabled
        if (HomePageSwitch.isMarketplaceOn()) {
            marketplaceContext.itemMarketplace = PublishSettingUtils.getSyncFlag(publishContext.setting)
        }
        if (enabled) {
            // Enabling passes the title info through a fresh copier; disabling clears it. Either
            // result replaces publishContext.titleInfo before it is pushed to the title model and
            // the panel.
            val addRecommendInfo = ContextCopier.createCopier()
            publishContext.titleInfo = ContextCopier.copy(addRecommendInfo, publishContext.titleInfo)
            if (HomePageSwitch.isMarketplaceOn()) {
                // The marketplace view is attached only while the page has a context.
                context?.let { context ->
                    marketplaceView.attach(context)
                }
            }
        } else {
            publishContext.titleInfo = ContextCopier.clear(publishContext.titleInfo)
        }
        val titleInfo: PublishTitleInfo = publishContext.titleInfo
        publishState.updateTitleContent(titleInfo.title)
        // presenter must already be assigned by onActivityCreated; otherwise the !! throws.
        presenter!!.setTitleInfo(titleInfo)
    }
    fun applyPublishOptions(shareType: Boolean, allowDownload: Boolean, showOfficial: Boolean, allowComment: Boolean, allowAttributes: Boolean) {
        // Photo previews force the first and third options off. Example: refreshPublishSettings
        // passes true, true, true, so a photo gets setOptions(false, true, false, ...) and a video
        // gets setOptions(true, true, true, ...).
        if (publishContext.editPreviewInfo.isPhotoPreview()) {
            marketplaceView.setOptions(false, allowDownload, false, allowComment, allowAttributes)
        } else {
            marketplaceView.setOptions(shareType, allowDownload, showOfficial, allowComment, allowAttributes)
        }
    }

    private val playbackController: LazyValue<TcmPostViewModel> = LazyFactory.create(LazyInitializer(this, 198)) as LazyValue<TcmPostViewModel>

    fun getPlaybackController(): TcmPostViewModel {
        return playbackController.value
    }

    private val stateMonitor: LazyValue<PublishCoverPageListener> = LazyFactory.create(LazyInitializer(this, 202)) as LazyValue<PublishCoverPageListener>

    private val coverPageListener: LazyValue<CoverPageItemListener> = LazyFactory.create(LazyInitializer(this, 203)) as LazyValue<CoverPageItemListener>

    fun getEditViewModel(): CoverPageItemListener {
        return coverPageListener.value
    }

    /**
     * Does nothing unless the home page service reports the marketplace as enabled. Example: i = 1
     * stores enabled false and clears the publish state; any other value, such as 0 or 2, stores
     * true. The view then shows the stored value.
     */
    fun updateMarketplaceEnable(i: Int) {
        if (HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            val enabled = i != 1
            publishContext.setting.enabled = enabled
            if (!enabled) {
                CacheCleaner.clearPublishState(publishContext)
            }
            marketplaceView.setMarketplaceEnable(publishContext.setting.enabled)
        }
    }
    private val exportHelperLazy: LazyValue<PublishController> = LazyFactory.create(LazyInitializer(this, 204)) as LazyValue<PublishController>

    val exportHelper: PublishController
        get() = exportHelperLazy.value

    private val publishContextLazy: LazyValue<PublishContext> = LazyFactory.create(LazyInitializer(this, 206)) as LazyValue<PublishContext>

    val publishContext: PublishContext
        get() = publishContextLazy.value

    private val publishStateLazy: LazyValue<PublishTitleViewModel> = LazyFactory.create(LazyInitializer(this, 205)) as LazyValue<PublishTitleViewModel>

    val publishState: PublishTitleViewModel
        get() = publishStateLazy.value

    private val permissionListener: LazyValue<MarketplaceSettingsListener> = LazyFactory.create(LazyInitializer(this, 201)) as LazyValue<MarketplaceSettingsListener>

    /**
     * Creates the marketplace context on first read and stores it in publishContext, so later
     * reads and the publish flow share the same object.
     */
    val marketplaceContext: MarketplaceContext
        get() {
            if (publishContext.marketplaceContext == null) {
                publishContext.marketplaceContext = MarketplaceContext()
            }
            return publishContext.marketplaceContext!!
        }

    /**
     * Comment and save-local values are read from AppSettings on each call, while the marketplace
     * flags come from the setting. Photo previews pass false in the duet and stitch positions.
     */
    fun refreshPublishSettings() {
        val publishSetting = publishContext.setting
        applyPublishOptions(true, true, true, AppSettings.isAllowComment(), publishSetting.enabled)
        if (publishContext.editPreviewInfo.isPhotoPreview()) {
            marketplaceView.updateOptions(false, AppSettings.isAllowComment(), false, AppSettings.isSaveLocal(), publishSetting.allowMarketplace)
        } else {
            marketplaceView.updateOptions(AppSettings.isAllowDuet(), AppSettings.isAllowComment(), AppSettings.isAllowStitch(), AppSettings.isSaveLocal(), publishSetting.allowMarketplace)
        }
    }

    /**
     * Re-reads the publish setting into the page: the two refreshes onActivityCreated runs, in the
     * same order. ExposeCallbackHandler 163 calls it when the page's action state changes.
     */
    fun refresh() {
        refreshVideoPermission()
        refreshPublishSettings()
    }

    fun refreshVideoPermission() {
        val publishSetting: PublishSetting = publishContext.setting
        // Falls back to the application context when the fragment has no activity, so the strings
        // still resolve.
        val context: Context = activity ?: PlayerKitAppContext.application
        // Example: permission 1 picks ej1, 2 picks d__, and 0 or any other value, such as 5, picks
        // cg2.
        val string: String = when (publishSetting.permission) {

            1 -> context.resources.getString(R.string.ej1)
            2 -> context.resources.getString(R.string.d__)
            0 -> context.resources.getString(R.string.cg2)
            else -> context.resources.getString(R.string.cg2)
        }
        // Only permission 1 turns on the video permission mark in the share items view.
        permissionView.setVideoPermission(publishSetting.permission == 1)
        // With the public hint config on, permission 0 shows d9k instead of cg2. The cast relies
        // on onActivityCreated having given titleField a TextCell accessory.
        if(JsonUtils.application.getConfig().isPublicHintEnabled() && publishSetting.permission == 0){
            (titleField.accessory as TextCell).setLabel(PlayerKitAppContext.application.resources.getString(R.string.d9k))
        }else{
            (titleField.accessory as TextCell).setLabel(string)
        }
    }

    /**
     * The permission sheet's selection callback stores the chosen mode in the publish setting
     * first, so the label is rebuilt from that setting.
     */
    override fun updateMode(mode: Int) {
        refreshVideoPermission()
    }

    fun onPublishClick() {
        // A null presenter does not block, since null == true is false. A blocked click returns
        // before any event is posted or any publish starts.
        if (presenter?.shouldBlockPublish() == true) {
            return
        }
        // The event is posted before startPublish receives the same context.
        ResourceCacheHolder.cache.get<Any>("publish_data_event").post(publishContext)
        exportHelper.startPublish(publishContext)
        // When backToEdit is set and an activity is attached, photo creations reopen the image
        // editor and all others the video editor. Each gets an edit context built from the publish
        // context.
        if (publishContext.creativeInfo.backToEdit) {
            val hostActivity = activity
            if (hostActivity != null) {
                if (publishContext.creativeInfo.isPhotoCreation()) {
                    val editContext: EditContext = with(CreationContextFactory) { publishContext.toEditContext() }
                    CreativeServices.defaultService.getNavigator().openImageEdit(hostActivity, editContext, false)
                } else {
                    val editContext: EditContext = with(CreationContextFactory) { publishContext.toEditContext() }
                    CreativeServices.defaultService.getNavigator().openEdit(hostActivity, editContext, false)
                }
            }
        }
        // Runs on every click that was not blocked, after any navigation.
        runWithPageRigger(null)
    }

    override fun isInterceptingBack() = false

    override fun getPageTarget(): CreationPage {
        return CreationPage.Publish
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        System.currentTimeMillis()
        // Both containers are looked up before the panel is chosen, because exactly one of them is
        // shown.
        val coverContainer = rootView.findViewById<View>(R.id.cvy)!!
        val descContainer = rootView.findViewById<View>(R.id.cvt)!!
        // Video media shows the cover container with a PhotoCoverContainer panel. Every other
        // media type shows the description container with a PhotoDescContainer panel.
        val panel: EditorPanelBase = if (publishContext.getMediaType() === MediaType.TYPE_VIDEO) {
            coverContainer.visibility = View.VISIBLE
            descContainer.visibility = View.GONE
            PhotoCoverContainer(activity, this, coverContainer)
        } else {
            coverContainer.visibility = View.GONE
            descContainer.visibility = View.VISIBLE
            PhotoDescContainer(activity, this, descContainer, ExposeCallbackHandler(this, 166) as (Boolean) -> Unit, ItemAction(this, 38))
        }
        presenter = panel
        panel.initialize()
        navBar = rootView.findViewById(R.id.cvq)!!
        val layoutParams = navBar.layoutParams as ViewGroup.MarginLayoutParams
        // Moves the navigation bar below the top inset. layoutParams is assigned back so the view
        // picks up the changed margin.
        layoutParams.topMargin = DisplayUtils.getTopInset()
        navBar.layoutParams = layoutParams
        val navActions = TransitionBuilder()
        // The enter slot holds a back arrow button, the host slot holds the page title, and the
        // exit slot holds a hidden DONE text button in the primary style.
        navActions.withEnter(ButtonItem().also { btnBack ->
            btnBack.clear()
            (btnBack).tuxIcon = TuxIconBuilder().also { tb ->
                tb.iconRes = R.raw.icon_arrow_left_ltr
            }
            btnBack.clickable = true
            btnBack.withAction(LazyInitializer(this, 199) as () -> Unit)
        })
        navActions.host = TitleItem().also { titleItem ->
            titleItem.title = context!!.resources.getString(R.string.e0g)
        }
        navActions.expanded = true
        navActions.withExit(TextItem().also { exitItem ->
            exitItem.clickable = true
            exitItem.text = resources.getString(R.string.dua)
            exitItem.tag = "DONE"
            exitItem.visible = (false)
            exitItem.style = NavItemButtonStyle.PRIMARY
            exitItem.action = FunctionActionAlt(LazyInitializer(this, 200))
        })
        navBar.setNavActions(navActions)
        // The marketplace view gets its photo mode flag before it is shown or given listeners. The
        // fragment manager and the expand animation listener are set only when the marketplace is
        // on.
        marketplaceView = rootView.findViewById(R.id.cvi)!!
        marketplaceView.setIsPhotoMode(publishContext.editPreviewInfo.isPhotoPreview())
        marketplaceView.showWithCallback(this, ConstantArrayLookup.getArray(334))
        marketplaceView.setOnPermissionChangeListener(permissionListener.value)
        if (HomePageSwitch.isMarketplaceOn()) {
            marketplaceView.setFragmentManager(fragmentManager)
            marketplaceView.setIExpandableLayoutAnimationListener(MarketplaceToggleListener(this))
        }
        mainView = rootView.findViewById(R.id.cv_)!!
        mainView.visibility = View.VISIBLE
        permissionView = rootView.findViewById(R.id.cvu)!!
        setupView = rootView.findViewById(R.id.cw1)!!
        // titleField gets its TextCell accessory here; refreshVideoPermission casts to TextCell,
        // so it must run after this.
        titleField = rootView.findViewById<ButtonModel>(R.id.cvs)!!.also {
            it.setAccessory(TextCell(context).also {
                cell -> cell.setClickListener(PermissionClickListener(this))
            })
        }
        descriptionField = rootView.findViewById<ButtonModel>(R.id.cva)!!.also {
            it.setAccessory(TextCell(context).also { cell -> cell.setClickListener(ClickListener(this, 77)) })
        }
        // The description field is visible only when TCM creation is supported and the config
        // enables descriptions; in every other case it is gone.
        if (TcmCreationFeatureSwitch.isSupported()) {
            val publishSetting = JsonUtils.application.getConfig().isDescriptionEnabled()
            if (publishSetting) {
                descriptionField.visibility = View.VISIBLE
            } else {
                descriptionField.visibility = View.GONE
            }
        } else {
            descriptionField.visibility = View.GONE
        }
        // coverSelector must be assigned before handleTcmData runs, because handleTcmData reads
        // it; it runs with the current received data.
        coverSelector =rootView.findViewById(R.id.cvw)!!
        handleTcmData(getPlaybackController().receivedData.getValue())
        // Same order as refresh(): the permission label first, then the options.
        refreshVideoPermission()
        refreshPublishSettings()
        permissionView.setItemSelectedListener(ItemAction(this, 37))
        saveButton = rootView.findViewById(R.id.cve)!!
        publishButton = rootView.findViewById(R.id.cvg)!!
        saveButton.setOnClickListener(PostClickListener(this))
        publishButton.setOnClickListener(TcmClickListener(this))
        publishButton.post(ARunnableS2S0100000_1(this, 91))
        // The three bindings tie the page's own action state, the cover results and the cover
        // listener's state to ExposeCallbackHandler callbacks. The third binding uses options
        // filled in by BindingOptionsConfigurer.
        ViewModelBinder.bindOwnState(this, this, ActionProperty.INSTANCE, ExposeCallbackHandler(this, 163))
        ViewModelBinder.bind(stateMonitor.value, this, CoverResultProperty.INSTANCE, BindingOptions(), ExposeCallbackHandler(this, 164))
        val coverListener = getEditViewModel()
        val options = BindingOptions()
        BindingOptionsConfigurer().invoke(options)
        ViewModelBinder.bind(coverListener, this, FriendsProperty.INSTANCE, options, ExposeCallbackHandler(this, 165))
        publishState.contentState.observe(this, AwS0S0100000_1(this, 109))
        publishState.editState.observe(this, AwS0S0100000_1(this, 110))
        // Marketplace status is observed when either TCM creation or the marketplace is enabled.
        if (TcmCreationFeatureSwitch.isSupported() || HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) {
            JsonUtils.application.getConfig().getMarketplaceStatus().observe(this, AwS0S0100000_1(this, 111))
        }
        // exportHelper and CacheCleaner receive the context only after all views and observers are
        // in place.
        exportHelper.onPageEnter(publishContext)
        CacheCleaner.prepare(publishContext, null)
        // With auto retry on and a record found for this creation id, a new recover info copying
        // that record's creation id, step and timeout is handed to the manager. With no record,
        // nothing changes.
        if (PublishAutoRetryConfig.isPublishAutoRetry()) {
            val publishEvent: PublishRecoverInfo? =
                PublishRecoverManager.findRecoverInfo(publishContext.creativeInfo.creationId)
            if (publishEvent != null) {
                PublishRecoverManager.instance.setRecoverInfo(
                    PublishRecoverInfo.create(
                        publishEvent.creationId,
                        publishEvent.publishStep,
                        publishEvent.timeoutTime
                    )
                )
            }
        }
        // The marketplace view is shown last, after its options have been filled in.
        marketplaceView.show(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        System.currentTimeMillis()
        // A prefetched view is reused when present. It is first removed from any parent, because
        // Android throws when adding a view that already has one.
        val preView = PublishPagePrefetchManager.cachedView
        if (preView != null) {
            val parent = preView.parent
            if (parent is ViewGroup) {
                parent.removeView(preView)
            }
        }
        if (preView == null) {
            // With attachToRoot false, the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(R.layout.a07, container, false)
        } else {
            rootView = preView
            val parent = preView.parent
            if (parent is ViewGroup) {
                parent.removeView(preView)
            }
            LevelFilteredLogger.info("PublishLogicNewFragment, use pre inflate view")
        }
        // Both the cached and the inflated view are made visible before they are returned.
        rootView.visibility = View.VISIBLE
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The panel is destroyed after the fragment's own teardown.
        presenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Dismisses the marketplace view only when the marketplace is on and the fragment still
        // has a context.
        if (HomePageSwitch.isMarketplaceOn()) {
            context?.let {
                marketplaceView.dismiss()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Passes the stop on to the panel, if one was created.
        presenter?.onStop()
    }
}
