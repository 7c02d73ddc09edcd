/*
 * Receives one of two outcomes, positive or negative.
 */
package app.feed;

public interface SimpleActionCallback {
    void onNegative();

    void onPositive();
}
