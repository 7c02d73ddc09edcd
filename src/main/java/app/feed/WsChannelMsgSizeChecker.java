/*
 * Flags a WsChannelMsg whose L() array holds more than 600 elements.
 */
package app.feed;

import com.bytedance.common.wschannel.model.WsChannelMsg;

public final class WsChannelMsgSizeChecker {
    public static final boolean isOversized(WsChannelMsg msg) {
        return msg.L().length > 600;
    }
}
