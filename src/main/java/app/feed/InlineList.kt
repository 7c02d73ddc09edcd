/*
 * Holds zero, one or many elements in one field, allocating an ArrayList only when a second
 * element arrives.
 */
package app.feed

@JvmInline
value class InlineList<E>(
    /**
     * One of:
     * - null: empty list,
     * - single element,
     * - ArrayList<Any?>: two or more elements.
     */
    private val holder: Any?
) {
    fun add(element: E): InlineList<E> {
        // In debug mode a list element is refused, since an ArrayList stored alone would be read
        // as the many-element form.
        if (CoroutineDebugFlags.debugFlag && element is List<*>) throw AssertionError()
        val list = holder
        val newValue = when {
            list == null -> element
            list is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                (list as ArrayList<Any?>).add(element)
                list
            }
            else -> {
                ArrayList<Any?>(4).also {
                    it.add(list)
                    it.add(element)
                }
            }
        }
        return InlineList(newValue)
    }
}
