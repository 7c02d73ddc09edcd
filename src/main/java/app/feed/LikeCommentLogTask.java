/*
 * Builds and sends the analytics event for liking a comment or cancelling a like. When run, it
 * collects page context, author, comment and impression ids into a JSON object, adds the feed
 * item's own parameters and logs either like_comment or like_comment_cancel. All inputs are fixed
 * in the constructor, so the task can run later, off the calling code.
 */
package app.feed;

import android.content.Context;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.main.homepage.autoscroll.AutoScrollServiceImpl;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

public final class LikeCommentLogTask<V> implements Callable {
    public boolean isCancel;
    public boolean isSuccess;
    public Context context;
    public Aweme aweme;
    public Comment comment;
    public Aweme.ImprWrapper imprWrapper;

    public LikeCommentLogTask(Context context, Aweme aweme, Comment comment, boolean isSuccess, Aweme.ImprWrapper imprWrapper, boolean isCancel) {
        this.context = context;
        this.aweme = aweme;
        this.comment = comment;
        this.isSuccess = isSuccess;
        this.imprWrapper = imprWrapper;
        this.isCancel = isCancel;
    }

    @Override
    public final Object call() throws JSONException {
        // Page info supplies enter_from from its title and enter_method from its source id; a null
        // source leaves enter_method out.
        CommentPageInfo commentPageInfo = CommentHelper.getCommentPageInfo(this.context);
        String enterFrom = commentPageInfo.title;
        User user = null;
        CommentSource commentSource = commentPageInfo.source;
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("enter_from", enterFrom);
        Aweme aweme = this.aweme;
        // org.json's put with a null value removes the key instead of storing null, so a missing
        // aweme, comment or user simply omits that field.
        jSONObject.put("author_id", aweme != null ? aweme.getAuthorUid() : null);
        Comment comment = this.comment;
        jSONObject.put("group_id", comment != null ? comment.awemeId : null);
        comment = this.comment;
        jSONObject.put("comment_id", comment != null ? comment.cid : null);
        comment = this.comment;
        jSONObject.put("comment_user_id", (comment == null || (user = comment.user) == null) ? null : user.getUid());
        comment = this.comment;
        jSONObject.put("to_user_id", (comment == null || (user = comment.user) == null) ? null : user.getUid());
        jSONObject.put("is_success", this.isSuccess);
        jSONObject.put("enter_method", commentSource != null ? commentSource.id : null);
        // play_mode is added only when auto scroll is enabled for this enter_from value.
        if (AutoScrollServiceImpl.getInstance().isScrollEnabledFor(enterFrom)) {
            jSONObject.put("play_mode", AutoScrollServiceImpl.getInstance().getScrollMode());
        }
        // log_pb receives the wrapper object itself; request_id and impr_id are both filled from
        // its imprId.
        jSONObject.put("log_pb", this.imprWrapper);
        Aweme.ImprWrapper imprWrapper = this.imprWrapper;
        jSONObject.put("request_id", imprWrapper != null ? imprWrapper.imprId : null);
        imprWrapper = this.imprWrapper;
        jSONObject.put("impr_id", imprWrapper != null ? imprWrapper.imprId : null);
        AwemeEventUtils.addAwemeParams(jSONObject, this.aweme);
        // isCancel picks the event name; both events carry the same parameters.
        if (this.isCancel) {
            AppLogNewUtils.onEventV3("like_comment_cancel", jSONObject);
        } else {
            AppLogNewUtils.onEventV3("like_comment", jSONObject);
        }
        // Returns Unit.INSTANCE because the caller uses the task as a Callable.
        return Unit.INSTANCE;
    }
}
