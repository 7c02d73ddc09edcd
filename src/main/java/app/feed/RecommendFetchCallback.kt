/*
 * Tracks one page load for the holder's user and publishes its outcome. fetchPage opens a timing
 * record in the holder's data source state for action 1. fetchPageWithParams, for the holder's
 * user only, posts either a built state or the page list to the holder's live data, and signals
 * the load-data stage to the personal or others homepage tab. It closes the record only if
 * fetchPage opened it for the same handler, so fetchPage must run first.
 */
package app.feed

import android.os.SystemClock

class RecommendFetchCallback<T>(@JvmField var mCallbackHolder: ProfileTabViewModel<T>) : DataLoadCallback<T> {

    override fun fetchPage(source: String, action: Int, fromCache: DataResult<T>?) {
        // Only action 1 starts a load record; any other action returns before the data source
        // state is touched.
        if (action == 1) {
            if (fromCache == null) {
                val existing = mCallbackHolder.getItems()
                // A reset is posted only when there is no cached page and the holder shows no
                // items, so existing content is not blanked.
                if (existing == null || existing.isEmpty()) {
                    MainThreadUtils.setIfChanged(mCallbackHolder.resultLiveData, ResetEvent.INSTANCE)
                }
            }
        } else {
            return
        }

        val state = mCallbackHolder.getDataSource()
        // Clears the previous record before stamping the new source, status 1 (loading) and start
        // time.
        state.reset()
        state.dataSource = source
        state.status = 1
        state.startTime = SystemClock.elapsedRealtime()
    }

    override fun fetchPageWithParams(handler: String, action: Int, fromCache: DataResult<T>?, params: DataException?, command: String?) {
        // Results for a user other than the holder's user are dropped.
        if (handler != mCallbackHolder.mUserKey.userId) return

        if (fromCache != null) {
            fromCache.items?.size
        } else if (params == null) {
            // With neither a page nor an error, the reset is posted and the method stops, so
            // neither the stage nor the timing record changes.
            MainThreadUtils.setOnMainThread(mCallbackHolder.resultLiveData, ResetEvent.INSTANCE)
            return
        }

        if (mCallbackHolder.isCurrentUser()) {
            PersonalHomepageTab.INSTANCE.onStateChanged(PageLoadDataStage.INSTANCE)
        } else {
            OthersHomepageTab.INSTANCE.onStateChanged(PageLoadDataStage.INSTANCE)
        }

        val items = fromCache?.items
        val hasData = items != null && items.isNotEmpty()

        // An error builds the state from the error, an empty page builds it from the page, and a
        // non-empty page leaves it null so the list is published instead.
        val state = if (!hasData) {
            if (params != null) {
                mCallbackHolder.buildStateFromSource(params)
            } else {
                mCallbackHolder.buildStateFromPage(fromCache!!)
            }
        } else {
            null
        }
        if (state != null) {
            MainThreadUtils.setOnMainThread(mCallbackHolder.resultLiveData, state)
        } else {
            MainThreadUtils.setOnMainThread(mCallbackHolder.resultLiveData, null)
            val listData = mCallbackHolder.listHolder
            // When no page came back, an empty DataResult is published in its place.
            val safe = fromCache ?: DataResult(emptyList(), false, false)
            MainThreadUtils.setOnMainThread(listData, PageData(null, safe))
        }

        if (action == 1) {
            val source = mCallbackHolder.getDataSource()
            // The record is closed only if it is still the one opened for this handler, and either
            // an error arrived or an empty page came for id 0 with tag "others_homepage".
            if (source.status == 1 && source.dataSource == handler &&
                (params != null || !hasData && source.id == 0 && source.tag == "others_homepage")) {
                source.status = 2
                source.endTime = SystemClock.elapsedRealtime()
                source.errorCode = params?.errorCode
                source.errorMessage = params?.errorMsg
                source.requestId = command
            }
        }
    }
}
