package app.feed

import java.io.Serializable

/**
 * What a popup button or body link does: where it leads (link and linkType), whether it dismisses
 * the popup (or all of them), whether it approves the notice, and the extra actions it asks for
 * (e.g. "reload_settings").
 */
data class UniversalPopupAction(
    @JvmField val actionId: String? = null,
    @JvmField val link: String? = null,
    @JvmField val linkType: String? = null,
    @JvmField val extra: String? = null,
    @JvmField val operation: Int = -1,
    @JvmField val dismiss: Boolean? = null,
    @JvmField val dismissAll: Boolean? = null,
    @JvmField val approve: Boolean = false,
    @JvmField val customizedActions: List<String>? = null,
    @JvmField val tag: String? = null,
    @JvmField val callbackType: Int = 0,
) : Serializable
