package app.feed

import androidx.fragment.app.FragmentManager

import android.content.Context

/**
 * A panel shown over a page (comments, login, share, a bullet half dialog): it is shown with a
 * fragment manager and tag, reports to a PanelLifecycleCallback, takes its request data and is released
 * when its page goes. Kotlin, since its panels override its session id and type as properties.
 */
interface MediaPlayerHandle {
    val sessionId: String?

    val type: HalfScreenPanelType

    fun isShowing(): Boolean

    fun onPageScrollStateChanged(state: Int, position: Int, userAction: Boolean)

    fun preload(context: Context)

    fun showPanel(manager: FragmentManager, tag: String?)

    fun sendEvent(event: AdPageEvent)

    fun setListener(listener: PanelLifecycleCallback)

    fun dismissPanel()

    fun onTextChanged(text: String)

    fun bindData(data: LoginRequestConfig)

    fun onHidden(hidden: Boolean)

    fun onVisibilityChanged(isVisible: Boolean)

    fun getLabel(): String?

    fun release()

    /** The form of bindData that the launcher uses for a panel already open. */
    fun setParams(data: LoginRequestConfig) = bindData(data)

    /** The panel has gone out of sight. */
    fun onHidden() = onHidden(true)

    /** The page's x.onMediaPlay call: its media started (true) or stopped. No panel acts on it yet. */
    fun setPlayState(playing: Boolean) {
    }

    /** The page's x.expandPanel call: expand the panel (true) or not. No panel acts on it yet. */
    fun setExpanded(expanded: Boolean) {
    }
}
