/*
 * Holds a root comment, its loaded replies, the paging counts and the flat row list (items) shown
 * for the thread. Construction wraps the root's inline replies, indexes them by cid, takes the
 * counts from the root and builds items. updateCounts changes the counts without rebuilding, so
 * items reflects them only after rebuildItems runs; the same holds after changing collapsed or
 * hasMore directly. extraCount is the number of replies shown, and it moves by deltas rather than
 * being set.
 */
package app.feed

import com.ss.android.ugc.aweme.comment.model.Comment
import java.util.concurrent.ConcurrentHashMap

/**
 * 二级评论列表， 同时维护增量相关的信息
 */
class CommentReplyPager(root: CommentItem) {
    @JvmField
    var total: Long = 0
    @JvmField
    var loadedCount: Int = 0

    @JvmField
    var pageSize: Int = 0
    @JvmField
    var root: CommentItem = root
    @JvmField
    var replies: List<CommentItem> = emptyList()
    @JvmField
    val commentsById = ConcurrentHashMap<String, CommentItem>()
    /** 加载中item */
    val loadingItem = CommentLoadingItem(1)
    @JvmField
    var extraCount = loadedCount

    var items: List<RecFeedItem> = emptyList()

    @JvmField
    var hasMore: Boolean = false

    @Volatile
    @JvmField
    var version: Long = 0
    @JvmField
    var collapsed: Boolean = false

    init {
        // Null replies are dropped. A repeated cid keeps only the last item in commentsById, while
        // replies keeps both.
        replies = this.root.comment.replyComments.orEmpty().filterNotNull().map {
            val item = CommentWrapperFactory.asReply(it)
            commentsById[item.comment.cid] = item
            item
        }

        updateCountsFrom(this.root.comment)
        rebuildItems()
    }

    private fun updateCountsFrom(comment: Comment) {
        updateCounts(
            comment.replyCommentTotal, comment.replyComments?.size ?: 0, pageSize
        )
    }

    /** 剩余未展示的回复数 */
    private fun remainingCount(): Long =
        (if (hasMore) replies.size.toLong() else total) - loadedCount - pageSize

    fun findReply(cid: String): CommentItem? = commentsById[cid]

    /**
     * @param total 总数
     * @param loaded 已加载的二级评论数量
     * @param pageSize 下页要加载的数量
     */
    fun updateCounts(total: Long, loaded: Int, pageSize: Int) {
        // Example: with loadedCount 3 and pageSize 0, updateCounts(10, 5, 10) adds 2 + 10, raising
        // extraCount from 3 to 15.
        val deltaLoaded = loaded - loadedCount
        val deltaPageSize = pageSize - this.pageSize
        this.total = total
        this.loadedCount = loaded
        this.pageSize = pageSize
        this.extraCount += deltaLoaded + deltaPageSize
    }

    /** 用 [mapper] 替换 id 为 [cid] 的评论（根评论或回复）并重建列表 */
    fun updateReply(cid: String, mapper: (CommentItem) -> CommentItem) {
        if (cid == rootId()) {
            root = mapper(root)
            updateCountsFrom(root.comment)
            rebuildItems()
        } else {
            // An unknown cid is ignored and items are left as they were.
            val old = commentsById[cid] ?: return
            val new = mapper(old)
            // When the mapper gives a different non-empty cid, the old key is dropped. An empty
            // new cid keeps the old key and adds a second entry under the empty key.
            if (new.comment.cid.isNotEmpty() && new.comment.cid != cid) {
                commentsById.remove(cid)
            }
            commentsById[new.comment.cid] = new
            // Replaces old in a copy of the list; old must still be in replies, because indexOf
            // returns -1 otherwise.
            replies = ArrayList(replies).apply { this[indexOf(old)] = new }
            rebuildItems()
        }
    }

    fun rootId() = root.comment.cid

    fun rebuildItems() {
        val list = ArrayList<RecFeedItem>()

        list.add(root)
        // take caps the count at replies.size, so an extraCount above the loaded replies shows all
        // of them.
        if (extraCount > 0) list.addAll(replies.take(extraCount))

        if (collapsed) {
            list.add(loadingItem)
        } else {
            // Example: with hasMore false, total 10, loadedCount 3 and pageSize 0, remain is 7, so
            // a view-more row for 7 is added. When hasMore is true, replies.size is used instead
            // of total. When collapsed, the loading row replaces this.
            val remain = remainingCount()
            if (remain > 0L) list.add(
                CommentViewMoreItem(
                    root.comment.cid, remain, extraCount > pageSize + loadedCount,
                    !hasMore || extraCount < replies.size
                )
            )
        }
        items = list
    }
}
