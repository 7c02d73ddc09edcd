/*
 * Abstract base for receive task states, holding the AwemeTransferData item.
 */
package app.feed;

public abstract class ReceiveTask {
    public final AwemeTransferData item;

    public ReceiveTask(AwemeTransferData item, byte b0) {
        this.item = item;
    }
}
