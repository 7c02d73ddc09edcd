package app.feed

import app.feed.MainThreadDispatcher.dispatchOnMainThread

import androidx.lifecycle.LiveData
import com.ss.android.ugc.aweme.creativetool.common.model.CreativeInfo
import com.ss.android.ugc.aweme.creativetool.common.model.MusicSegmentInfo
import com.ss.android.ugc.aweme.creativetool.common.model.VideoSegmentInfo
import com.ss.android.ugc.aweme.creativetool.duet.DuetContext
import com.ss.android.ugc.aweme.creativetool.duet.DuetItemModel
import com.ss.android.ugc.aweme.creativetool.edit.EditContext
import com.ss.android.ugc.aweme.creativetool.model.AVEffect
import com.ss.android.ugc.aweme.creativetool.model.AVMusic
import com.ss.android.ugc.aweme.creativetool.prop.PropItemModel
import com.ss.android.ugc.aweme.creativetool.record.RecordContext
import com.ss.android.ugc.aweme.sticker.data.CreateAnchorInfo
import com.ss.android.vesdklite.model.MediaInfo

/**
 * Recording state for one creative session. Most state is a private-style settable source paired
 * with a read-only LiveData, and writes go through dispatchOnMainThread. onCleared removes the
 * session from SessionRegistry.
 */
class CreativeViewModel : ViewModelBase() {

    @JvmField var mediaSession: MediaSession? = null
    var editContext: EditContext? = null
    var hasDuetMusic = false
    @JvmField var selectedIndex: Int = 0
    var duetItem: DuetItemModel? = null
    var recordedTime: Long = 0
    var anchorInfo: CreateAnchorInfo? = null

    /**
     * duetLazy reads this once, on the first getDuetContext() call. Replacing recordContext after
     * that does not rebuild the duet context or the duet video segment.
     */
    @JvmField var recordContext: RecordContext = DefaultRecordContext.defaultContext

    @JvmField val recordStateSource = SettableLiveData<RecordInitResult>()
    @JvmField val recordState: LiveData<RecordInitResult> = recordStateSource

    private val titleSource: Lazy<SettableLiveData<String>> = lazy {
        SettableLiveData<String>()
    }

    /**
     * Exposes the same instance as titleSource, read-only. Forcing it also creates titleSource.
     */
    private val titleSource2: Lazy<LiveData<String>> = lazy {
        titleSource.value
    }

    val speedSource: SettableLiveData<Double> = SettableLiveData<Double>().apply { value = 1.0 }
    val _refreshSource = SettableLiveData<Unit>()
    val refresh: LiveData<Unit> = _refreshSource
    val _update = SettableLiveData<Unit>()
    @JvmField val update: LiveData<Unit> = _update

    /**
     * Reads getDuetContext(), so the first access also builds the duet context.
     */
    private val videoSegmentLazy: Lazy<VideoSegmentInfo> = lazy {
        val duetItem = getDuetContext()!!.duetItem
        VideoSegmentInfo(duetItem.videoLocalPath, duetItem.width, duetItem.height, duetItem.videoLength.toLong())
    }

