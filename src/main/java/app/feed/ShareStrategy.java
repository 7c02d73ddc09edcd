package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * The WhatsApp share experiment ("whatsapp_share_optimize", read once; 0 when unset). Value 3
 * gives WhatsApp shares a caption built from the author and description.
 */
public final class ShareStrategy {
    private static final LazyValue<Integer> exp =
            LazyFactory.lazy(() -> SettingsManager.getInt("whatsapp_share_optimize", 0));

    public static int getIntExp() {
        return exp.getValue();
    }

    private ShareStrategy() {
    }
}
