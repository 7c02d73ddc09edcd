/*
 * Accepts offline items whose sourceType equals the given string, at priority 2.
 */
package app.feed

class StringValueFilter(val value: String) : TaskFilter {
    override fun getPriority() = 2

    override fun accepts(offlineAweme: OfflineAwemeItem): Boolean {
        return (offlineAweme.sourceType == value)
    }
}
