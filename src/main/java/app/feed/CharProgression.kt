package app.feed

public open class CharProgression
    /**
     * Creates CharProgression within the specified bounds of a closed range.
     *
     * The progression starts with the [start] value and goes toward [endInclusive] value with the step of +1.
     * The [last] element of this progression is calculated by step-aligning the difference
     * between [start] and [endInclusive] values.
     */
    constructor(
            start: Char,
            endInclusive: Char
    ) : Iterable<Char> {

    /** First element in the progression. */
    public val first: Char = start
    /** Last element in the progression. */
    public val last: Char = ProgressionMath.lastElement(start.toInt(), endInclusive.toInt(), 1).toChar()
    /** Step of the progression. */
    public var step: Int = 1

    override fun iterator(): Iterator<Char> = CharProgressionIterator(first, last, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // All empty progressions are equal, whatever their bounds.
    override fun equals(other: Any?): Boolean =
            other is CharProgression && (isEmpty() && other.isEmpty() ||
                    first == other.first && last == other.last && step == other.step)

    // Empty progressions share -1, consistent with equals.
    override fun hashCode(): Int =
            if (isEmpty()) -1 else (31 * (31 * first.toInt() + last.toInt()) + step)

    // 'a'..'c' prints "a..c step 1".
    override fun toString(): String =
            if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"


    companion object {
    }
}
