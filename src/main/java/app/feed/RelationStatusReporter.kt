/*
 * Posts relation status updates to the EventBus, dropping an equal status repeated within 1500 ms.
 */
package app.feed

import com.ss.android.ugc.aweme.friends.model.RelationStatus

object RelationStatusReporter {
	@JvmField val statusFlags: MutableMap<String, Boolean> = LinkedHashMap()
	fun getStatusFlags(): MutableMap<String, Boolean> = statusFlags
	var lastReport: Pair<Long, RelationStatus>? = null

	@JvmStatic
	fun reportStatus(status: RelationStatus) {
		lastReport?.let {
			// Example: an equal status at 0 ms and 1000 ms posts once; at 1600 ms, or with a
			// different status, it posts again.
			if (System.currentTimeMillis() - it.first < 1500 && it.second == status) return
		}

		val now = System.currentTimeMillis()
		lastReport = Pair(now, status)
		EventBus.post(EventFactory.newEvent("relation_action_status_update", RelationStatusMapper.toStatusMap(status)))
	}
}
