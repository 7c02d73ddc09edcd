/*
 * Steps through char codes from first toward last by step, and stops after producing last. hasNext
 * is worked out up front, so an empty progression yields nothing.
 */
package app.feed

class CharProgressionIterator(first: Char, last: Char, @JvmField var step: Int) : CharIterator() {
    @JvmField
    val last = last.code
    @JvmField
    var hasNext = if (step > 0) first <= last else first >= last
    @JvmField
    var next = if (hasNext) first.code else last.code

    override fun nextChar(): Char {
        val value = next
        // Producing last ends the iteration. The hasNext check makes any further call throw, which
        // also covers a progression that started empty, because next was then set to last.
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }

    override fun hasNext(): Boolean = hasNext
}
