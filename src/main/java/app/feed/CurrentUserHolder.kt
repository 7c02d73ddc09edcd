/*
 * Returns the session holder for the logged-in uid, reusing ImSessionHolder.current while its
 * sessionId matches; otherwise a new holder becomes current and the previous one is kept as
 * fallback.
 */
package app.feed

object CurrentUserHolder {

    @JvmStatic
    fun getCurrentUser(): app.feed.ImSessionHolder? {
        val uid = LoginStateManager.getCurrentUid()

        val existing = app.feed.ImSessionHolder.current
        if (uid == existing?.sessionId) {
            return existing
        }

        val newInstance = app.feed.ImSessionHolder(uid)
        app.feed.ImSessionHolder.fallback = existing
        app.feed.ImSessionHolder.current = newInstance
        return newInstance
    }
}
