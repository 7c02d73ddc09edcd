/*
 * Accumulates the fields of an outgoing channel message and turns them into a WsChannelMsg.
 * Headers gather in a map through addHeader, so a repeated key keeps only its latest value;
 * buildMsg checks the ids and payload, then converts each map entry into a MsgHeader.
 */
package app.feed;

import android.content.ComponentName;

import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class WsChannelMsgBuilder {
    public long logId;
    public long seqId;
    public int service;
    public int method;
    public Map<String, String> headers = new HashMap<>();
    public String payloadEncoding = "";
    public String payloadType = "";
    public byte[] payload;
    public final int appId;
    public ComponentName component;

    public WsChannelMsgBuilder(int appId) {
        this.appId = appId;
    }


    public final WsChannelMsgBuilder addHeader(String key, String value) {
        this.headers.put(key, value);
        return this;
    }

    public final WsChannelMsg buildMsg() {
        // appId and method must be positive while service may be 0: service 0 with method 1
        // passes, method 0 fails. A null payload fails, an empty array passes.
        if (this.appId <= 0) {
            throw new IllegalArgumentException("");
        } else if (this.service < 0) {
            throw new IllegalArgumentException("");
        } else if (this.method <= 0) {
            throw new IllegalArgumentException("");
        } else if (this.payload == null) {
            throw new IllegalArgumentException("");
        } else {
            List<WsChannelMsg.MsgHeader> headerList = new ArrayList<>();

            // HashMap iteration order is unspecified, so the header list need not follow the order
            // of addHeader calls.
            for (Map.Entry<String, String> entry : this.headers.entrySet()) {
                WsChannelMsg.MsgHeader header = new WsChannelMsg.MsgHeader();
                header.key = entry.getKey();
                header.value = entry.getValue();
                headerList.add(header);
            }

            // logId and seqId stay 0 and component stays null when never set.
            return new WsChannelMsg(this.appId, this.logId, this.seqId, this.service, this.method, headerList,
                    this.payloadType, this.payloadEncoding, this.payload, this.component);
        }
    }
}
