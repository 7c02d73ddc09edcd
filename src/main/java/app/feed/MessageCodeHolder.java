/*
 * Holds a compile config, a CompileCallbackBridge built around this holder, and a fixed array of
 * three integer message codes.
 */
package app.feed;

public final class MessageCodeHolder {
    public final VideoMuteCompileConfig owner;
    public final VolumeCallback handler;
    public final Integer[] messageCodes;

    public MessageCodeHolder(VideoMuteCompileConfig config) {
        this.owner = config;
        this.handler = new CompileCallbackBridge(this);
        this.messageCodes = new Integer[]{8193, 8201, 8209};
    }
}
