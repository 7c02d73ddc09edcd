/*
 * Returns the compliance settings for x.getComplianceSettings on the IO thread as one JSON string
 * built with the app's Gson.
 */
package app.feed;

import com.ss.android.ugc.aweme.compliance.api.model.ComplianceSetting;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetComplianceSettingsMethod extends BaseBridgeMethod2 {
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final Map<String, Object> result = new LinkedHashMap<>();
		final ComplianceSetting settings = CompliancePersonalization.INSTANCE.getComplianceSetting();
		// With no settings, the reply is still a success, but with an empty map and no
		// complianceSettings key.
		if (settings == null) {
			sendResult(callback, result, "");
			return;
		}
		// The settings are serialized to a string, so the caller receives JSON text rather than a
		// nested map.
		final String s = AppGsonConverter.getGson().toJson(settings);
		result.put("complianceSettings", s);
		sendResult(callback, result, "");
	}
	
	@Override
	public final String getName() {
		return "x.getComplianceSettings";
	}
	
	@Override
	public final ThreadType getThreadType() {
		return ThreadType.IO;
	}
}
