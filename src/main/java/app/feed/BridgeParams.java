/*
 * Base for bridge parameter objects; provideParamList names the parameters a subclass accepts, an
 * empty list unless overridden.
 */
package app.feed;

import java.util.List;

public abstract class BridgeParams {
  public static final CtorMarkerC Companion = new CtorMarkerC((byte) 0);

  public List<String> provideParamList() {
    return EmptyList.INSTANCE;
  }
}