    val musicSegmentLazy = SettableLiveData<MusicSegmentInfo>()
    @JvmField val musicSegment: LiveData<MusicSegmentInfo> = musicSegmentLazy
    val _durationLimit = SettableLiveData<TimeValue>()
    @JvmField val durationLimit: LiveData<TimeValue> = _durationLimit
    @JvmField val pauseSource = SettableLiveData<Unit>()
    @JvmField val pause: LiveData<Unit> = pauseSource
    var autoPauseEnabled = true
    /**
     * Seeded with the stored countdown mode. getCountdownModeValue falls back to RecordSettings
     * while the value is still null.
     */
    @JvmField val timeLimitSource = SettableLiveData<Int>().apply {
        dispatchOnMainThread(this, RecordSettings.getCountdownMode())
    }
    val timeLimit: LiveData<Int> = timeLimitSource
    val _durationLock = SettableLiveData<Unit>()
    val durationLock: LiveData<Unit> = _durationLock
    val _timeSource = SettableLiveData<Long>()
    val time: LiveData<Long> = _timeSource
    /**
     * Must stay non-null: getFlagValue asserts it with !!.
     */
    val _flagSource = SettableLiveData<Boolean>().apply { value = false }
    @JvmField val flag: LiveData<Boolean> = _flagSource
    val _stateSource = SettableLiveData<RecordPhase>().apply { value = RecordPhase.IDLE }
    @JvmField val state: LiveData<RecordPhase> = _stateSource
    @JvmField val _resetSource = SettableLiveData<Unit>()
    @JvmField val reset: LiveData<Unit> = _resetSource
    val _consumeSource = SettableLiveData<Boolean>()
    val consume: LiveData<Boolean> = _consumeSource
    val _stopSource = SettableLiveData<Boolean>()
    val stop: LiveData<Boolean> = _stopSource
    val _saveSource = SettableLiveData<Unit>()
    val save: LiveData<Unit> = _saveSource
    val _undoSource = SettableLiveData<Unit>()
    @JvmField val undo: LiveData<Unit> = _undoSource
    val _deleteSource = SettableLiveData<Unit>()
    @JvmField val delete: LiveData<Unit> = _deleteSource
    val _exportSource = SettableLiveData<Unit>()
    @JvmField val export: LiveData<Unit> = _exportSource
    val _clearAnchorsSource = SettableLiveData<Unit>()
    val clearAnchors: LiveData<Unit> = _clearAnchorsSource
    val _pairSource = SettableLiveData<Pair<Float, Float>>()
    val pair: LiveData<Pair<Float, Float>> = _pairSource
    val _propSource = SettableLiveData<PropItemModel>()
    @JvmField val propLiveData: LiveData<PropItemModel> = _propSource
    /**
     * -1 means no green-screen limit. Only values above 0 are applied, in getTimeLimitValue and
     * isGreenScreenActive.
     */
    var greenScreenLimit: Long = -1
    /**
     * Gets one entry per STARTED phase. undoAnchor pops the newest entry and clearAnchors empties
     * the list.
     */
    val anchorHistory: MutableList<Pair<CreateAnchorInfo?, PropItemModel?>> = mutableListOf()
    @JvmField val anchorList: MutableList<Pair<CreateAnchorInfo?, PropItemModel?>> = mutableListOf()
    val _segmentsSource = SettableLiveData<List<VideoSegmentInfo>>()
    @JvmField val segments: LiveData<List<VideoSegmentInfo>> = _segmentsSource
    /** Fired (with Unit) when a duet or compressed-photo session enters record with a segment still to come. */
    @JvmField val segmentPending = SettableLiveData<Unit>()
    val _cancelSource = SettableLiveData<Unit>()
    @JvmField val cancel: LiveData<Unit> = _cancelSource
    val _enabledSource = SettableLiveData<Boolean>().apply { value = true }
    val enabled: LiveData<Boolean> = _enabledSource
    @JvmField val pendingFlag = SettableLiveData<Boolean>()
    /** Fires when the record page's panels change, so the page re-lays its controls. */
    val pageStateEvent = SettableLiveData<Unit>()
    /** True once the camera can record. */
    val recordReady = SettableLiveData<Boolean>()
    /** Asks the record page to open the prop panel. */
    val propPanelEvent = SettableLiveData<Unit>()
    /** Fires on a single tap of the record button (RecordButtonListener). */
    @JvmField val singleClickEvent = SettableLiveData<Unit>()
    /** System.nanoTime of the last published preview touch position (PreviewGestureListener). */
    @JvmField var lastTouchTime = 0L
    /** The preview touch point (x, y) that PreviewGestureListener publishes at most every 200 ms. */
    @JvmField val touchPosition = AppLiveData<Pair<Float, Float>>()
    /** Whether a take is being recorded; RecordPage observes it. */
    @JvmField val recordingLiveData = SettableLiveData<Boolean>()
    /** The recorded duration; RecordPage observes it. */
    @JvmField val durationLiveData = SettableLiveData<Long>()
    /** The music's load state, its removal and its update; RecordMusicFragment observes them. */
    @JvmField val musicLoadState = SettableLiveData<Int>()
    @JvmField val musicRemoved = SettableLiveData<Unit>()
    @JvmField val musicUpdated = SettableLiveData<MusicSegmentInfo>()
    /** Music that may not be changed: the music part and the upload button then stay hidden. */
    var musicLocked = false
    fun isMusicLocked(): Boolean = musicLocked
    /** Uploads limited: the upload button then shows only while the limit is not reached. */
    var uploadLimited = false
    fun isUploadLimited(): Boolean = uploadLimited
    /** The delete button and the close button stay hidden while set. */
    var deleteHidden = false
    fun isDeleteHidden(): Boolean = deleteHidden
    /** The recorded time has reached the time limit (isReachedLimit), false with no session. */
    fun isLimitReached(): Boolean = mediaSession != null && isReachedLimit()
    /** Fires [reset], as RecordFragment does when the take is thrown away. */
    fun reset() {
        _resetSource.post(Unit)
    }
    /** The recorded segments as RecordToolbarUpdater reads them. */
    @JvmField val segmentState = SegmentState()

