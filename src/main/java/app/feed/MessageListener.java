/*
 * Receives one string message, such as those VerifyStubController dispatches.
 */
package app.feed;

public interface MessageListener {

    void onMessage(String message);
}
