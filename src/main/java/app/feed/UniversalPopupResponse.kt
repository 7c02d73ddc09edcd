package app.feed

import java.io.Serializable

/** The popups the server hands out for one request, and its config for them. */
data class UniversalPopupResponse(
    @JvmField val popups: List<UniversalPopup> = emptyList(),
    @JvmField val mscConfig: String? = null,
) : Serializable
