/*
 * A ReceiveTask built from the given AwemeTransferData with a zero byte flag.
 */
package app.feed;

public final class PicoSessionTaskB extends ReceiveTask {

    public PicoSessionTaskB(AwemeTransferData data) {
        super(data, (byte) 0);
    }
}
