/*
 * Defines a Callable that logs one click on the cold-start mobile registration pop-up as a map of
 * string values. The nullable isSkippable maps to "skippable", "nonskippable" or null. The time is
 * sent in whole seconds.
 */
package app.feed

import app.feed.AppLogEventTracker.logMap
import java.util.concurrent.Callable

internal class ClickRegPopUpTask(
    val loginSource: app.feed.AccountCallback?,
    val isSkippable: Boolean?,
    val clickType: String?,
    val showIndex: Int,
    val timeMillis: Long
) : Callable<Unit> {
    override fun call() {
        logMap(
            "click_coldstart_mobile_reg_pop_up", mapOf(
                "enter_from" to loginSource?.value,
                "pop_up_type" to (if (isSkippable == true) {
                    "skippable"
                } else if (isSkippable == false) "nonskippable" else null),
                "click_type" to clickType,
                "show_index" to showIndex.toString(),
                "time_int" to (timeMillis / 1000L).toString()
            )
        )
    }
}
