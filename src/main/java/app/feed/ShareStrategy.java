package app.feed;

import com.bytedance.ies.abmock.SettingsManager;

/**
 * The share-text experiment ("share_text_strategy", read once; 0 when unset). Value 3 gives
 * WhatsApp shares a caption built from the author and description.
 */
public final class ShareStrategy {
    private static final LazyValue<Integer> exp =
            LazyFactory.lazy(() -> SettingsManager.getInt("share_text_strategy", 0));

    public static int getIntExp() {
        return exp.getValue();
    }

    private ShareStrategy() {
    }
}
