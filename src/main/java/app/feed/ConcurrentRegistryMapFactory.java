/*
 * A no-argument function whose every invoke builds a fresh, empty concurrent map from bridge
 * runtime to string, so it suits lazy initialisation.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentRegistryMapFactory extends LambdaBase implements Function0<ConcurrentMap<BridgeRuntime, String>> {
  public ConcurrentRegistryMapFactory() {
    super(0);
  }

  @Override
  public final ConcurrentMap<BridgeRuntime, String> invoke() {
    return new ConcurrentHashMap<>();
  }
}
