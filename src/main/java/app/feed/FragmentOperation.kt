package app.feed

import androidx.fragment.app.Fragment

class FragmentOperation(
    /**
     * The previous operation.
     */
    @JvmField var previous: FragmentOperation?,
    /**
     * The next operation.
     */
    @JvmField var next: FragmentOperation?,
    /**
     * The current transition queue.
     */
    @JvmField var transitionInfo: TransitionQueue?,
    /**
     * The command to be executed.
     */
    @JvmField var command: FragmentOpCommand,
    /**
     * The fragment which is action target.
     */
    @JvmField var fragment: Fragment?,
    /**
     * The target fragment tag.
     */
    @JvmField var tag: String,
    @JvmField var containerId: Int?,
    /**
     * The enter animation.
     */
    @JvmField var enterAnim: Int,
    /**
     * The exit animation.
     */
    @JvmField var exitAnim: Int,
    @JvmField var isPop: Boolean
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
        result = 31 * result + (fragment?.hashCode() ?: 0)
        return result
    }

    /** Accessors for the Java callers that go through a getter or setter. */
    fun getCommand(): FragmentOpCommand = command

    fun setNext(next: FragmentOperation?) {
        this.next = next
    }

    /**
     * Omits animations, container and links.
     */
    override fun toString(): String {
        return "cmd: " + command + ", f: " + fragment + ", tag: " + tag
    }
}
