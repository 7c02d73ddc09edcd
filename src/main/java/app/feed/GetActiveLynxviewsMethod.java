/*
 * Lists the URIs of cached hybrid containers for x.getActiveLynxviews on the main thread. Each
 * entry of HybridContainerCache.lynxCache adds exactly one string to lynxSchemaList, in iteration
 * order.
 */
package app.feed;

import android.net.Uri;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Map;

import kotlin.Pair;

public final class GetActiveLynxviewsMethod extends BaseBridgeMethod2 {
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final ArrayList schema = new ArrayList();
		for (Map.Entry entry : HybridContainerCache.lynxCache.entrySet()) {
			Reference reference = (Reference) entry.getValue();
			Object instance = reference.get();
			// A cleared reference, or an object of another type, is handled the same way as a
			// missing container.
			if (!(instance instanceof HybridContainer))
				instance = null;
			HybridContainer loader = (HybridContainer) instance;
			Uri uri = null;
			if (loader != null) {
				PageContext pageContext = loader.getPageContext();
				if (pageContext != null) {
					HybridRequestHolder request = pageContext.requestHolder;
					if (request != null) {
						uri = request.getUri();
					}
				}
			}
			// String.valueOf turns a missing container, page context, request or uri into "null",
			// so the list always has as many strings as the cache has entries.
			schema.add(String.valueOf(uri));
		}
		final Map<String, Object> mapOf = MapUtils.mapOf(new Pair("lynxSchemaList", schema));
		sendResult(callback, mapOf, "");
	}
	
	@Override
	public final String getName() {
		return "x.getActiveLynxviews";
	}
	
	@Override
	public final ThreadType getThreadType() {
		return ThreadType.MAIN;
	}
}
