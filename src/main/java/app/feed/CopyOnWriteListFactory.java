/*
 * A no-argument function that hands out a new, empty copy-on-write list on every invoke, for lists
 * that are created lazily and shared.
 */
package app.feed;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

public final class CopyOnWriteListFactory extends LambdaBase implements Function0<CopyOnWriteArrayList<Object>> {
  public CopyOnWriteListFactory() {
    super(0);
  }

  @Override
  public final CopyOnWriteArrayList<Object> invoke() {
    return new CopyOnWriteArrayList<>();
  }
}
