/*
 * Adapts the monitor config into MonitorParams. It reports no user id and extends the config's
 * common params with an oversea flag and the host app id.
 */
package app.feed;

import com.bytedance.geckox.GeckoGlobalConfig;

import java.util.HashMap;
import java.util.Map;

public final class MonitorParamsProvider implements MonitorParams {
	public GeckoGlobalConfig geckoConfig;
	public GeckoGlobalConfig.IMonitorConfig monitorConfig;

	public MonitorParamsProvider(GeckoGlobalConfig.IMonitorConfig monitorConfig, GeckoGlobalConfig geckoConfig) {
		this.monitorConfig = monitorConfig;
		this.geckoConfig = geckoConfig;
	}

	@Override
	public final String getUserId() {
		return null;
	}

	@Override
	public final Map<String, String> getCommonParams() {
		// Both keys are put into the map exactly as the config returned it. If the config returned
		// null, they go into a new map.
		Map<String, String> params = monitorConfig.getCommonParams();
		if (params == null) {
			params = new HashMap<>();
		}
		params.put("oversea", monitorConfig.isOversea() ? "1" : "0");
		params.put("host_aid", String.valueOf(geckoConfig.mAppId.longValue()));
		return params;
	}
}
