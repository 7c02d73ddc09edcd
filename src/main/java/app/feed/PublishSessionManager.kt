/*
 * Tracks publish sessions in a process-wide list keyed by session id. A session counts as active
 * until its state is SUCCEED, FAILED or CANCELED. Re-adding an id replaces the existing entry in
 * place, and sessions whose service type fails PublishSessionValidator are never stored. The
 * collections are plain and unlocked.
 */
package app.feed

object PublishSessionManager {

    @JvmField
    val sessionIds = ArrayList<CreationInfo>()
    @JvmField
    val pendingIds = mutableSetOf<String>()
    @JvmField
    var pendingPairs = ObservableData<Pair<String, Int>>()

    @JvmStatic
    val sessionIdsList: List<String>
        get() = getActivePublishSessions().map { it.id }

    @JvmStatic
    fun addPublishSession(session: CreationInfo) {
        // A rejected session is only logged, and any existing entry with the same id stays
        // unchanged.
        if (!PublishSessionValidator.isValidSession(session.sessionData.context.serviceParams.type)) {
            CreativeToolLog.warn("PublishManger", "Should not add the pre publish session")
            return
        }
        // The first entry with the same id is replaced, keeping its position; otherwise the
        // session is appended.
        var index = -1
        for ((i, item) in sessionIds.withIndex()) {
            if (item.id == session.id) {
                index = i
                break
            }
        }
        if (index == -1) {
            sessionIds.add(session)
        } else {
            sessionIds[index] = session
        }
        CreativeToolLog.debug("PublishManger", "addPublishSession: ${session.id}, size: ${sessionIds.size}, index: $index, ids: ${sessionIds.map { it.id }}")
    }

    @JvmStatic
    fun removePublishSession(id: String) {
        // Removes every entry with this id; an unknown id removes nothing.
        val sessions = sessionIds.filter { it.id == id }
        sessionIds.removeAll(sessions)
        CreativeToolLog.debug("PublishManger", "removePublishSession: $id, size: ${sessionIds.size}, remove size: ${sessions.size}, ids: ${sessionIds.map { it.id }}")
    }

    @JvmStatic
    fun getPublishSession(id: String): CreationInfo? {
        return sessionIds.find { it.id == id }
    }

    @JvmStatic
    fun getActivePublishSessions(): List<CreationInfo> {
        // Finished sessions stay in sessionIds until removed, and only this filter hides them;
        // sessionIdsList and hasActivePublish build on it.
        return sessionIds.filter {
            it.state != PublishState.SUCCEED && it.state != PublishState.FAILED && it.state != PublishState.CANCELED
        }
    }

    @JvmStatic
    fun removePendingId(id: String) {
        pendingIds.remove(id)
    }

    @JvmStatic
    fun hasActivePublish(): Boolean {
        return getActivePublishSessions().isNotEmpty()
    }
}
