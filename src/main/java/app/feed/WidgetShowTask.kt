/*
 * Logs one display of a home widget when run as a Callable, always sending
 * widget_time_tracker_show first. A pendant with a non-empty extraString2 also produces a
 * touch-point show event: through PendantEventReporter when the config holds a touch point with id
 * 1, and otherwise as touch_point_show. When showPoint is true, touch_point_is_show is logged
 * last.
 */
package app.feed

import java.util.concurrent.Callable

class WidgetShowTask(
    private var widgetName: String?,
    private var position: String?,
    private var eventKeyword: String?,
    private var activityName: String?,
    private var enterFrom: String?,
    private var groupId: String?,
    private var touchPointContext: Pendant?,
    private var extra: String?,
    private var showPoint: Boolean
) : Callable<Unit> {

    private var isSelected: Int = 0

    override fun call() {
        val params = EventParams()
        params["widget_name"] = widgetName
        params["page"] = HomeTabStateUtils.getTabName()
        params["is_selected"] = 0
        params["position"] = position
        // Unlike WidgetClickTask, keyword and activity come from the caller rather than from the
        // pendant.
        params["event_keyword"] = eventKeyword
        params["activity_name"] = activityName
        params["is_login"] = CurrentAccountHelper.isLoggedIn()
        params["enter_from"] = enterFrom
        params["group_id"] = groupId
        AppLogEventTracker.logMap("widget_time_tracker_show", params.params)
        if (touchPointContext?.normalPendant?.extraString2 != null) {
            val hasName: Boolean = touchPointContext!!.normalPendant!!.extraString2!!.isNotEmpty()

            if (hasName) {
                val touchPoint = ConfigAccessor.getConfig().touchPoints
                    ?.firstOrNull { it.touchpointId == 1 }
                if (touchPoint != null) {
                    PendantEventReporter.reportItemDetail(touchPoint, "", extra)
                } else {
                    val param = EventParams()
                    // The four touch-point fields are filled only for the widget named
                    // non_tracker; any other widget logs them as null.
                    param["touch_point_id"] = if (widgetName == "non_tracker") touchPointContext!!.normalPendant?.extraInt else null
                    param["touch_point_name"] = if (widgetName == "non_tracker") touchPointContext!!.normalPendant?.extraString2 else null
                    param["launch_plan_id"] = if (widgetName == "non_tracker") touchPointContext!!.normalPendant?.extraInteger else null
                    param["touch_point_ab_versions"] = if (widgetName == "non_tracker") touchPointContext!!.normalPendant?.extraString3 else null
                    AppLogEventTracker.logMap("touch_point_show", param.params)
                }
            }

        }
        if (showPoint) {
            val point = EventParams()
            // point_id falls back to 1 when the pendant or its extraInt is missing.
            point["point_id"] = touchPointContext?.normalPendant?.extraInt ?: 1
            AppLogEventTracker.logMap("touch_point_is_show", point.params)
        }
    }
}
