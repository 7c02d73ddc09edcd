/*
 * Push card whose default layout uses its own type icon and background resources, applied after
 * the base layout so they override it.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

public class NotificationCard extends BasePushView {

    public NotificationCard(Context context, PushBannerView view, InnerPushMessage data) {
        super(context, view, data);
    }

    @Override
    public final void showDefaultLayout() {
        super.showDefaultLayout();
        view.pushTypeIcon.setIconRes(R.drawable.ace);
        view.pushTypeIcon.setBackgroundResource(R.drawable.a8_);
    }
}
