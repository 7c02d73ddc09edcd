package com.ss.android.ugc.aweme.comment.api;

import app.feed.ApiCall;
import app.feed.CommentList;
import app.feed.TaskExecutor;

import com.google.gson.JsonObject;
import com.ss.android.ugc.aweme.base.api.BaseResponse;

/**
 * Comment endpoints: a video's comment list (old and new template), a comment's replies, and
 * translation of comment texts. extraParam, baseParam and optionalParam are the common request
 * parameters sent with every list request.
 */
public interface CommentApi {
    ApiCall<CommentList> fetchCommentListOld(String awemeId, long offset, int cursor, String trackInfo,
            String appName, Object extraParam, Object baseParam, Object optionalParam);

    ApiCall<CommentList> fetchCommentListNew(String awemeId, long offset, int cursor, String trackInfo,
            String appName, String template, Object extraParam, Object baseParam, Object optionalParam);

    /** template is "new" for the new reply template, null otherwise. */
    ApiCall<CommentList> fetchReplyList(String commentId, String awemeId, long cursor, int count,
            String appName, String template);

    /** contents is a JSON array of {"src_content": text}; the answer holds translated_content_list. */
    TaskExecutor<JsonObject> getMultiTranslation(String targetLanguage, String contents, int scene);

    /** Deletes the comment with this id; the task faults with an ApiException when the server refuses. */
    TaskExecutor<BaseResponse> deleteComment(String commentId);
}
