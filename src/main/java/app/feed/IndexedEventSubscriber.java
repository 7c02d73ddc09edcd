package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.service.IMServiceImpl;

/**
 * One event-bus subscriber for many events: index picks the body run for each event. An index
 * with no body ignores the event. 9 is IMServiceImpl's handler of the follow and block events,
 * which writes the new state into the chat contacts.
 */
public class IndexedEventSubscriber implements EventBusSubscriber {
    public final int index;

    public IndexedEventSubscriber(int index) {
        this.index = index;
    }

    @Override
    public void onEvent(Event event) {
        switch (this.index) {
            case 9:
                onImRouteEvent(event);
                break;
            case 10:
            case 11:
                // An email or a phone number was bound.
                for (BindPromptListener listener : BindPromptEvents.getListeners()) {
                    listener.onAdded();
                }
                break;
            case 12:
                for (BindPromptListener listener : BindPromptEvents.getListeners()) {
                    listener.onRemoved();
                }
                break;
            case 13:
                for (BindPromptListener listener : BindPromptEvents.getListeners()) {
                    listener.onSkipped();
                }
                break;
            case 17:
                // "update_direct_share_info" outside Brazil (BusinessManagerInitTask registers
                // DirectShareManager there): its listeners are told the direct-share platforms changed.
                DirectShareManager.notifyUpdate();
                break;
            case 19:
                // The same event in Brazil, where SharePanelHelper is registered instead.
                SharePanelHelper.notifyPlatformUpdate();
                break;
            default:
                break;
        }
    }

    /** Events without params, a user id or a status (-1) are ignored. */
    private static void onImRouteEvent(Event event) {
        MapReader params = event.params;
        if (params == null) {
            return;
        }
        switch (event.name) {
            case "follow_profile":
            case "update_follow": {
                String uid = params.getString("uid");
                int followStatus = params.getInt("follow_status");
                if (!TextUtils.isEmpty(uid) && followStatus != -1) {
                    IMServiceImpl.sendDmEvent(uid, followStatus);
                }
                break;
            }
            case "user_block":
            case "user_block_status_changed": {
                String uid = params.getString("user_id");
                int blockType = params.getInt("block_type");
                if (!TextUtils.isEmpty(uid) && blockType != -1) {
                    IMServiceImpl.sendDmEventWithKey(uid, UserColumn.COLUMN_BLOCK_STATUS.key, blockType);
                }
                break;
            }
            default:
                break;
        }
    }
}
