package app.feed

import androidx.lifecycle.LiveData

import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.cover.CoverInfo
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.marketplace.bean.MarketplaceContext
import com.ss.android.ugc.aweme.creativetool.publish.PublishTitleInfo
import com.ss.android.ugc.aweme.creativetool.tcm.model.TCMSchemaQuery

/**
 * Holds editor state. Each mutable live-data field is paired with a read-only LiveData view for
 * observers.
 */
class EditorViewModel : ViewModelBase() {

    /**
     * Methods that read this directly throw if it is unassigned. isEditorReady, hasPublishInfo,
     * canPublish, canTrim, canExport and isCapabilityReady check it first.
     */
    lateinit var editContext: EditContext
    var lastTimestamp: Long? = null
    val defaultSchema: String = "aweme://webview?url=https://inapp.example/falcon/tcm/h5/branded_content/v3"
    @JvmField
    var editFlags = PrivacySettingsData(true, true, true)

    val _musicEnabled = SettableLiveData<Boolean>()
    @JvmField val musicEnabled: LiveData<Boolean> = _musicEnabled

    val _cardVisible = SettableLiveData<Boolean>()
    @JvmField
    val cardVisible: LiveData<Boolean> = _cardVisible

    @JvmField var coverInfo: CoverInfo? = null
    var musicSegmentInfo: MusicSegmentInfo? = null
    var publishTitleInfo: PublishTitleInfo? = null
    @JvmField val refreshTrigger = SettableLiveData<Unit>()
    val refresh: LiveData<Unit> = refreshTrigger
    val _clear = SettableLiveData<Unit>()
    @JvmField val clear: LiveData<Unit> = _clear
    val saveTrigger = SettableLiveData<Unit>()
    val save: LiveData<Unit> = saveTrigger
    val confirmTrigger = SettableLiveData<Unit>()
    val confirm: LiveData<Unit> = confirmTrigger
    val resetTrigger = SettableLiveData<Unit>()
    @JvmField val reset: LiveData<Unit> = resetTrigger
    @JvmField var pendingAction: GestureContainer? = null

    val recordingState = SettableLiveData<Boolean>()
    val recording: LiveData<Boolean> = recordingState
    val playingState = SettableLiveData<Boolean>()
    val playing: LiveData<Boolean> = playingState
    val trimState = SettableLiveData<Boolean>()
    @JvmField val trimmed: LiveData<Boolean> = trimState

    val uploadState = SettableLiveData<Boolean>()
    @JvmField val uploading: LiveData<Boolean> = uploadState
    val effectState = SettableLiveData<Boolean>()
    val loadingState = SettableLiveData<Boolean>()
    /** Whether the segment is being processed; MusicSyncFragment observes it. */
    @JvmField val processingLive = SettableLiveData<Boolean>()

    val exportState = SettableLiveData<Boolean>()
    @JvmField val exporting: LiveData<Boolean> = exportState

    val selectionState = SettableLiveData<Pair<Boolean, Boolean>>()
    val selection: LiveData<Pair<Boolean, Boolean>> = selectionState

    /** The voice-over panel's recording state; (false, false) once the panel is left. */
    @JvmField val voiceOverState = SettableLiveData<Pair<Boolean, Boolean>>()

    val backTrigger = SettableLiveData<Unit>()
    @JvmField val back: LiveData<Unit> = backTrigger

    val draftTrigger = SettableLiveData<Unit>()
    @JvmField val draft: LiveData<Unit> = draftTrigger
    val marketTrigger = SettableLiveData<Unit>()
    @JvmField val market: LiveData<Unit> = marketTrigger

    /**
     * A schemaQuery already present on the tcm context is reused and changed in place. Otherwise
     * the URL comes from params, then from defaultSchema.
     */
    fun buildTcmQuery(params: TcmPostRepository?): TCMSchemaQuery {
        val tcmContext = editContext.extraCreationContext?.tcmContext
        val schemaQuery = tcmContext?.schemaQuery ?: TCMSchemaQuery(params?.schemaUrl ?: defaultSchema)
        schemaQuery.extraParams = params
        schemaQuery.needLogin = true
        val music = editContext.previewInfo.musicSegment?.music
        // Loading is shown only with a non-null music that is not restricted and not marked as
        // original sound.
        val musicEnabled = editContext.previewInfo.musicSegment != null
                && music != null
                && !isMusicUsedByDuet()
                && music.isOriginalSound != true
        schemaQuery.showLoading = musicEnabled
        schemaQuery.autoRetry = isMusicUsedByDuet()
        return schemaQuery
    }

