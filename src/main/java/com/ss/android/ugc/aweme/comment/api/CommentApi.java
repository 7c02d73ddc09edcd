package com.ss.android.ugc.aweme.comment.api;

import app.feed.ApiCall;
import app.feed.ApiException;
import app.feed.CommentList;
import app.feed.CommentPublishResponse;
import app.feed.EncodedQuery;
import app.feed.FeedLabelResponse;
import app.feed.GetRequest;
import app.feed.RequestHeader;
import app.feed.PostRequest;
import app.feed.Query;
import app.feed.RequestUrl;
import app.feed.TaskExecutor;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Comment endpoints: a video's comment list (old and new template), a comment's replies, and
 * translation of comment texts. extraParam, baseParam and optionalParam are the common request
 * parameters sent with every list request.
 */
public interface CommentApi {
    @GetRequest("/lite/v1/comment/list")
    ApiCall<CommentList> fetchCommentListOld(@Query("aweme_id") String awemeId, @Query("cursor") long offset,
            @Query("count") int cursor, @Query("insert_ids") String trackInfo, @Query("app_name") String appName,
            @Query("cdn_cache_is_login") Object extraParam, @Query("cdn_cache_strategy") Object baseParam,
            @RequestHeader("x-net-sdk-domain-dispatch") Object optionalParam);

    @GetRequest("/lite/v1/comment/list")
    ApiCall<CommentList> fetchCommentListNew(@Query("aweme_id") String awemeId, @Query("cursor") long offset,
            @Query("count") int cursor, @Query("insert_ids") String trackInfo, @Query("app_name") String appName,
            @Query("template") String template, @Query("cdn_cache_is_login") Object extraParam,
            @Query("cdn_cache_strategy") Object baseParam, @RequestHeader("x-net-sdk-domain-dispatch") Object optionalParam);

    /**
     * template is "new" for the new reply template, null otherwise. Throws ApiException when the
     * server refuses the request.
     */
    @GetRequest("/lite/v1/comment/list/reply/")
    ApiCall<CommentList> fetchReplyList(@Query("comment_id") String commentId, @Query("item_id") String awemeId,
            @Query("cursor") long cursor, @Query("count") int count, @Query("app_name") String appName,
            @Query("template") String template) throws ApiException;

    /** contents is a JSON array of {"src_content": text}; the answer holds translated_content_list. */
    @PostRequest
    @RequestUrl("/aweme/v1/contents/translation/")
    TaskExecutor<JsonObject> getMultiTranslation(@EncodedQuery("trg_lang") String targetLanguage,
            @EncodedQuery("translation_info") String contents, @Query("scene") int scene);

    /** Deletes the comment with this id; the task faults with an ApiException when the server refuses. */
    @GetRequest("/lite/v1/comment/delete/")
    TaskExecutor<BaseResponse> deleteComment(@Query("cid") String commentId);

    /** Toggles the digg of the comment with this id; type is "1" when it is digged now, "2" when not. */
    @GetRequest("/lite/v1/comment/digg/")
    TaskExecutor<FeedLabelResponse> diggComment(@Query("cid") String commentId, @Query("aweme_id") String awemeId,
            @Query("digg_type") String type);

    /**
     * Publishes text under parentId; textExtra is the JSON of the text's extras, replyId and
     * replyToUid name the comment and user replied to (null for a top-level comment).
     */
    @PostRequest
    @RequestUrl("/lite/v1/comment/publish/")
    TaskExecutor<CommentPublishResponse> publishComment(@Query("aweme_id") String parentId, @Query("text") String text,
            @Query("text_extra") String textExtra, @Query("reply_id") String replyId,
            @Query("reply_to_uid") String replyToUid);
}
