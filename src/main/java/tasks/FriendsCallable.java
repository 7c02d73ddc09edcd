/*
 * Runs one of three comment and friend jobs picked by the type code, each returning Kotlin Unit.
 * Type 0 pushes mention data into a comment editor, type 1 logs an add_comment_at analytics event,
 * and type 2 fetches a friend list and passes it to a callback. The four fields are reinterpreted
 * per type, so callers must fill them to suit the job they choose.
 */
package tasks;

import app.feed.CommentHelper;
import app.feed.CommentPanelFragment;
import app.feed.FriendsApiProvider;
import app.feed.TypeSwitchedJsEventHandler;
import app.feed.RelationSyncTask;
import app.feed.FunctionTaskExecutors;

import android.content.Context;

import com.ss.android.common.lib.AppLogNewUtils;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.friends.model.FacebookUploadResponse;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public class FriendsCallable implements Callable {
    public final int type;
    public Object aweme;
    public Object followStatus;
    public Object context;
    public String toUserId;

    public FriendsCallable(Object obj, Object obj2, Object obj3, String str, int type) {
        this.type = type;
        this.context = obj;
        this.aweme = obj2;
        this.followStatus = obj3;
        this.toUserId = str;
    }

    @Override
    public final Object call() throws JSONException {
        switch (this.type) {
            case 0:
                return setMentions(this);
            case 1:
                return logAddComment(this);
            case 2:
                return fetchFriends(this);
            default:
                return null;
        }
    }

    /**
     * context must wrap a comment panel, and aweme and followStatus must both be lists.
     */
    public static final Object setMentions(FriendsCallable task) {
        ((CommentPanelFragment) ((TypeSwitchedJsEventHandler) task.context).target).commentEditor.showAvatar(task.toUserId, (List) task.aweme, (List) task.followStatus);
        return Unit.INSTANCE;
    }

    public static final Object logAddComment(FriendsCallable task) throws JSONException {
        String enterFrom = CommentHelper.getCommentPageInfo((Context) task.context).title;
        JSONObject params = new JSONObject();
        params.put("enter_from", enterFrom);
        // JSONObject.put with a null value removes the key, so a missing video leaves author_id,
        // group_id and log_pb out of the event.
        params.put("author_id", task.aweme != null ? ((Aweme) task.aweme).getAuthorUid() : null);
        params.put("group_id", task.aweme != null ? ((Aweme) task.aweme).aid : null);
        // Only a status of exactly 0 gives 0; null or any other value, for example 2, gives 1.
        params.put("follow_status", (task.followStatus == null || ((Integer) task.followStatus).intValue() != 0) ? "1" : "0");
        params.put("to_user_id", task.toUserId);
        params.put("log_pb", task.aweme == null ? null : ((Aweme) task.aweme).logPb);
        AppLogNewUtils.onEventV3("add_comment_at", params);
        return Unit.INSTANCE;
    }

    public static final Object fetchFriends(FriendsCallable task) {
        // Any exception, even one thrown by the callback after a successful fetch, ends in the
        // callback being invoked with null.
        try {
            // awaitResult blocks this thread until the request finishes; aweme carries the Long
            // argument and context supplies the level from its config.
            FacebookUploadResponse response = FunctionTaskExecutors.awaitResult(FriendsApiProvider.getFriendsApi()
                    .socialFriends(FriendsApiProvider.platform, task.toUserId, null, (Long) task.aweme, false, ((RelationSyncTask) task.context).config.level));
            ((Function1) task.followStatus).invoke(response);
        } catch (Exception e) {
            ((Function1) task.followStatus).invoke(null);
        }
        return Unit.INSTANCE;
    }
}
