/*
 * Static bounds checks that throw IndexOutOfBoundsException with an empty message when an index is
 * out of range.
 */
package app.feed

import kotlin.jvm.internal.DefaultConstructorMarker

class IndexChecks(marker: DefaultConstructorMarker?) {
    companion object {
        @JvmStatic
        fun checkIndex(index: Int, limit: Int) {
            if (index < 0 || index >= limit) {
                throw IndexOutOfBoundsException("")
            }
        }

        @JvmStatic
        fun checkPositionIndex(index: Int, limit: Int) {
            // Unlike checkIndex, index may equal limit here: with limit 3, index 3 passes and 4
            // throws.
            if (index < 0 || index > limit) {
                throw IndexOutOfBoundsException("")
            }
        }
    }
}
