package app.feed

import java.io.Serializable

/**
 * One popup the server asks to show: its business and policy version, its style (dialog, bottom
 * sheet, full screen, web view), texts, icons, buttons and body links.
 */
data class UniversalPopup(
    @JvmField val business: String? = null,
    @JvmField val popupId: String = "",
    @JvmField val policyVersion: String? = null,
    @JvmField val style: String = "",
    @JvmField val title: String? = null,
    @JvmField val body: String? = null,
    @JvmField val buttons: List<UniversalPopupButton> = emptyList(),
    @JvmField val iconUrl: String? = null,
    @JvmField val iconUrlDark: String? = null,
    @JvmField val bodyLinkList: List<UniversalPopupBodyLinkList>? = null,
    @JvmField val isSubPopUp: Boolean? = null,
    @JvmField val firstButtonHighlight: Boolean? = null,
    @JvmField val webviewUrl: String? = null,
    @JvmField val extra: Map<String, String>? = null,
) : Serializable
