package app.feed;

import android.app.Activity;
import android.view.View;

import com.ss.android.ugc.aweme.creativetool.api.CreativeToolApi;
import com.ss.android.ugc.aweme.creativetool.model.AVBaseMobParams;

/**
 * Click listener of a popup action: the captured owner and the index of the body to run. An
 * index with no body does nothing.
 */
public final class ActionClickDispatcher implements View.OnClickListener {
    public final Object owner;
    public final int index;

    public ActionClickDispatcher(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 176: {
                // "Reply with video" in the comment-sticker popup of a reply video (VideoReplyAction):
                // the popup closes and the recorder opens with the shoot way "reply_with_video",
                // entered from the action's page. A context that is not an Activity falls back to
                // the current activity, as the record route does.
                VideoReplyAction action = (VideoReplyAction) this.owner;
                action.presenter.dismiss();
                Activity activity = action.context instanceof Activity
                        ? (Activity) action.context
                        : ActivityTracker.instance.getCurrentActivity();
                CreativeToolApi api = ToolApiHolder.getApi(true);
                if (activity != null && api != null) {
                    AVBaseMobParams params = new AVBaseMobParams("reply_with_video", action.text, action.text,
                            System.currentTimeMillis(), false);
                    api.openEditor(activity, new RecordConfig(params, null, null, null, null, true, false, false,
                            false, null, null, false));
                }
                return;
            }
            default:
                return;
        }
    }
}
