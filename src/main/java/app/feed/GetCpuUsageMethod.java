/*
 * Samples current CPU usage for x.getCpuUsage on the IO thread through a PowerMonitorState kept in
 * CpuInfoCollector.cpuCache.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetCpuUsageMethod extends BaseBridgeMethod2 {
	
	public final String methodName = "x.getCpuUsage";
	
	@Override
	public final String getName() {
		return methodName;
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final Map<String, Object> result = new LinkedHashMap<>();
		// Created on first use and kept in the static field, so later calls reuse the same
		// monitor.
		if (CpuInfoCollector.cpuCache == null) {
			CpuInfoCollector.cpuCache = new PowerMonitorState(AppEnvironmentHolder.application, new PowerMonitorSource());
		}
		final PowerMonitorState state = CpuInfoCollector.cpuCache;
		// refresh and then sample run on every call, in this order, before the usage is read.
		state.refresh();
		state.sample();
		// Rounding example: 0.123456 becomes 123.456, Math.round gives 123, and dividing by 1000.0
		// gives 0.123.
		double usage = state.getCpuUsage();
		// rounded to three decimals
		result.put("cpuUsage", Math.round(usage * 1000.0) / 1000.0);
		sendResult(callback, result, "");
	}
	
	@Override
	public final ThreadType getThreadType() {
		return ThreadType.IO;
	}
}
