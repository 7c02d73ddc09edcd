package shared

/** Plain-text search on header values and other strings (case-sensitive). */
fun CharSequence.containsText(other: CharSequence): Boolean = contains(other)

/** Index of the first occurrence of [string], or -1. */
fun CharSequence.indexOfString(string: String): Int = indexOf(string)

/** Index of the first occurrence of [char], or -1. */
fun CharSequence.indexOfChar(char: Char): Int = indexOf(char)

/** Text search that ignores case when [ignoreCase] is true. */
fun CharSequence.containsText(other: CharSequence, ignoreCase: Boolean): Boolean = contains(other, ignoreCase)
