package app.feed;

/**
 * The media source a sim player controller builds from a decode input
 * (SimPlayerController.createMediaSource): it carries the input's first extra info, or null when
 * the input had none or it was not valid JSON.
 */
public class SimMediaSourceInfo extends DashInfo {
    public MessageInfo messageInfo;

    public SimMediaSourceInfo(MessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }
}
