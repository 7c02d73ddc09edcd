package app.feed

/**
 * Marker stored in a reusable continuation's slot while a cancellable continuation has claimed it.
 */
object ReusableClaimed {
    override fun toString(): String = "REUSABLE_CLAIMED"
}
