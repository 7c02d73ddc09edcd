/*
 * An inclusive char range that counts as empty whenever first is greater than last. All empty
 * ranges are equal to each other and hash to -1.
 */
package app.feed

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean = other is CharRange && (isEmpty() && other.isEmpty() ||
                                                first == other.first && last == other.last)

    /**
     * For a non-empty range, 'a'..'c' hashes to 31*97+99 = 3106.
     */
    override fun hashCode(): Int = if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Char. */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
