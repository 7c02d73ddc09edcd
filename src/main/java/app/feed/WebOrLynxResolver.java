/*
 * Picks the bridge scope, web, Lynx or none, from the container type stored in a view's hybrid
 * session. A fixed list of two parameter factories is kept alongside.
 */
package app.feed;

import java.util.List;

public final class WebOrLynxResolver {
	public static final List<TypeMatcher> handlers = ListFactory.of(new TypeMatcher[] {
		new DefaultParamsFactory(), new JsonParamsFactory()
	});

    public static BridgeScope resolveRenderer(HybridContainer kitView) {
		HybridContainerKind containerType = null;
		// getPageContext() must not return null; a missing hybrid session is allowed and leads to
		// NONE.
		HybridRequestHolder sparkContext = kitView.getPageContext().hybridSession;
		if (sparkContext != null) {
			containerType = sparkContext.getContainerType();
		}
		return getScopeForContainerType(containerType);
	}
  /**
   * A null type, or any kind other than WEB or LYNX, gives NONE.
   */
  private static BridgeScope getScopeForContainerType(HybridContainerKind containerType) {
    BridgeScope scope = BridgeScope.NONE;
    if (containerType != null) {
      switch (containerType) {
        case WEB:
          scope = BridgeScope.WEB;
          break;
        case LYNX:
          scope = BridgeScope.LYNX;
          break;
      }
    }
    return scope;
  }
}
