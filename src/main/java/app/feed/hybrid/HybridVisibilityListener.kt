package app.feed.hybrid

import app.feed.HybridContainerView
import app.feed.KeyValueEventCallback

/**
 * The event-bus listener a HybridContainerView keeps as `visibilityListener` (and removes in
 * onHide). app.feed.VisibilityListener is the page-cover interface, so this is a factory of that
 * name giving the KeyValueEventCallback the bus takes, in its own package so that the container's import
 * of it wins over that interface's SAM constructor.
 *
 * The container sits in the ad's pop-up web panel (AdBottomSheetCallback hides it), so the panel's
 * events tell it whether it shows: "on_ad_pop_up_web_page_show" is sent when the panel is shown,
 * "action_ad_pop_up_web_resume_video" when it closes and the feed resumes (AdStayHandler,
 * AdPopupEventCallback).
 */
fun VisibilityListener(container: HybridContainerView): KeyValueEventCallback = KeyValueEventCallback { event ->
    when (event.key) {
        "on_ad_pop_up_web_page_show" -> container.onVisibilityChanged(true)
        "action_ad_pop_up_web_resume_video" -> container.onVisibilityChanged(false)
    }
}
