/*
 * Contract for turning a byte array into its encrypted form.
 */
package app.feed;

public interface BytesEncryptor {
    byte[] encrypt(byte[] input);
}
