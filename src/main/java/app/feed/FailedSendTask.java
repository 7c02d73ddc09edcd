package app.feed;

/** A send task whose transfer failed. */
public final class FailedSendTask extends SendTask {
    public final AwemeTransferData item;

    public FailedSendTask(AwemeTransferData item) {
        super((byte) 0);
        this.item = item;
    }
}