    val musicTrimState = SettableLiveData<EditActionEvent>()
    @JvmField val musicTrim: LiveData<EditActionEvent> = musicTrimState

    val shareTrigger = SettableLiveData<Unit>()
    @JvmField val share: LiveData<Unit> = shareTrigger

    /** Observed by EditorFragment; nothing sets them yet. */
    @JvmField val musicVisible = SettableLiveData<Boolean>()
    @JvmField val saveState = SettableLiveData<Unit>()
    @JvmField val cancelState = SettableLiveData<Unit>()

    val publishTrigger = SettableLiveData<Unit>()
    val publish: LiveData<Unit> = publishTrigger

    val selectedIndexState = SettableLiveData<Int>()
    val selectedIndex: LiveData<Int> = selectedIndexState

    val editFlagsLive = SettableLiveData<PrivacySettingsData>()
    val editFlagsData: LiveData<PrivacySettingsData> = editFlagsLive
    val dismiss = SettableLiveData<Unit>()
    val dismissEvent: LiveData<Unit> = dismiss
    /** True while the editor shows the photo mode; set by the mode switch. */
    val photoModeLive = SettableLiveData<Boolean>()

    /**
     * Edit-page streams the editor page (DraftEditor.bindViewModels) observes, one observer each.
     */
    val gridSpecFactory = SettableLiveData<Unit>()
    val saveFileName = SettableLiveData<String>()
    val gridToolbarView = SettableLiveData<Unit>()
    val previewTitle = SettableLiveData<String>()
    val previewGridSize = SettableLiveData<Int>()
    val center = SettableLiveData<Unit>()
    val authSettings = SettableLiveData<Unit>()
    val fileTitle = SettableLiveData<String>()
    val saveDraftTitle = SettableLiveData<String>()
    val cancelEvent = SettableLiveData<Unit>()
    val abTestData = SettableLiveData<Unit>()
    val sliderColor = SettableLiveData<Int>()
    val _exportCostTime = SettableLiveData<Long>()
    val resetTitleEvent = SettableLiveData<Unit>()
    val publishSaver = SettableLiveData<Unit>()
    val publishState = SettableLiveData<Int>()
    val isFreePublish = SettableLiveData<Boolean>()

    /** Branded-content (TCM) data received for this edit; observers refresh the publish state. */
    val tcmReceivedLiveData = SettableLiveData<com.ss.android.ugc.aweme.creativetool.tcm.model.TCMReceivedData?>()

    /** A photo-mode edit carries images instead of video segments (see EditPreviewInfo.isPhotoMode). */
    fun isPhotoMode(): Boolean = isEditorReady() && editContext.previewInfo.isPhotoMode()

    /**
     * Whether the edit is a text post, which the music panel (ActionBindingHandler 202) treats
     * like a photo-mode edit. No creation mode in the tree marks one, so nothing sets it yet.
     */
    var textMode: Boolean = false

    fun isTextMode(): Boolean = textMode

    /**
     * Whether the photo sticker page takes sticker gestures; its event handler
     * (StickerEventHandler.setEnabled) passes the state on. Nothing in the tree reads it yet.
     */
    var isEnabled: Boolean = true

    /**
     * Whether the sticker popups of the photo sticker page show only their basic actions
     * (StickerEventHandler builds them without the extra row then). Nothing in the tree sets it
     * yet, so the full popups show.
     */
    var isSimpleMode: Boolean = false

    /**
     * The image edit page's "video mode" (ActionBindingHandler 217/218): the page was opened to
     * replace the music of a posted photo-mode video (MusicReplaceManager hands launchImageEdit a
     * ReplaceMusicContext), so it shows ReplaceMusicFragment instead of the publish bottom and the
     * photo/video switch.
     */
    fun isVideoMode(): Boolean = hasPublishInfo()