    inner class SegmentState {
        /** Set while the segments may not be changed; the segment controls then keep their state. */
        @JvmField var locked = false
        fun isLocked(): Boolean = locked
        /** The session's recorded duration, 0 with no session. */
        fun getTotalDuration(): Long = mediaSession?.duration ?: 0L
        /** The number of recorded segments (the session's media infos, as isSingleSegment counts them). */
        fun getCount(): Int = mediaSession?.mediaInfos?.size ?: 0
    }
    private val effectSource = SettableLiveData<AVEffect>()
    /** Set when a countdown started the current take; its mode then goes into CreativeInfo. */
    var hasTimer = false
    /** Reuse data handed on to the edit page. */
    var reuseId: String? = null
    var reuseType: String? = null
    var reuseExtraValue: String? = null
    /**
     * A minimum take length set for this session; -1 means none, and the page's 1000 ms rule
     * applies (RecordToolbarUpdater: "the custom minimum when one is set, otherwise 1000").
     */
    var customMinDuration: Long = -1
    /** The record page may show its bottom menu while nothing is recorded. */
    var isBottomMenuEnabled = true

    fun hasCustomMinDuration(): Boolean = customMinDuration > 0

    /** The shortest recording that may leave the page: the custom minimum, else 1000 ms. */
    fun minDuration(): Long = if (hasCustomMinDuration()) customMinDuration else 1000L

    /**
     * Set while the record page's music is being edited. The panel setup (ActionBindingHandler
     * 243) leaves the upload button in place while it is set. Nothing in the tree sets it yet.
     */
    var musicEditing = false

    fun isMusicEditing(): Boolean = musicEditing

    /**
     * Set when the current record panel is to be kept over the music panel. The panel setup
     * (ActionBindingHandler 243) then leaves the music panel and the upload button in place.
     * Nothing in the tree sets it yet.
     */
    var currentFragmentHidden = false

    fun hideCurrentFragment(): Boolean = currentFragmentHidden

    /**
     * The music chosen for this take: the current music segment. RecordLogicFragment also names
     * getMusicSegmentValue() its selected music.
     */
    val selectedMusic: MusicSegmentInfo?
        get() = getMusicSegmentValue()

    /**
     * The shoot entry panel's record state. RecordLogicFragment's panel list
     * (ActionBindingHandler 242) picks view id cid only when it is true. Nothing in the tree sets
     * it yet.
     */
    val helpView = HelpViewState()

    class HelpViewState {
        private val state: Boolean? = null

        fun getRecordState(): Boolean? = state
    }

    /**
     * The recommendation panel's keyword stream. The record page's music panel config
     * (ActionBindingHandler 248) reads it as its keyword. Nothing in the tree writes it yet.
     */
    val recommendView = RecommendViewState()

    class RecommendViewState {
        val recommendTagsCache = SettableLiveData<String>()
    }

    /** The page records for a caller (its record context holds a frame callback), not for edit. */
    fun isCallbackMode(): Boolean = recordContext.frameCallback != null

    /**
     * Showing the record controls also shows the bottom menu only when it is enabled and no
     * segment is recorded yet; with segments the menu stays INVISIBLE (RecordToolbarUpdater).
     */
    fun shouldShowMenu(): Boolean = isBottomMenuEnabled && mediaSession?.mediaInfos.isNullOrEmpty()

    /** The record session: the camera part's media session. Throws without one, as isSingleSegment does. */
    val recordSession: MediaSession
        get() = mediaSession!!

    fun effectEvent(): LiveData<AVEffect> = effectSource

    /** Does nothing more: nothing observes a request to preload the record filters. */
    fun preloadFilters() {
    }

    fun recordStateData(): LiveData<RecordInitResult> = recordState

