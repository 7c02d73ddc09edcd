/*
 * ScopeB implementation with no members; its byte constructor argument is ignored.
 */
package app.feed;

public final class NoOpCallbacks implements ScopeB
{
    public NoOpCallbacks(byte b) {}
}