    /**
     * The image/video switch state of the image edit page. Its tab setup (ActionBindingHandler
     * 218) adds the ImageSwitch unless the flags are ready with enabled false. Nothing in the
     * tree sets them yet, so the switch is added.
     */
    val editModel = EditModel()

    class EditModel {
        val flags = Flags()

        class Flags {
            var ready = false
            var enabled = false
        }
    }

    /**
     * Keeps the plain field and its observable copy in step. Assign flags through here so both
     * change together.
     */
    fun setEditFlags(data: PrivacySettingsData) {
        editFlags = data
        editFlagsLive.update(data)
    }

    val sessionState = SettableLiveData<Boolean>()
    val session: LiveData<Boolean> = sessionState

    fun setSelectedIndex(value: Int) {
        selectedIndexState.update(value)
    }

    fun setMusicTrim(value: EditActionEvent?) {
        musicTrimState.dispatchOnMainThread(value)
    }

    fun setTrimmed(value: Boolean) {
        trimState.dispatchOnMainThread(value)
    }

    // An image's reset animation ended (ResetAnimListener): the state a scale gesture set with
    // setLoading(true) is cleared the same way.
    fun setResetting(value: Boolean) = setLoading(value)

    fun setLoading(value: Boolean) {
        loadingState.update(value)
    }

    fun setPlaying(value: Boolean) {
        playingState.dispatchOnMainThread(value)
    }

    fun setRecording(value: Boolean) {
        recordingState.dispatchOnMainThread(value)
    }

    fun setUploading(value: Boolean) {
        uploadState.dispatchOnMainThread(value)
    }

    fun setExporting(value: Boolean) {
        exportState.dispatchOnMainThread(value)
    }

    fun setEffectEnabled(value: Boolean) {
        effectState.dispatchOnMainThread(value)
    }

    /**
     * The music checked depends on the publish setting: the duet item's music when it is present,
     * otherwise the preview segment's music. A null anywhere in the chain gives false.
     */
    fun isMusicUsedByDuet(): Boolean {
        return if (this.editContext.hasPublishSetting()) {
            this.editContext.externalContext.duet?.duetItem?.music?.canNotReuse == true
        } else {
            this.editContext.previewInfo.musicSegment?.music?.canNotReuse == true
        }
    }

    /**
     * Returns false rather than throwing when editContext has not been assigned yet.
     */
    fun hasPublishInfo(): Boolean = isEditorReady() && editContext.externalContext.replaceMusicContext != null

    /** True when the edit carries a music track (previewInfo.musicSegment, the one the editor plays). */
    fun hasMusicTrack(): Boolean = isEditorReady() && editContext.previewInfo.musicSegment != null

    fun isEditorReady(): Boolean = ::editContext.isInitialized && editContext != null

    /**
     * Does nothing unless marketplace is enabled. enabled is true unless permission is 1,
     * and clearing it resets the edit context.
     */
    fun updateEditFlags() {
        if (!HomePageServiceImpl.getHomePageService(false).isMarketplaceEnabled()) return
        editContext.publishSetting.enabled = editContext.publishSetting.permission != 1
        if (!editContext.publishSetting.enabled) EditContextResetter.resetEditContext(editContext)
    }

    /**
     * Does nothing while the home page is not visible. Creates the marketplace context on first
     * use, then refreshes its sync flag.
     */
    fun bindMarketplaceContext() {
        if (!HomePageStatus.isHomePageVisible()) return

        if (editContext.marketplaceContext == null) editContext.marketplaceContext = MarketplaceContext()
        editContext.marketplaceContext?.itemMarketplace = PublishSettingUtils.getSyncFlag(editContext.publishSetting)
    }

