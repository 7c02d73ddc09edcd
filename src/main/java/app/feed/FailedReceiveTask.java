package app.feed;

/** A receive task whose transfer failed. */
public final class FailedReceiveTask extends ReceiveTask {
    public FailedReceiveTask(AwemeTransferData item) {
        super(item, (byte) 0);
    }
}
