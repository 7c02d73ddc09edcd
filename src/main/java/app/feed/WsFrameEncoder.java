package app.feed;

import com.bytedance.common.wschannel.model.Frame;
import com.bytedance.common.wschannel.model.WsChannelMsg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a whole encoded channel Frame back into a WsChannelMsg. A frame carries no app id or
 * component, so those are 0 and null; absent numbers read as 0 and an absent payload as empty.
 */
public final class WsFrameEncoder {
    public static final WsFrameEncoder instance = new WsFrameEncoder();

    private WsFrameEncoder() {
    }

    public WsChannelMsg decode(byte[] bytes) throws IOException {
        Frame frame = Frame.ADAPTER.decode(bytes);
        List<WsChannelMsg.MsgHeader> headers = new ArrayList<>();
        for (HeaderEntry entry : frame.headers) {
            WsChannelMsg.MsgHeader header = new WsChannelMsg.MsgHeader();
            header.key = entry.key;
            header.value = entry.value;
            headers.add(header);
        }
        return new WsChannelMsg(0,
                frame.logid == null ? 0L : frame.logid,
                frame.seqid == null ? 0L : frame.seqid,
                frame.service == null ? 0 : frame.service,
                frame.method == null ? 0 : frame.method,
                headers, frame.payload_type, frame.payload_encoding,
                frame.payload == null ? new byte[0] : frame.payload.toByteArray(), null);
    }
}
