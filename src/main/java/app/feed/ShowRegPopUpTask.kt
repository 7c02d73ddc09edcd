/*
 * Defines a Callable that logs one showing of the cold-start mobile registration pop-up. It maps
 * the nullable isSkippable to "skippable", "nonskippable" or null. The time is sent in whole
 * seconds, truncated, so 1699999 ms gives "1699".
 */
package app.feed

import java.util.concurrent.Callable

internal class ShowRegPopUpTask(
    val loginSource: app.feed.AccountCallback?,
    val isSkippable: Boolean?,
    val showIndex: Int,
    val timeMillis: Long
) : Callable<Unit> {
    override fun call() {
        AppLogEventTracker.logMap(
            "show_coldstart_mobile_reg_pop_up", mapOf(
                "enter_from" to loginSource?.value,
                "pop_up_type" to (if (isSkippable == true) {
                    "skippable"
                } else if (isSkippable == false) "nonskippable" else null),
                "show_index" to showIndex.toString(),
                "time_int" to (timeMillis / 1000L).toString()
            )
        )
    }
}
