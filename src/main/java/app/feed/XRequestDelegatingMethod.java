/*
 * Answers the "x.request" bridge call on the IO thread at private access level and passes each
 * handle call, unchanged, to another bridge method obtained from a factory entry.
 */
package app.feed;

import org.jetbrains.annotations.NotNull;

public final class XRequestDelegatingMethod extends BaseBridgeMethod2 {
  public final String methodName = "x.request";
  public final LazyFactoryValue delegate = LazyFactory.create(StringTable.getEntry(188));

  @Override
  public final int getId() {
    return AccessLevelId.PRIVATE;
  }

  @Override
  @NotNull
  public final String getName() {
    return methodName;
  }

  @Override
  @NotNull
  public final ThreadType getThreadType() {
    return ThreadType.IO;
  }

  public final BaseBridgeMethod2 getDelegate() {
    // The value is cast here, so the factory entry must yield a BaseBridgeMethod2, or handle fails
    // with a ClassCastException.
    return (BaseBridgeMethod2) delegate.getValue();
  }

  @Override
  public final void handle(@NotNull MapReader params, @NotNull MapListener listener, @NotNull BridgeRuntime scope) {
    getDelegate().handle(params, listener, scope);
  }
}
