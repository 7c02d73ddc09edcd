/*
 * Websocket callback that decodes each payload as UTF-8 JSON into a NotifyMessage. When that
 * succeeds, it asks its NoticeCountManager to fetch the count for group 2.
 */
package app.feed;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import kotlin.text.Charsets;

// 长连接通知消息回调，收到消息后拉取通知数量
public final class WsNoticeMessageHandler implements WsChannelMessageListener {
    public NoticeCountManager owner;
    
    public WsNoticeMessageHandler(NoticeCountManager noticeCountManager) {
        this.owner = noticeCountManager;
    }
    
    @Override
    public final void onMessage(WsChannelMsg message) {
        byte[] wsPayload = message.L();
        String payload = new String(wsPayload, Charsets.UTF_8);

        NotifyMessage notifyMessage;
        // A null result or any parse exception returns early, so the inner push service is not
        // stopped for a message that cannot be read.
        try {
            notifyMessage = AppGsonConverter.fromJson(payload, NotifyMessage.class);
            if (notifyMessage == null) {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        NoticeCountManager noticeCountManager = this.owner;
        if (notifyMessage instanceof NotifyMessage) {
            noticeCountManager.fetchGroupCount(2);
        }
        // Runs after the fetch request for each message that parses.
        InnerPushServiceProxy.INSTANCE.stop();
    }
}