    fun reuseExtra(): String? = reuseExtraValue

    /** A session opened without a record context of its own runs on the default one. */
    fun isValid(): Boolean = recordContext !== DefaultRecordContext.defaultContext

    fun isSingleMode(): Boolean = recordContext.isSingleSong

    /** Shooting continues an earlier take (the flag CreativeInfo carries for it). */
    fun isContinueShoot(): Boolean = recordContext.creativeInfo.isReady

    /** At most one segment recorded. Throws without a mediaSession. */
    fun isSingleSegment(): Boolean = mediaSession!!.mediaInfos.size <= 1

    /** The recorded time has reached the time limit. Throws without a mediaSession. */
    fun isReachedLimit(): Boolean = mediaSession!!.duration >= getTimeLimitValue()

    private fun getVideo(): VideoSegmentInfo {
        return videoSegmentLazy.value
    }

    fun getDuetContext(): DuetContext? {
        return recordContext.externalContext.duet
    }

    fun clearRecord() {
        // Removes whatever creationId the current recordContext holds at the time of the call.
        SessionRegistry.removeSession(recordContext.creativeInfo.creationId)
    }

    /**
     * Non-positive times are not stored, but the duration-lock event still fires.
     */
    fun onTimeChanged(time: Long) {
        if (time > 0) {
            setTime(time)
        }
        dispatchOnMainThread(_durationLock, Unit)
    }

    fun setRecordState(phase: RecordPhase) {
        // Snapshots the anchor and current prop at the start of each take, so undoAnchor can drop
        // the latest take's entry.
        if (phase == RecordPhase.STARTED) {
            val aI = anchorInfo
            val prop = this.propLiveData.value
            val pair = Pair(aI, prop)
            anchorHistory.add(pair)
        }
        dispatchOnMainThread(_stateSource, phase)
    }

    /**
     * With reset false, the resolved segment (null included) is published as is. With reset true,
     * a null result publishes nothing and the previous segment stays, but refresh and update still
     * fire.
     */
    fun setMusicSegment(ms: MusicSegmentInfo?, reset: Boolean) {
        // A segment without music id, music duration and real duration counts as no music.
        val resolvedInfo = run reference@{
            if (ms == null) return@reference ms

            val musicModel = ms.music
            if (musicModel.musicId.isNullOrEmpty() == false || musicModel.duration != 0L) {
                return@reference ms
            }

            val duration = ms.realDuration
            if (duration != null && duration != 0L) {
                return@reference ms
            } else {
                return@reference null
            }
        }

        if (!reset) {
            dispatchOnMainThread(musicSegmentLazy, resolvedInfo)
        } else if (resolvedInfo != null) {
            // Keeps the existing trim when the config is on and a full window from the trim start
            // fits. Example: start 10000, max 15000, duration 30000 gives 25000 ≤ 30000, so the
            // trim is kept.
            val maxDuration = getMaxDuration()
            val useFullLength = MusicTrimKeepConfig.isEnabled() &&
                resolvedInfo.getTrimInfo().start + maxDuration <= resolvedInfo.getDuration()
            // The trim is reset unless this is single_song mode with full-length music, or
            // useFullLength holds. A reset moves start to 0, sets end from the clamped default
            // length, and sets volume to 1.0.
            if ((!recordContext.isSingleSong || !resolvedInfo.isFullLength()) && !useFullLength) {
                val defaultLength = getMaxDuration()
                resolvedInfo.getTrimInfo().start = 0L
                resolvedInfo.getTrimInfo().end = MusicSegmentDurations.clampDurationMs(resolvedInfo, defaultLength)
                resolvedInfo.getTrimInfo().volume = 1.0f
                // Trim bounds are narrowed to Int here; Long values beyond the Int range wrap.
                MusicSegmentInfo.setTrimRange(
                    resolvedInfo,
                    resolvedInfo.getTrimInfo().start.toInt(),
                    resolvedInfo.getTrimInfo().end.toInt()
                )
            }

            dispatchOnMainThread(musicSegmentLazy, resolvedInfo)
        }

        notifyRefresh()
        notifyUpdate()

        if (resolvedInfo != null) {
            // In single_song mode with the experiment on, full-length music with a non-empty trim
            // uses the trim length. Every other case uses getMusicDuration().
            val musicDuration = if (!MusicExpOptimizeConfig.isMusicExpEnabled() ||
                !recordContext.isSingleSong
            ) {
                resolvedInfo.getMusicDuration()
            } else {
                val isFull = resolvedInfo.isFullLength()
                if (resolvedInfo.getTrimInfo().start < resolvedInfo.getTrimInfo().end && isFull) {
                    resolvedInfo.getTrimInfo().end - resolvedInfo.getTrimInfo().start
                } else {
                    resolvedInfo.getMusicDuration()
                }
            }

            val timeLimit = getTimeLimitValue()
            // A zero music duration never sets a limit.
            val limitedDuration = if (musicDuration == 0L) {
                0L
            } else {
                Math.min(timeLimit, musicDuration)
            }

            // Only a music shorter than the time limit caps the recording duration.
            val durationValue = if (musicDuration != 0L && limitedDuration == musicDuration && limitedDuration < timeLimit) {
                TimeValue(limitedDuration)
            } else {
                null
            }
            // Example with timeLimit 15000: music of 12000 dispatches TimeValue(12000); music of
            // 20000 dispatches null, clearing any earlier limit.
            dispatchOnMainThread(_durationLimit, durationValue)
        }
    }

