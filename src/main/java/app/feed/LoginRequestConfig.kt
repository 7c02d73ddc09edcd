package app.feed

import java.io.Serializable

/**
 * How a half-screen panel opens: kept for reuse, top margin, height (px, or dp when heightInDp),
 * dark theme, panel type, dimmed background, kept alive when hidden, and a tag for its fragment.
 * Passed to the panel under "panel_param". Each set bit i of defaultsMask makes argument i take
 * its default instead of the value given. The sign-in dialogs pass the first four arguments by
 * name (isOneTapSource = kept for reuse, loginSource = top margin, dialogHeight = height,
 * isExtra = dark theme).
 */
open class LoginRequestConfig @JvmOverloads constructor(
    isOneTapSource: Boolean = false,
    loginSource: Int = 0,
    dialogHeight: Int = 0,
    isExtra: Boolean = false,
    heightInDp: Boolean = false,
    panelType: HalfScreenPanelType? = null,
    dimBackground: Boolean = false,
    keepAlive: Boolean = false,
    panelTag: String? = "",
    defaultsMask: Int = 0
) : Serializable {
    @JvmField var cacheable: Boolean = isOneTapSource
    @JvmField var marginTop: Int = loginSource
    @JvmField var height: Int = dialogHeight
    @JvmField var darkTheme: Boolean = isExtra
    @JvmField var heightInDp: Boolean = defaultsMask and 16 == 0 && heightInDp
    /** OTHER when no type is given. */
    @JvmField var panelType: HalfScreenPanelType = (if (defaultsMask and 32 != 0) null else panelType) ?: HalfScreenPanelType.OTHER
    @JvmField var dimBackground: Boolean = defaultsMask and 64 == 0 && dimBackground
    @JvmField var keepAlive: Boolean = defaultsMask and 128 == 0 && keepAlive
    @JvmField var panelTag: String = if (defaultsMask and 256 != 0 || panelTag == null) "" else panelTag
    /** Set by callers after construction: the panel closes by itself. */
    @JvmField var autoDismiss: Boolean = false
    /** The panel opens at full height. */
    @JvmField var fullScreen: Boolean = false
    /** Set by callers after construction: the panel drops its background (BlankPlayerCallback). */
    @JvmField var transparentBackground: Boolean = false

    /**
     * The same config under the names the nearby panels pass: isCacheable = kept for reuse,
     * panelStyle = top margin, scene = height, panelUrlKey = the fragment tag.
     */
    constructor(isCacheable: Boolean = false, panelStyle: Int = 0, scene: Int = 0, panelType: HalfScreenPanelType? = null, panelUrlKey: String? = "") :
        this(isCacheable, panelStyle, scene, false, false, panelType, false, false, panelUrlKey)
}
