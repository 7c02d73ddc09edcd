package app.feed;

import android.content.Context;

/**
 * Adds nothing to ImageCardHolder; it only forwards the context, banner view and message.
 */
public final class PushChannelTask extends ImageCardHolder {
    public PushChannelTask(Context context, PushBannerView pushBannerView, InnerPushMessage innerPushMessage) {
        super(context, pushBannerView, innerPushMessage);
    }
}
