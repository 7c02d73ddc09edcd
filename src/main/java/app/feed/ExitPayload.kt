/*
 * Signals an exit and carries only its "exit" type tag.
 */
package app.feed

data class ExitPayload(
    val type: String? = TYPE_EXIT
) {
    companion object {
        const val TYPE_EXIT = "exit"
    }
}
