package app.feed

import androidx.fragment.app.Fragment

class FragmentOperation(
    /**
     * The previous operation.
     */
    var previous: FragmentOperation?,
    /**
     * The next operation.
     */
    var next: FragmentOperation?,
    /**
     * The current transition queue.
     */
    var transitionInfo: TransitionQueue?,
    /**
     * The command to be executed.
     */
    var command: FragmentOperation2,
    /**
     * The fragment which is action target.
     */
    var fragment: Fragment?,
    /**
     * The target fragment tag.
     */
    var tag: String,
    var containerId: Int?,
    /**
     * The enter animation.
     */
    var enterAnim: Int,
    /**
     * The exit animation.
     */
    var exitAnim: Int,
    var isPop: Boolean
) {
    /**
     * Two operations are equal when command, tag and fragment match. Links, container, animations
     * and isPop are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is FragmentOperation) {
            return false
        }
        if (command != other.command) {
            return false
        }
        return if (tag != other.tag) {
            false
        } else fragment == other.fragment
    }

    override fun hashCode(): Int {
        var result = command.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + (containerId ?: 0)
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        return result
    }

    /**
     * Omits animations, container and links.
     */
    override fun toString(): String {
        return "cmd: " + command + ", f: " + fragment + ", tag: " + tag
    }
}
