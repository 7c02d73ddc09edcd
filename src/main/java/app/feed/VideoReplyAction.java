/*
 * Adds a video-reply icon action to an ActionList when the aweme carries a reply struct. For each
 * action added it grows a shared counter by the pixel size of reward dp. reward is 42 from the
 * constructor.
 */
package app.feed;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoReplyStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoReplyAction extends Lambda implements Function1 {
    public final Aweme aweme;
    public Context context;
    public final String text;
    public final StickerDialogHelper presenter;
    public IntRef2 clock;
    public double reward;

    public VideoReplyAction(StickerDialogHelper presenter, Aweme aweme, Context context, String str, IntRef2 clock) {
        super(1);
        this.presenter = presenter;
        this.aweme = aweme;
        this.context = context;
        this.text = str;
        this.clock = clock;
        this.reward = 42.0;
    }

    @Override
    public final Object invoke(Object actionList) {
        ActionList list = (ActionList) actionList;
        VideoReplyStruct replyStruct = this.aweme.videoReplyStruct;
        // Zero comment or aweme ids count as absent, so no action is added and the counter is
        // unchanged.
        if (replyStruct != null && replyStruct.commentId != 0L && replyStruct.awemeId != 0L) {
            IconAction action = new IconAction();
            action.title = this.context.getString(com.zhiliaoapp.musically.tg.R.string.cpn);
            action.iconRes = com.zhiliaoapp.musically.tg.R.drawable.a_e;
            // Clicks are routed through ActionClickDispatcher, which receives this action.
            action.onClick = new ActionClickDispatcher(this, 176);
            list.actions.add(action);
            // Grows once per added action by the converted 42 dp; when nothing is added, the
            // counter stays the same.
            this.clock.element += RoundedDpUtils.dpToPx(this.reward);
        }
        return Unit.INSTANCE;
    }
}
