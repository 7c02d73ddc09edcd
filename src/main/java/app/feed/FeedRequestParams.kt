package app.feed

import java.util.concurrent.locks.Lock

/**
 * Data-class equality compares all six fields, lock included.
 */
data class FeedRequestParams(
    override var queryType: Int,
    var pullType: Int,
    val useCache: Boolean,
    val lock: Lock? = null,
    val isPreload: Boolean,
    var needExpendTimeOut: Boolean = false
) : ParamBase
