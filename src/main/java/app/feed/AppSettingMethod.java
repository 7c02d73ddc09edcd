/*
 * Answers the appSetting bridge call with a fixed settings map: isTeenagersModel is always 0 and
 * language comes from RegionHelper. The map is sent as a success with an empty message.
 */
package app.feed;

import java.util.Map;

import kotlin.Pair;

public final class AppSettingMethod extends BaseBridgeMethod2 {
	
	public final String methodName = "appSetting";
	
	@Override
	public final String getName() {
		return methodName;
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final Map<String, Object> settings = MapUtils.mapOf(
				new Pair("isTeenagersModel", 0),
				new Pair("language", RegionHelper.getLanguage()));
		sendResult(callback, settings, "");
	}
}
