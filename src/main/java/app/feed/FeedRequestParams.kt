/*
 * Request parameters for a feed load. As a data class, its equality and hash cover all six
 * constructor fields, including the mutable queryType, pullType and needExpendTimeOut.
 */
package app.feed

import java.util.concurrent.locks.Lock

data class FeedRequestParams(
    private var queryType: Int,
    var pullType: Int,
    val useCache: Boolean,
    val lock: Lock? = null,
    val isPreload: Boolean,
    var needExpendTimeOut: Boolean = false
) : ParamBase {
    override fun getQueryType(): Int = queryType

    override fun setQueryType(queryType: Int) {
        this.queryType = queryType
    }
}
