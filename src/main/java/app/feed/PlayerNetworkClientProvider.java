/*
 * A single-method source of the player's network client configuration.
 */
package app.feed;

public interface PlayerNetworkClientProvider {
   NetworkClient getConfig();
}
