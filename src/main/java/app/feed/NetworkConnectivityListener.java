/*
 * Start and stop callbacks that a ConfigBuilder carries into its ConfigSnapshot.
 */
package app.feed;

public interface NetworkConnectivityListener {
    void onStart();

    void onStop();
}
