/*
 * Key lookup over string-pair lists where the first match wins; dispatchParams calls the listener
 * only for keys present.
 */
package app.feed

fun List<Pair<String, String>>.findValue(key: String?): String? {
    return find { it.first == key }?.second
}

fun List<Pair<String, String>>.dispatchParams(listener: ParamListener) {
    findValue(ParamKeys.PRIMARY_KEY)?.let { value -> listener.onPrimaryValue(value) }
    findValue(ParamKeys.SECONDARY_KEY)?.let { value -> listener.onSecondaryValue(value) }
}
