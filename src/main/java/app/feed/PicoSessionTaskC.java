/*
 * A ReceiveTask built from the given AwemeTransferData with a zero byte flag.
 */
package app.feed;

public final class PicoSessionTaskC extends ReceiveTask {
    public PicoSessionTaskC(AwemeTransferData data) {
        super(data, (byte) 0);
    }
}
