/*
 * Relays two block-related bus events to AppEventCenter: "user_block" becomes a UserBlockParams
 * under "block_user_request", and "user_block_status_changed" becomes a BlockStatus under
 * "block_user_lynx". Events without params, with an empty user_id or with block_type -1 are
 * dropped.
 */
package app.feed;

import android.text.TextUtils;

public final class UserBlockEventHandler implements EventBusSubscriber {

    public static final UserBlockEventHandler INSTANCE = new UserBlockEventHandler();

    @Override
    public final void onEvent(Event event) {
        String type = event.name;
        int hashCode = type.hashCode();
        // The hash values only pre-sort the name; equals on the exact string decides each branch,
        // and unknown names do nothing.
        if (hashCode != -626118323) {
            if (hashCode == 1918881561 && type.equals("user_block")) {
                MapReader params = event.params;
                if (params != null) {
                    String userId = params.getString("user_id");
                    int blockType = params.getInt("block_type");
                    int source = params.getInt("source");
                    boolean needConfirm = params.getBoolean("UnblockNeedConfirm");
                    // source and UnblockNeedConfirm are passed on unchecked; only user_id and
                    // block_type decide whether the request is sent.
                    if (!TextUtils.isEmpty(userId) && blockType != -1) {
                        AppEventCenter registry = AppEventCenter.INSTANCE.getInstance();
                        UserBlockParams blockParams = new UserBlockParams(userId, blockType, source, needConfirm);
                        registry.dispatchEvent(new KeyValuePair("block_user_request", blockParams));
                    }
                }
            }
        } else if (type.equals("user_block_status_changed")) {
            MapReader params = event.params;
            if (params != null) {
                String userId = params.getString("user_id");
                int blockType = params.getInt("block_type");
                // The status event carries only the user id and block type.
                if (!TextUtils.isEmpty(userId) && blockType != -1) {
                    AppEventCenter registry = AppEventCenter.INSTANCE.getInstance();
                    BlockStatus status = new BlockStatus(userId, blockType);
                    registry.dispatchEvent(new KeyValuePair("block_user_lynx", status));
                }
            }
        }
    }
}