    /**
     * Flips only when the requested value differs. A null flag never equals the stored Boolean, so
     * null always toggles.
     */
    fun toggleFlag(flag: Boolean?) {
        val flagValue = getFlagValue()
        if (flag != flagValue) {
            dispatchOnMainThread(_flagSource, !flagValue)
        }
    }

    /** The toolbar's microphone flag once its permission is granted (RecordMicPermissionCallback): as toggleFlag. */
    fun setVisibility(flag: Boolean?) = toggleFlag(flag)

    fun setTime(duration: Long?) {
        dispatchOnMainThread(_timeSource, duration)
        notifyUpdate()
    }

    /**
     * Rebuilds CreativeInfo with the title in the slot after hasOriginSound; null becomes an empty
     * string. All other fields are copied.
     */
    fun setCreativeTitle(title: String?) {
        val creativeInfoToUse = this.recordContext.creativeInfo
        val updatedCreativeInfo = CreativeInfo(
            creativeInfoToUse.creationId,
            creativeInfoToUse.originalMode,
            creativeInfoToUse.videoTab,
            creativeInfoToUse.cameraPosition,
            creativeInfoToUse.countDownMode,
            creativeInfoToUse.hasOriginSound,
            title ?: "",
            creativeInfoToUse.isFromDraft,
            creativeInfoToUse.createAnchorInfos,
            creativeInfoToUse.currentPropFrom,
            creativeInfoToUse.fromPropId,
            creativeInfoToUse.isMix,
            creativeInfoToUse.takePhoto,
            creativeInfoToUse.isReady,
            creativeInfoToUse.isLocked,
            creativeInfoToUse.isTransient
        )
        recordContext.creativeInfo = updatedCreativeInfo
    }

    fun setCreativeInfo(type: String, updateMaxDuration: Boolean) {
        // Written before setMusicSegment runs below, because getMaxDuration reads the creative
        // type from this source.
        dispatchOnMainThread(getTitleSource(), type)
        val creativeInfoToUse = this.recordContext.creativeInfo
        val updatedCreativeInfo = CreativeInfo(
            creativeInfoToUse.creationId,
            creativeInfoToUse.originalMode,
            type,
            creativeInfoToUse.cameraPosition,
            creativeInfoToUse.countDownMode,
            creativeInfoToUse.hasOriginSound,
            creativeInfoToUse.musicOriginal,
            creativeInfoToUse.isFromDraft,
            creativeInfoToUse.createAnchorInfos,
            creativeInfoToUse.currentPropFrom,
            creativeInfoToUse.fromPropId,
            creativeInfoToUse.isMix,
            creativeInfoToUse.takePhoto,
            creativeInfoToUse.isReady,
            creativeInfoToUse.isLocked,
            creativeInfoToUse.isTransient
        )
        recordContext.creativeInfo = updatedCreativeInfo
        // Re-applies the current segment so trim and duration limit follow the new type's max
        // duration.
        setMusicSegment(getMusicSegmentValue(), updateMaxDuration)
    }

    fun setConsume(reset: Boolean) {
        dispatchOnMainThread(_consumeSource, reset)
    }

