/*
 * Callback run for each registered listener when the consent dialog's accept button is tapped.
 */
package app.feed;

public interface ConsentAcceptListener {

    void onConsentAccepted();
}
