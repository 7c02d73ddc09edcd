package app.feed

/**
 * null and false both map to 0; only true gives 1.
 */
fun Boolean?.toInt(): Int {
    return if (this == true) 1 else 0
}
