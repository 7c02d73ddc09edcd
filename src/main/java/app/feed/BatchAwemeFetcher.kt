/*
 * Fetches details for many aweme ids in one blocking request. Ids equal to the placeholder aweme's
 * aid are left out of the query. Short replies are padded with clones of the placeholder so the
 * results line up with the requested ids. A failed request yields all placeholders for error code
 * 2053 and rethrows any other error.
 */
package app.feed

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.main.api.FeedApi
import com.ss.android.ugc.aweme.main.model.BatchDetailList

object BatchAwemeFetcher : BatchDetailFetcher {

    val feedApi: FeedApi = FeedApiProvider.getFeedApi()

    override fun fetchBatchDetails(awemeIds: List<String>): BatchDetailList {
        if (awemeIds.isEmpty()) {
            return BatchDetailList()
        }
        // Builds a bracketed comma list: ids "1" and "2" give "[1,2]".
        val queryParam =
            "[" + awemeIds.filter { it != AwemePlayUtils.INVALID_AWEME.aid }
                .joinToString(",") + "]"
        val task: TaskExecutor<BatchDetailList> =
            feedApi.queryBatchAweme(queryParam, "chat", 0)
        task.waitForCompletion()
        return if (!task.isFaulted()) {
            val result = task.getResult()
            val awemes: MutableList<Aweme>? = result?.getAwemeList()
            val empty = awemes ?: emptyList()
            // Fewer results than ids: fill the gaps with placeholders so positions line up
            if (empty.size < awemeIds.size) {
                val filled = mutableListOf<Aweme>()
                // Walks the ids and the replies together. A reply is used only when its aid equals
                // the current id; otherwise a placeholder clone fills the slot and the same reply
                // is tried against the next id. Example: ids [1,2,3] with replies [1,3] give [1,
                // placeholder, 3]. Once the replies run out, the index error fills each remaining
                // slot.
                var matchIndex = 0
                awemeIds.forEach { id ->
                    try {
                        val aweme = empty[matchIndex]
                        if (aweme.aid != id) {
                            filled.add(AwemePlayUtils.INVALID_AWEME.clone())
                        } else {
                            filled.add(aweme)
                            matchIndex++
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        filled.add(AwemePlayUtils.INVALID_AWEME.clone())
                    }
                }
                BatchDetailList().apply { awemeList = filled }
            } else {
                BatchDetailList().apply { awemeList = empty }
            }
        } else {
            val exception = task.getError()
            if (exception is ApiException && (exception as ServerErrorCodeException).errorCode == 2053) {
                BatchDetailList().apply {
                    awemeList = awemeIds.map({ AwemePlayUtils.INVALID_AWEME }).toList()
                }
            } else {
                throw task.getError()
            }
        }
    }
}
