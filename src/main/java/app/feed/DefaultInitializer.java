package app.feed;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.im.service.IMServiceImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas, by index: 2 builds IMServiceImpl's handler of the follow and block
 * events, which writes the new state into the chat contacts; 4 is TopTabSelectionListener's
 * after-switch callback, which has nothing left to do.
 */
public final class DefaultInitializer<R> implements Function0<R> {
    public final int index;

    public DefaultInitializer(int index) {
        this.index = index;
    }

    /** R is whatever the caller expects: index 2 gives an EventSink2, index 4 Unit. */
    @Override
    @SuppressWarnings("unchecked")
    public R invoke() {
        return (R) run();
    }

    private Object run() {
        switch (index) {
            case 2:
                return (EventSink2) DefaultInitializer::onImRouteEvent;
            case 4:
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("DefaultInitializer index " + index);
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
