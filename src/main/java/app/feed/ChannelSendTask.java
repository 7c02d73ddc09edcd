/*
 * Runnable that lets the FramePreparer run first, then builds the channel's current frame and
 * sends it over the same WsSocket.
 */
package app.feed;

public final class ChannelSendTask implements Runnable {
    public WsSocket channel;
    public FramePreparer preparer;

    public ChannelSendTask(WsSocket channel, FramePreparer preparer) {
        this.channel = channel;
        this.preparer = preparer;
    }

    @Override
    public final void run() {
        this.preparer.prepare();
        this.channel.send(this.channel.frame.buildFrame());
    }
}
