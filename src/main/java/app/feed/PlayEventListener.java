/*
 * Declares no members beyond those inherited from PlayerEventBase.
 */
package app.feed;

public interface PlayEventListener extends PlayerEventBase {
}
