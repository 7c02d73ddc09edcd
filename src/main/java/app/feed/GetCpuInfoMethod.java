/*
 * Reports the CPU core count, model and frequency for x.getCpuInfo on the IO thread, preferring
 * values cached in the key-value store.
 */
package app.feed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GetCpuInfoMethod extends BaseBridgeMethod2 {
	
	public final String methodName = "x.getCpuInfo";
	
	@Override
	public final String getName() {
		return methodName;
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		final Map<String, Object> result = new LinkedHashMap<>();
		int value = CpuInfoKevaHolder.getKeva().getInt("cpu_core_num", 0);
		// A value of 0 counts as not cached, so the collector is asked instead. Each missing field
		// calls collectCpuInfo again, which means up to three calls per request.
		if (value == 0) {
			value = CpuInfoCollector.collectCpuInfo().coreNum;
		}
		result.put("cpuCoreNum", value);
		CharSequence str = CpuInfoKevaHolder.getKeva().getString("cpu_model", "");
		// An empty model string also counts as not cached.
		if (str.length() == 0) {
			str = CpuInfoCollector.collectCpuInfo().model;
		}
		result.put("cpuModel", str);
		value = CpuInfoKevaHolder.getKeva().getInt("cpu_freq", 0);
		if (value == 0) {
			value = CpuInfoCollector.collectCpuInfo().freq;
		}
		result.put("cpuFreq", value);
		sendResult(callback, result, "");
	}
	
	@Override
	public final ThreadType getThreadType() {
		return ThreadType.IO;
	}
}
