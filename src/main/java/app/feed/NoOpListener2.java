/*
 * A ListenerBase implementation that declares no members of its own.
 */
package app.feed;

public final class NoOpListener2 implements ListenerBase {
}
