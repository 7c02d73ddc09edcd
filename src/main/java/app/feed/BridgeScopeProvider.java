/*
 * Something that reports which bridge runtime it belongs to, through getScope.
 */
package app.feed;

public abstract class BridgeScopeProvider {
  public abstract BridgeRuntime getScope();
}
