/*
 * Returns the advertising id for x.getAdInfo, read from AdIdProvider on the IO thread.
 */
package app.feed;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetAdInfoMethod extends BaseBridgeMethod2 {
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final Pair<String, Boolean> info = AdIdProvider.getAdIdInfo(AppEnvironmentHolder.application);
		// Only the first element of the pair, the id, is used and the Boolean second element is
		// ignored. A null pair gives "".
		final Object gaid = info != null ? info.first : "";
		final Map<String, Object> result = new LinkedHashMap<>();
		result.put("gaid", gaid);
		sendResult(callback, result, "");
	}
	
	@Override
	public final String getName() {
		return "x.getAdInfo";
	}
	
	@Override
	public final ThreadType getThreadType() {
		return ThreadType.IO;
	}
}
