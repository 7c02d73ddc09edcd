/*
 * Forwards tab bar cell appear and disappear notices as Lynx events named after the notice, with
 * the tag sent as position; other names are ignored.
 */
package app.feed

import com.bytedance.ies.xelement.viewpager.viewpager.BaseLynxViewPager

class TabBarListener(private val pager: BaseLynxViewPager) : TabEventListener {
    override fun onTabEvent(
        tag: Int,
        name: String?,
    ) {
        if (name == "tabbarcellappear" || name == "tabbarcelldisappear") {
            val dispatcher = pager.mContext.eventEmitter
            val event = InputEvent(pager.getSign(), name)
            event.putDetail("position", tag)
            dispatcher.sendEvent(event)
        }
    }
}