    fun getTitleSource(): SettableLiveData<String> {
        return titleSource.value
    }

    /** Read by the record page's bottom-panel click: unless true, the click only shows a message. */
    val _stateFlagSource = SettableLiveData<Boolean>()
    val stateFlag: LiveData<Boolean> = _stateFlagSource

    fun setStop(value: Boolean) {
        dispatchOnMainThread(_stopSource, value)
    }

    fun getTitle(): LiveData<String> {
        return titleSource2.value
    }

    fun setEnabled(value: Boolean) {
        _enabledSource.value = value
    }

    /**
     * Sets the duration tab (video_15/60/180 ...) that getCreativeType reads. fromUser tells a
     * user's pick from a restored or computed one; both set the same tab.
     */
    fun setMusicTab(tab: String, fromUser: Boolean) {
        dispatchOnMainThread(titleSource.value, tab)
    }

    fun isPhoto(): Boolean {
        return getCreativeType() == "photo"
    }

    fun isQuickOrPhoto(): Boolean {
        return getCreativeType() == "video_quick" || isPhoto()
    }

    val isDurationLocked: Boolean
        get() {
            getCreativeType()
            return StickerConfigCheck.isCameraLockEnabled() && !isQuickOrPhoto()
        }

    fun isFromDraft(): Boolean {
        return recordContext.creativeInfo.isFromDraft
    }

    /** A session resumed from a draft keeps its creationId as the draft id. */
    fun isCompressed(): Boolean = isFromDraft()

    /**
     * Null until a type is set. getMaxDuration then falls back to 15000.
     */
    fun getCreativeType(): String? {
        return getTitle().value
    }

    /**
     * An unknown music duration yields -1, which is never over. Throws if mediaSession is null.
     */
    fun isOverDuration(): Boolean {
        val duration = getMusicSegmentValue()?.getMusicDuration() ?: -1L
        return duration > getMaxDuration() && mediaSession!!.mediaInfos.isEmpty()
    }

    /**
     * The clamp always uses the current segment from getMusicSegmentValue(). Only the single_song
     * experiment with full-length music caps baseDuration by the music's end minus start.
     */
    private fun clampMusicDuration(music: AVMusic?, segment: MusicSegmentInfo?, baseDuration: Long): Long {
        return if (music == null ||
            !recordContext.isSingleSong ||
            !MusicExpOptimizeConfig.isMusicExpEnabled() ||
            segment == null ||
            !segment.isFullLength()
        ) {
            MusicSegmentDurations.clampDurationMs(getMusicSegmentValue(), baseDuration)
        } else {
            val musicSegmentDuration = Math.min(music.musicEndTime - music.musicBeginTime, baseDuration)
            MusicSegmentDurations.clampDurationMs(getMusicSegmentValue(), musicSegmentDuration)
        }
    }

    /**
     * Unknown or null types get 15000 ms.
     */
    fun getMaxDuration(): Long {
        return when (getCreativeType()) {
            "video_60" -> 60000L
            "video_180" -> 180000L
            else -> 15000L
        }
    }

    /**
     * Priority: duet clip duration, then the prop-limit value, then green screen, then music.
     */
    fun getEffectiveDuration(): Long {
        return if (!GreenScreenMinDurationConfig.useMinDurationWithGreenScreen()) {
            val maxDuration = getMaxDuration()

            if (hasDuet()) getVideo().getClipDuration()
            else if (hasPropLimit()) getDuetContext()!!.duetItem.videoLength.toLong()
            else if (isGreenScreenActive()) Math.min(greenScreenLimit, maxDuration)
            else clampMusicDuration(getMusicSegmentValue()?.music, getMusicSegmentValue(), maxDuration)
        } else {
            // Green screen and music combine as the smallest of greenScreenLimit, max, clamped
            // music and a positive trim length. Example: 8000, 15000, 12000, 5000 gives 5000.
            val maxDuration = getMaxDuration()
            val activeMusic = getMusicSegmentValue()?.music
            val musicDurationValue = getMusicSegmentValue()
            val trimmedDuration = musicDurationValue?.getTrimInfo()?.end?.minus(musicDurationValue.getTrimInfo().start) ?: 0L

            when {
                hasDuet() -> getVideo().getClipDuration()
                hasPropLimit() -> getDuetContext()!!.duetItem.videoLength.toLong()
                // Without music or without an active green screen, this matches the other branch.
                musicDurationValue == null || !isGreenScreenActive() -> {
                    if (isGreenScreenActive()) Math.min(greenScreenLimit, maxDuration)
                    else clampMusicDuration(activeMusic, musicDurationValue, maxDuration)
                }
                // Active green screen but no music on the segment: only the max duration clamp
                // applies, not greenScreenLimit.
                activeMusic == null -> {
                    MusicSegmentDurations.clampDurationMs(getMusicSegmentValue(), maxDuration)
                }
                trimmedDuration <= 0 -> {
                    Math.min(Math.min(greenScreenLimit, maxDuration), clampMusicDuration(activeMusic, musicDurationValue, maxDuration))
                }
                else -> {
                    Math.min(
                        Math.min(Math.min(greenScreenLimit, maxDuration), clampMusicDuration(activeMusic, musicDurationValue, maxDuration)),
                        trimmedDuration
                    )
                }
            }
        }
    }

