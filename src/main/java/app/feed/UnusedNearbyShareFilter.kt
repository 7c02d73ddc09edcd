/*
 * Accepts nearby-share offline items downloaded strictly after sinceTime and never used, at
 * priority 2.
 */
package app.feed

class UnusedNearbyShareFilter(val sinceTime: Long) : TaskFilter {
    override fun getPriority() = 2

    override fun accepts(offlineAweme: OfflineAwemeItem): Boolean {
        return (offlineAweme.sourceType == "nearby_share"
                && offlineAweme.downloadTime > sinceTime
                && offlineAweme.usageCount == 0)
    }
}
