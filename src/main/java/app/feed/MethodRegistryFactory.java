/*
 * A no-argument function that returns a new, empty MethodRegistry each time; it serves as the
 * initialiser for MethodRegistryHolder's lazy value.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class MethodRegistryFactory extends LambdaBase implements Function0<MethodRegistry> {
  public MethodRegistryFactory() {
    super(0);
  }

  @Override
  public final MethodRegistry invoke() {
    return new MethodRegistry();
  }
}
