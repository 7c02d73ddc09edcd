/*
 * For each bridge runtime, a concurrent map from string keys to handler classes.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;

public final class MethodClassRegistry {
  public final ConcurrentHashMap<BridgeRuntime, ConcurrentHashMap<String, Class<? extends JsEventHandler>>> scopeMethods = new ConcurrentHashMap<>();
}
