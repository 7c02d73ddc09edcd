package app.feed

import com.google.gson.Gson
import com.ss.android.ugc.aweme.comment.api.CommentApi
import com.ss.android.ugc.aweme.model.TextExtraStruct

/**
 * 评论数据仓库，获取评论列表
 */
class CommentRepository(marker: Byte) {
    var cachedCall: CommentCursorRequest? = null
    @JvmField
    val api: CommentApi = CommentListFetcher.getCommentApi()
    val gson: Gson = Gson()
    /** Turns a comment's text extras into the JSON sent with a publish request. */
    @JvmField
    val extraSerializer: TextExtraSerializer = TextExtraSerializer(gson)

    /**
     * 根据分页游标获取评论列表，参数相符时优先复用 [cachedCall] 中的请求
     * @param id 评论列表对应的 id
     * @param cursor 分页游标
     * @param count 需要加载的数据条数
     */
    fun fetchComments(
        id: String,
        cursor: Long,
        count: Int,
        category: String
    ): CommentResult<CommentItemList> {
        return try {
            val response = run {
                val cachedList = run {
                    cachedCall?.let { cached ->
                        val expectedKey = CommentCursorRequest.buildLogMessage(
                            id,
                            cursor,
                            count,
                            category
                        )
                        val pending = cached.task
                        // The cached call is reused only when its cursor field equals the key
                        // built from these four arguments and it has not already failed.
                        if (pending != null && expectedKey == cached.key && (pending.isFailed() != true)) {
                            val result = FunctionTaskExecutors.awaitResult(pending)
                            // A cached call that fails is rethrown and ends in CommentLoadErrorResult; no
                            // fresh fetch is attempted.
                            if (pending.isFailed()) throw pending.error
                            if (result != null) {
                                result.also { commentList ->
                                    commentList.withImprId()
                                }
                            } else
                                null
                        } else null
                    } ?: null
                }
                // A cached call with a null result falls through to a new network fetch.
                if (cachedList != null)
                    cachedList
                else {
                    val execute = CommentListFetcher.fetchCommentList(
                        api,
                        id,
                        cursor,
                        count,
                        category
                    ).execute()
                    ApiCallResponse.check(execute)
                    val result = execute.body as CommentList
                    // withImprId runs on both the cached and the fetched list.
                    result.withImprId()
                    result
                }
            }
            // A null list and null entries both collapse to an empty or shorter list.
            val comments = response.comments?.mapNotNull { comment ->
                if (comment != null) CommentWrapperFactory.asComment(comment) else null
            } ?: emptyList()

            val commentItemList = CommentItemList(
                comments,
                response.total,
                response.aliasCommentDeleted
            )
            ListResult(commentItemList, response.cursor, response.hasMore)
        } catch (e: Exception) {
            // Every exception, including a failed response check, becomes CommentLoadErrorResult and the
            // cause is dropped.
            CommentLoadErrorResult()
        }
    }
}

/**
 * Writes a list of text extras as JSON; a null list stays null.
 */
class TextExtraSerializer(private val gson: Gson) {
    fun serialize(extras: List<TextExtraStruct>?): String? = extras?.let { gson.toJson(it) }
}
