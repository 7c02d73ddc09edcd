/*
 * Logs one click on a home widget when run as a Callable, always sending widget_time_tracker_click
 * with the widget fields, the current tab, the login state, and the pendant keyword and activity.
 * When the pendant carries a non-empty extraString2, it also reports the click as a touch-point
 * event. That goes through PendantEventReporter if the config has a touch point with id 1;
 * otherwise it is logged as touch_point_click, built from the pendant's extra fields.
 */
package app.feed

import java.util.concurrent.Callable

class WidgetClickTask(
    private var touchPointContext: Pendant?,
    private var position: String?,
    private var widgetName: String?,
    private var groupId: String?,
    private var tiktokBonus: Int,
    private var click: String?,
    private var enterFrom: String?,
    private var extra: String?
) : Callable<Unit> {
    override fun call() {
        val p = EventParams()
        p["position"] = position
        p["widget_name"] = widgetName
        p["page"] = HomeTabStateUtils.getTabName()
        p["is_selected"] = 0
        p["group_id"] = groupId
        p["is_tiktok_bonus"] = tiktokBonus
        p["click"] = click
        // Keyword and activity are read from the pendant here, and each is "" when missing.
        p["event_keyword"] = TouchPointLimits.getEventKeyword(touchPointContext)
        p["activity_name"] = TouchPointLimits.getActivityName(touchPointContext, widgetName)
        p["is_login"] = CurrentAccountHelper.isLoggedIn()
        p["enter_from"] = enterFrom
        AppLogEventTracker.logMap("widget_time_tracker_click", p.params)

        if (touchPointContext != null && touchPointContext!!.normalPendant != null &&
            touchPointContext!!.normalPendant!!.extraString2 != null &&
            touchPointContext!!.normalPendant!!.extraString2!!.isNotEmpty()) {
            val touchPoint = ConfigAccessor.getConfig().touchPoints
                ?.firstOrNull { it.touchpointId == 1 }
            if (touchPoint != null) {
                // Any click value other than "close" is reported as "confirm".
                val type = if (click == "close") "close" else "confirm"
                PendantEventReporter.reportItemAction(touchPoint, type, "", extra)
            } else {
                val param2 = EventParams()
                param2["touch_point_id"] = touchPointContext!!.normalPendant?.extraInt
                param2["touch_point_name"] = touchPointContext!!.normalPendant?.extraString2
                param2["launch_plan_id"] = touchPointContext!!.normalPendant?.extraInteger
                param2["touch_point_ab_versions"] = touchPointContext!!.normalPendant?.extraString3
                // In the same way, any click other than close is logged with click position
                // widget.
                param2["click_position"] = if (click == "close") "close" else "widget"
                AppLogEventTracker.logMap("touch_point_click", param2.params)
            }
        }

    }
}
