// Stand-in for the outside WebSocket channel library: a message on a channel. LC is the method,
// LCC the service, LFFFF the channel id and L() the payload (the shrunk names the callers use).
package com.bytedance.common.wschannel.model;

import android.content.ComponentName;

import java.util.List;

public class WsChannelMsg {
    public final int appId;
    public final long logId;
    public final long seqId;
    public final int LCC;
    public final int LC;
    public final List<MsgHeader> headers;
    public final String payloadType;
    public final String payloadEncoding;
    private final byte[] payload;
    public final ComponentName component;
    public int LFFFF;

    public static class MsgHeader {
        public String key;
        public String value;
    }

    public WsChannelMsg(int appId, long logId, long seqId, int service, int method, List<MsgHeader> headers,
                        String payloadType, String payloadEncoding, byte[] payload, ComponentName component) {
        this.appId = appId;
        this.logId = logId;
        this.seqId = seqId;
        this.LCC = service;
        this.LC = method;
        this.headers = headers;
        this.payloadType = payloadType;
        this.payloadEncoding = payloadEncoding;
        this.payload = payload;
        this.component = component;
    }

    public byte[] L() {
        return payload;
    }
}
