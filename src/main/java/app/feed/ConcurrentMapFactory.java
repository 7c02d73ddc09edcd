/*
 * A no-argument function that returns a new, empty concurrent map with string keys on each invoke,
 * so it can serve as a lazy supplier.
 */
package app.feed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory extends LambdaBase implements Function0<ConcurrentMap<String, Object>> {
  public ConcurrentMapFactory() {
    super(0);
  }

  @Override
  public final ConcurrentMap<String, Object> invoke() {
    return new ConcurrentHashMap<>();
  }
}
