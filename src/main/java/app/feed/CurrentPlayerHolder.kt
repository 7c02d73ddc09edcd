package app.feed

object CurrentPlayerHolder {
    var current: Player? = null

    /**
     * Clears only when target is still current, so a newer player that replaced it is kept.
     */
    fun clearIfCurrent(target: Player) {
        if (current == target) {
            current = null
        }
    }
}
