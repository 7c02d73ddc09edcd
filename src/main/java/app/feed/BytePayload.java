package app.feed;

/**
 * A response body that holds its content as bytes; RequestTask2 hands those bytes back for "pb"
 * and "base64" responses.
 */
public interface BytePayload {
    byte[] getBytes();
}
