package com.ss.android.ugc.aweme.comment.api;

import app.feed.ApiCall;
import app.feed.ApiException;
import app.feed.CommentList;
import app.feed.CommentPublishResponse;
import app.feed.FeedLabelResponse;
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

    /**
     * template is "new" for the new reply template, null otherwise. Throws ApiException when the
     * server refuses the request.
     */
    ApiCall<CommentList> fetchReplyList(String commentId, String awemeId, long cursor, int count,
            String appName, String template) throws ApiException;

    /** contents is a JSON array of {"src_content": text}; the answer holds translated_content_list. */
    TaskExecutor<JsonObject> getMultiTranslation(String targetLanguage, String contents, int scene);

    /** Deletes the comment with this id; the task faults with an ApiException when the server refuses. */
    TaskExecutor<BaseResponse> deleteComment(String commentId);

    /** Toggles the digg of the comment with this id; type is "1" when it is digged now, "2" when not. */
    TaskExecutor<FeedLabelResponse> diggComment(String commentId, String awemeId, String type);

    /**
     * Publishes text under parentId; textExtra is the JSON of the text's extras, replyId and
     * replyToUid name the comment and user replied to (null for a top-level comment).
     */
    TaskExecutor<CommentPublishResponse> publishComment(String parentId, String text, String textExtra,
            String replyId, String replyToUid);
}
