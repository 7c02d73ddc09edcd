package app.feed

import java.io.Serializable

/**
 * Defaults are evaluated per instance, so key is the creation time in milliseconds and two configs
 * made in the same millisecond get equal keys.
 */
data class MediaSelectConfig(
    @JvmField val key: String = System.currentTimeMillis().toString(),
    var source: MediaModelScorer? = null,

    /* max select config */
    val maxVideoSelectedCount: Int = if (!BuildInCameraMultiVideoConfig.isBuildInCameraMultiVideo() && !EnablePhotoVideoMixConfig.isEnablePhotoVideoMix()) {
        /**
         * One video unless built-in camera multi-video or mix mode is on, which raises the cap to
         * 12.
         */
        1
    } else {
        12
    },
    val allMaxSelectCount: Int = 35, //最大可选数量

    @JvmField var maxSelectCount: Int = Int.MAX_VALUE, //最大可选数量

    /* media select config */
    @JvmField val enablePhotoVideoMix: Boolean = EnablePhotoVideoMixConfig.isEnablePhotoVideoMix(),
    @JvmField val maxVideoDuration: Int? = null,
    @JvmField var creationId: String = "",
    @JvmField var shootWay: String = "",
    @JvmField val cacheKey: String? = null,
    val timestamp: Long = 0,
    @JvmField val enableLoadAll: Boolean = false,

    val enableCrop: Boolean = false,
    // 相册展示类型
    @JvmField val mediaShowType: Int = if (ResolvedStringConfig.isResolvedStringSet()) {
        if (LayeredConfigManager.getInt(true, "enable_upload_all_tab", 0) != 0) {
            3
        } else {
            2
        }
    } else {
        0
    },
    @JvmField val newUIStyle: Boolean = (LazyCountFlag.isCountFlagActive() && allMaxSelectCount > 1),
    val multiSelect: Boolean = when (newUIStyle) {
        // Multi-select comes from the stored preference only when newUIStyle is on; otherwise it
        // is false.
        true -> RecordSettings.repo.getBoolean("key_media_multi_select", false)
        else -> false
    },

    @JvmField val items: List<String> = emptyList()
) : Serializable {

    /**
     * The caller asks for the "Select" title and its subtitle on the selected-media strip
     * (ActionBindingHandler 189); otherwise the strip keeps its default text. Off unless set.
     */
    @JvmField
    var hasTitle: Boolean = false

    /**
     * The album's display type, read by the first-commit pages under this name: the same value as
     * mediaShowType (0 one list, 2 two tabs, 3 three tabs; CreativePagerAdapter maps it).
     */
    @JvmField
    val type: Int = mediaShowType

    /**
     * The cap on the selected videos' summed duration in ms. Callers pass their duration cap in the
     * fifth constructor argument (maxSelectCount), so it starts from that value.
     */
    @JvmField
    var maxTotalDuration: Int = maxSelectCount

    /**
     * The default-argument constructor as the first-commit Java calls it: bit i of mask set gives
     * argument i (key is bit 0, items bit 16) its default instead of the value passed.
     */
    constructor(
        key: String?, source: MediaModelScorer?, maxVideoSelectedCount: Int, allMaxSelectCount: Int, maxSelectCount: Int,
        enablePhotoVideoMix: Boolean, maxVideoDuration: Int?, creationId: String?, shootWay: String?, cacheKey: String?,
        timestamp: Long, enableLoadAll: Boolean, enableCrop: Boolean, mediaShowType: Int, newUIStyle: Boolean,
        multiSelect: Boolean, items: List<String>?, mask: Int
    ) : this(
        if (mask and (1 shl 0) != 0) System.currentTimeMillis().toString() else key!!,
        if (mask and (1 shl 1) != 0) null else source,
        if (mask and (1 shl 2) != 0) MediaSelectConfig().maxVideoSelectedCount else maxVideoSelectedCount,
        if (mask and (1 shl 3) != 0) 35 else allMaxSelectCount,
        if (mask and (1 shl 4) != 0) Int.MAX_VALUE else maxSelectCount,
        if (mask and (1 shl 5) != 0) EnablePhotoVideoMixConfig.isEnablePhotoVideoMix() else enablePhotoVideoMix,
        if (mask and (1 shl 6) != 0) null else maxVideoDuration,
        if (mask and (1 shl 7) != 0) "" else creationId!!,
        if (mask and (1 shl 8) != 0) "" else shootWay!!,
        if (mask and (1 shl 9) != 0) null else cacheKey,
        if (mask and (1 shl 10) != 0) 0L else timestamp,
        if (mask and (1 shl 11) != 0) false else enableLoadAll,
        if (mask and (1 shl 12) != 0) false else enableCrop,
        if (mask and (1 shl 13) != 0) MediaSelectConfig().mediaShowType else mediaShowType,
        if (mask and (1 shl 14) != 0) MediaSelectConfig(allMaxSelectCount = if (mask and (1 shl 3) != 0) 35 else allMaxSelectCount).newUIStyle else newUIStyle,
        if (mask and (1 shl 15) != 0) MediaSelectConfig(allMaxSelectCount = if (mask and (1 shl 3) != 0) 35 else allMaxSelectCount,
            newUIStyle = if (mask and (1 shl 14) != 0) MediaSelectConfig(allMaxSelectCount = if (mask and (1 shl 3) != 0) 35 else allMaxSelectCount).newUIStyle else newUIStyle).multiSelect else multiSelect,
        if (mask and (1 shl 16) != 0) emptyList() else items!!
    )

    // Prints only the selection and display settings.
    override fun toString(): String {
        return "maxVideoSelectedCount: $maxVideoSelectedCount, allMaxSelectCount: $allMaxSelectCount, enablePhotoVideoMix: $enablePhotoVideoMix, mediaShowType: $mediaShowType, newUIStyle: $newUIStyle"
    }
}
