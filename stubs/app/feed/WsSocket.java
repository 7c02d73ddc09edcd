package app.feed;

/**
 * Plain stand-in for the socket of the outside push-channel library: this build opens no
 * websocket, so the socket carries no connection.
 */
public final class WsSocket {
    /** Builds the frame ChannelSendTask sends; with no connection its payload stays empty. */
    public final FrameBuilder frame = new FrameBuilder();

    /** Sends one frame; with no connection nothing goes out, so it answers false. */
    public boolean send(byte[] data) {
        return false;
    }

    public static final class FrameBuilder {
        public volatile byte[] payload = new byte[0];

        public byte[] buildFrame() {
            return payload;
        }
    }
}
