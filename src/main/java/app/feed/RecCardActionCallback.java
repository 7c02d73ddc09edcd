/*
 * Callback offering a primary and a secondary action for a recommendation card.
 */
package app.feed;

public interface RecCardActionCallback {
    void onPrimary();

    void onSecondary();
}
