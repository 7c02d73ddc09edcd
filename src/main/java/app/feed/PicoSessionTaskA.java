/*
 * A ReceiveTask built from the given AwemeTransferData with a zero byte flag.
 */
package app.feed;

public final class PicoSessionTaskA extends ReceiveTask {
    public PicoSessionTaskA(AwemeTransferData data) {
        super(data, (byte) 0);
    }
}
