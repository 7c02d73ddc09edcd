/*
 * Abstract checked base exception whose message is always empty.
 */
package app.feed;

public abstract class PublishException extends Exception {

    public PublishException(byte b) {
        super("");
    }
}
