package app.feed

import java.io.Serializable

/** A link inside a popup's body text: the linked words and what tapping them does. */
data class UniversalPopupBodyLinkList(
    @JvmField val name: String? = null,
    @JvmField val action: UniversalPopupAction? = null,
) : Serializable
