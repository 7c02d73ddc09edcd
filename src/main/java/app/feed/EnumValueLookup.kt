/*
 * Returns the first SharePlatform whose key equals the given value, or null when no key matches.
 */
package app.feed

object EnumValueLookup {
    fun findByValue(value: String?): SharePlatform? {
        return SharePlatform.values().firstOrNull { platform ->
            platform.key == value
        }
    }
}
