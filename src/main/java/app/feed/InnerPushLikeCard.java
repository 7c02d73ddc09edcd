/*
 * Push card whose default layout swaps in its own type icon, on the same background resource that
 * FollowCard uses.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

public class InnerPushLikeCard extends BasePushView {

    public InnerPushLikeCard(Context context, PushBannerView view, InnerPushMessage data) {
        super(context, view, data);
    }

    @Override
    public final void showDefaultLayout() {
        super.showDefaultLayout();
        view.pushTypeIcon.setIconRes(R.drawable.abo);
        view.pushTypeIcon.setBackgroundResource(R.drawable.a89);
    }
}
