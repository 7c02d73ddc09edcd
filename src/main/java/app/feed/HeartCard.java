/*
 * Push card whose default layout shows a filled heart icon, tinted from a theme attribute, over
 * its own background.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

public final class HeartCard extends BasePushView {

    public HeartCard(Context context, PushBannerView view, InnerPushMessage data) {
        super(context, view, data);
    }

    @Override
    public final void showDefaultLayout() {
        // The base layout is applied first so these icon settings override it.
        super.showDefaultLayout();
        TuxIconView icon = view.pushTypeIcon;
        icon.setIconRes(R.raw.icon_heart_fill);
        icon.setTintColorRes(R.attr.a24);
        icon.setBackgroundResource(R.drawable.a8a);
    }
}
