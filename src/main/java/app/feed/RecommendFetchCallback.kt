package app.feed

import android.os.SystemClock

/**
 * Bridges page loads to ProfileTabViewModel and records load timing in its dataSource.
 */
class RecommendFetchCallback(@JvmField var mCallbackHolder: ProfileTabViewModel) : DataLoadCallback {

    override fun fetchPage(source: String, action: Int, fromCache: DataResult<Any>?) {
        // Only action 1 goes on. ResetEvent is posted only when there is no cached result and
        // nothing is shown yet.
        if (action == 1) {
            if (fromCache == null) {
                val existing = mCallbackHolder.getItems()
                if (existing == null || existing.isEmpty()) {
                    MainThreadUtils.setIfChanged(mCallbackHolder.resultLiveData, ResetEvent)
                }
            }
        } else {
            return
        }

        // Marks the load as started (currentTab 1), so fetchPageWithParams can close it for the
        // same source.
        val state = mCallbackHolder.dataSource
        state.updateFeedItem()
        state.dataSource = source
        state.currentTab = 1
        state.startTime = SystemClock.elapsedRealtime()
    }

    override fun fetchPageWithParams(handler: String, action: Int, fromCache: DataResult<Any>?, params: DataException?, command: String?) {
        // Responses for another user are dropped.
        if (handler != mCallbackHolder.mUserKey.userId) return

        if (fromCache != null) {
            fromCache.items?.size
        } else if (params == null) {
            MainThreadUtils.setOnMainThread(mCallbackHolder.resultLiveData, ResetEvent)
            return
        }

        if (mCallbackHolder.isCurrentUser) {
            PersonalHomepageTab.report(FeedTabKind)
        } else {
            OthersHomepageTab.report(FeedTabKind)
        }

        val items = fromCache?.items
        val hasData = items != null && items.isNotEmpty()

        // A state is built only when there is no data, preferring the error over the page.
        // Otherwise the state is cleared and the list is posted, with an empty page standing in
        // for a missing result.
        val state = if (!hasData) {
            if (params != null) {
                mCallbackHolder.buildStateFromSource(params)
            } else {
                mCallbackHolder.buildStateFromPage(fromCache)
            }
        } else {
            null
        }
        if (state != null) {
            MainThreadUtils.setOnMainThread(mCallbackHolder.resultLiveData, state)
        } else {
            MainThreadUtils.setOnMainThread(mCallbackHolder.resultLiveData, null)
            val listData = mCallbackHolder.listHolder
            val safe = fromCache ?: DataResult(emptyList(), false, false)
            MainThreadUtils.setOnMainThread(listData, PageData(null, safe))
        }

        if (action == 1) {
            val source = mCallbackHolder.dataSource
            // Timing closes only for a load that fetchPage started with the same source, either on
            // error or on an empty others-homepage page with id 0. Setting currentTab to 2 stops a
            // second close.
            if (source.currentTab == 1 && source.dataSource == handler &&
                (params != null || !hasData && source.id == 0 && source.label == "others_homepage")) {
                source.currentTab = 2
                source.endTime = SystemClock.elapsedRealtime()
                source.count = params?.errorCode
                source.extra = params?.errorMsg
                source.searchId = command
            }
        }
    }
}
