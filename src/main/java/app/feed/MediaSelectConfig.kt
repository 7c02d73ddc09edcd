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
        if (ConfigManager2.getInt(true, "enable_upload_all_tab", 0) != 0) {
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

    // Prints only the selection and display settings.
    override fun toString(): String {
        return "maxVideoSelectedCount: $maxVideoSelectedCount, allMaxSelectCount: $allMaxSelectCount, enablePhotoVideoMix: $enablePhotoVideoMix, mediaShowType: $mediaShowType, newUIStyle: $newUIStyle"
    }
}
