package app.feed;

/**
 * A response body that holds its content as bytes; XBridgeRequestTask hands those bytes back for "pb"
 * and "base64" responses.
 */
public interface BytePayload {
    byte[] getBytes();
}