    /**
     * Same duet and prop priority as getEffectiveDuration. The green limit applies only with a
     * green-screen prop and a limit above 0. Example: limit 9000 with video_60 gives 9000.
     */
    fun getTimeLimitValue(): Long {
        var limit = getMaxDuration()
        if (hasDuet()) {
            return getVideo().getClipDuration()
        }
        if (hasPropLimit()) {
            return getDuetContext()!!.duetItem.videoLength.toLong()
        }
        val model = propLiveData.value
        if (model != null && model.isGreenScreen()) {
            val greenLimit = greenScreenLimit
            if (greenLimit > 0) {
                limit = Math.min(greenLimit, limit)
            }
        }
        return limit
    }

    fun getMusicSegmentValue(): MusicSegmentInfo? {
        return musicSegment.value
    }

    fun getCountdownModeValue(): Int {
        return timeLimitSource.value ?: RecordSettings.getCountdownMode()
    }

    private fun isGreenScreenActive(): Boolean {
        val model = propLiveData.value
        return model?.isGreenScreen() == true && greenScreenLimit > 0
    }

    fun getFlagValue(): Boolean {
        return flag.value!!
    }

    fun notifyRefresh() {
        dispatchOnMainThread(_refreshSource, Unit)
    }

    fun notifyUpdate() {
        dispatchOnMainThread(_update, Unit)
    }

    /**
     * Each media info becomes a segment at the session resolution. Duration is (seqOut - seqIn) /
     * 1000, truncated: 3500000 - 500000 gives 3000. Capacity defaults to 10 for non-collections.
     * Throws without a mediaSession.
     */
    fun buildSegments(): List<VideoSegmentInfo> {
        val mediaInfos: Iterable<MediaInfo> = mediaSession!!.mediaInfos
        val initialCapacity = if (mediaInfos is Collection<*>) mediaInfos.size else 10
        val destination = ArrayList<VideoSegmentInfo>(initialCapacity)
        val element = mediaInfos.iterator()
        while (element.hasNext()) {
            val mediaInfo = element.next()
            val width = mediaSession!!.resolution.first.toInt()
            val height = mediaSession!!.resolution.second.toInt()
            val duration = (mediaInfo.mSeqOut - mediaInfo.mSeqIn) / 1000
            val segment = VideoSegmentInfo(mediaInfo.mMediaPath, width, height, duration.toLong())
            destination.add(segment)
        }
        return destination
    }

    fun hasDuet(): Boolean {
        return recordContext.syntheticInfo != null
    }

    fun hasEditor(): Boolean {
        return mediaSession != null
    }

    fun notifyUndo() {
        dispatchOnMainThread(_undoSource, Unit)
    }

    /**
     * On empty history nothing is removed, but the delete event still fires.
     */
    fun undoAnchor() {
        if (!anchorHistory.isEmpty()) {
            anchorHistory.removeAt(anchorHistory.size - 1)
        }
        dispatchOnMainThread(_deleteSource, Unit)
    }

    fun clearAnchors() {
        anchorHistory.clear()
        dispatchOnMainThread(_clearAnchorsSource, Unit)
    }

    fun notifyExport() {
        dispatchOnMainThread(_exportSource, Unit)
    }

    fun hasPropLimit(): Boolean {
        return recordContext.externalContext.duet != null
    }

    override fun onCleared() {
        super.onCleared()
        clearRecord()
    }

}
