/*
 * Flushes zero-video view stats stored under keys other than the current session id, as a task
 * continuation that ignores its input task. Each listed key with a non-empty parsed map is logged
 * as a prf_zero_video_view event. Then stored keys are deleted unless they are a bookkeeping key,
 * the current session or still listed, and listed keys that are blank or have no value are
 * dropped. Any throwable ends the run quietly, and the result is always null.
 */
package app.feed

class ZeroVideoStatsFlusher<TTaskResult, TContinuationResult> : TaskContinuation<TTaskResult, Any?> {
    override fun then(task: TaskExecutor<TTaskResult>): Any? {
        try {
            var unreportedKeys = ReportStringUtils.splitCommaList(
                UnreportedDataStore.loadUnreportedData()
            )
            if (!unreportedKeys.isEmpty()) {
                for (key in unreportedKeys) {
                    if (key != FeedDataReporter.sessionId.toString() && key.length != 0) {
                        val parsedMap = ReportStringUtils.parseMap(
                            UnreportedDataStore.getStringSafe(key)
                        )
                        if (!parsedMap.isEmpty()) {
                            AppEventLogger.logMap("prf_zero_video_view", parsedMap)
                            // The pending mark is cleared only after a non-empty map has been
                            // logged.
                            ReportStringUtils.setKeyPending(key, false)
                        }
                    }
                }
            }
            // The list is read again so the pruning below sees it after the pending marks were
            // cleared.
            unreportedKeys = ReportStringUtils.splitCommaList(
                UnreportedDataStore.loadUnreportedData()
            )
            val allEntries = UnreportedDataStore.getKeva().getAll().entries
            for (entry in allEntries) {
                val keyStr = entry.key as String
                if (keyStr != "enable_flag" && keyStr != "unreported_data_set" && keyStr != FeedDataReporter.sessionId.toString() && !unreportedKeys.contains(
                        keyStr
                    )
                ) {
                    UnreportedDataStore.removeKey(keyStr)
                }
            }
            if (!unreportedKeys.isEmpty()) {
                for (keyToCheck in unreportedKeys) {
                    if (keyToCheck.length != 0) {
                        val value = UnreportedDataStore.getStringSafe(keyToCheck)
                        if (value != null && value.length != 0) {
                            continue
                        }
                    }
                    UnreportedDataStore.removeKey(keyToCheck)
                }
            }
            return null
        } catch (_: Throwable) {
            return null
        }
    }

    companion object {
        @JvmField
        val INSTANCE = ZeroVideoStatsFlusher<Any, Any>()
    }
}
