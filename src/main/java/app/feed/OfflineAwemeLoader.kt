package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.offline.OfflineFeedItemList

class OfflineAwemeLoader(val owner: OfflineFeedList) : AwemeExtraViewProvider {
    /** Set when the nearby guide view was shown (BoundLambda 437). */
    var guideShown = false

    /** Set when the saved-videos summary view was shown (BoundLambda 436). */
    var summaryShown = false

    override fun provideView(aweme: Aweme, callback: GuideViewEventCallback): ViewFactory? {
        // No list, or no first item, means no extra view for any aweme.
        val item = (owner.data as OfflineFeedItemList?)?.getItems()?.let(UrlListUtils::firstItem)
            ?: return null

        val firstSuccess = item.offlineStatistics.isSuccess()
        val isFirstItem = aweme.aid == item.aid
        if (isFirstItem) {
            val storage = NearbyTransferStorageProvider.getStorage()
            if (storage != null) {
                val lastSuccessTs = storage.getLastTransferSuccessTimeStamp()
                val shouldShowGuide = storage.repo.getBoolean(storage.showUntransferSuccessGuideKey, false)
                // On the first item, with no recorded transfer success and the guide flag unset,
                // the empty-state view replaces everything below.
                if (lastSuccessTs == 0L && !shouldShowGuide) {
                    return OfflineEmptyProvider(callback, ConstantArrayLookup.getArray(670))
                }
            }
            if (!firstSuccess) {
                // The guide needs loadMode 0 and data not yet ready. Otherwise the failed first
                // item gets no view.
                return if (owner.loadMode == 0 && !owner.isDataReady) NearbyGuideView(callback, BoundLambda(this, 437)) else null
            }
        } else if (!firstSuccess) {
            return null
        }
        var timestampSum = 0L
        var successfulCount = 0
        val hasMore = (owner.data as OfflineFeedItemList?)?.hasMore ?: true
        val items = (owner.data as OfflineFeedItemList?)?.getItems() ?: return null
        // While more pages exist and the last item saved, saved items may continue on the next
        // page, so no summary yet.
        if (hasMore && UrlListUtils.lastItem(items)?.offlineStatistics?.isSuccess() == true) {
            return null
        }
        for (feedItem in items) {
            if (feedItem.offlineStatistics.isSuccess()) {
                timestampSum += feedItem.offlineStatistics.timestamp
                successfulCount++
            }
        }
        // The summary view belongs after the last successfully saved item
        val index = Math.min(items.size - 1, successfulCount)
        // E.g. 5 items with 3 saved gives index 3, the fourth item. With all 5 saved, the index
        // clamps to 4.
        if (aweme.aid != items[index].aid) {
            return null
        }
        // A pending load suppresses the summary.
        if (owner.loading) {
            return null
        }
        return FreeVideosSavedView(timestampSum, callback, BoundLambda(this, 436))
    }
}

/**
 * The show callbacks of OfflineAwemeLoader's views, under the merged-lambda name the loader calls:
 * 437, the nearby guide was shown; 436, the saved-videos summary was shown. Each marks that on the
 * loader (written with little to go on: the views only call them once they are created).
 */
fun BoundLambda(owner: OfflineAwemeLoader, index: Int): () -> Unit {
    return when (index) {
        437 -> { { owner.guideShown = true } }
        436 -> { { owner.summaryShown = true } }
        else -> throw IllegalStateException("unknown index $index")
    }
}