    /**
     * Replaces creativeInfo with a new instance that copies every field except the music origin.
     * The origin falls back to an empty string when info, its music or the origin is null. The
     * argument order must match the CreativeInfo constructor.
     */
    fun updateCreativeInfo(info: MusicSegmentInfo?) {
        val origin = info?.music?.musicOrigin ?: ""
        editContext.run {
            val creationId = creativeInfo.creationId
            val originalMode = creativeInfo.originalMode
            val videoTab = creativeInfo.videoTab
            val cameraPosition = creativeInfo.cameraPosition
            val countDownMode = creativeInfo.countDownMode
            val hasOriginSound = creativeInfo.hasOriginSound
            val isFromDraft = creativeInfo.isFromDraft
            val createAnchorInfos = creativeInfo.createAnchorInfos
            val currentPropFrom = creativeInfo.currentPropFrom
            val fromPropId = creativeInfo.fromPropId
            val isMix = creativeInfo.isMix
            val takePhoto = creativeInfo.takePhoto
            val isReady = creativeInfo.isReady
            val isLocked = creativeInfo.isLocked
            val isTransient = creativeInfo.isTransient
            creativeInfo = CreativeInfo(
                creationId,
                originalMode,
                videoTab,
                cameraPosition,
                countDownMode,
                hasOriginSound,
                origin,
                isFromDraft,
                createAnchorInfos,
                currentPropFrom,
                fromPropId,
                isMix,
                takePhoto,
                isReady,
                isLocked,
                isTransient
            )
        }
    }

    /** Whether the edit page's panel shows; hidden while an upload is enabled (ObserverDispatcher 13). */
    val panelVisibleState = SettableLiveData<Boolean>()

    fun setPanelVisible(value: Boolean) {
        panelVisibleState.dispatchOnMainThread(value)
    }

    fun setCardVisible(value: Boolean) {
        _cardVisible.update(value)
    }

    fun setMusicEnabled(value: Boolean) {
        _musicEnabled.update(value)
    }

    fun requestClear() {
        _clear.dispatchOnMainThread(Unit)
    }

    fun requestReset() {
        resetTrigger.dispatchOnMainThread(Unit)
    }

    /**
     * The first matching branch wins. Publish info leads to draft. In default mode, a locked state
     * leads to confirm and an unlocked one to back. From a draft without mode 3 it leads to
     * market, and anything else leads to back.
     */
    fun dispatchPublishAction() {
        when {
            hasPublishInfo() -> draftTrigger.update(Unit)
            editContext.creativeInfo.isDefaultMode() -> {
                if (editContext.creativeInfo.isLocked) confirmTrigger.update(Unit) else backTrigger.update(Unit)
            }
            !editContext.creativeInfo.isMode3Enabled() && editContext.creativeInfo.isFromDraft -> {
                marketTrigger.update(Unit)
            }
            else -> backTrigger.update(Unit)
        }
    }

    fun canPublish(): Boolean {
        // Allowed for a non-duet edit, or for a duet only when a replace-music context is present.
        return isEditorReady() && (this.editContext.externalContext.duet == null || this.editContext.externalContext.replaceMusicContext != null)
    }

    /**
     * When the feature is enabled, trimming also requires a publish setting.
     */
    fun canTrim(): Boolean = isEditorReady() && PostVideoUtils.isHostServiceReady() && (!isFeatureEnabled() || editContext.hasPublishSetting())

    /**
     * Excluded for type-two creations and take-photo creations.
     */
    fun canExport(): Boolean = isEditorReady() && !editContext.creativeInfo.isTypeTwo() && !editContext.creativeInfo.isTakePhoto()

    fun canShowSelection(): Boolean = hasPublishInfo() && editContext.previewInfo.isSelectable()

    fun isCapabilityReady(): Boolean = CapabilityChecker.isAvailable() && ::editContext.isInitialized && editContext.previewInfo.isSelectable()

    /**
     * The flag consulted switches on whether publish info exists.
     */
    fun isFeatureEnabled(): Boolean = if (hasPublishInfo()) LazyAudioFlag.isAudioFlagEnabled() else LazyVisibilityFlag.isVisible()

    /**
     * What the page's inputs read of the edit: state.config.isWordFilterEnable has the description
     * input (CommentInputFragment) take multi-line text up to the publish limit.
     */
    @JvmField
    val state = PageState()

    class PageState {
        @JvmField
        val config = InputConfig()
    }

    class InputConfig {
        var isWordFilterEnable: Boolean = false
    }

    companion object {
        @JvmStatic
        fun resetCreationDefaults() {
            PublishPreferences.setSaveLocal(false)
            PublishPreferences.setShareType("")
        }
    }

}
