/*
 * Abstract base for send task states; the byte argument is not stored.
 */
package app.feed;

public abstract class SendTask {
    public SendTask(byte b0) {
    }
}
