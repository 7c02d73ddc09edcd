/*
 * Reports carrier details for x.getCarrierCommonInfo: encrypted_msisdn, mcc_mnc and is_sdk_inited.
 * Null values are replaced by "".
 */
package app.feed;

import java.util.HashMap;
import java.util.Map;

public final class GetCarrierCommonInfoMethod extends BaseBridgeMethod2 {
	
	public final String methodName = "x.getCarrierCommonInfo";
	
	@Override
	public final String getName() {
		return methodName;
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		try {
			Map<String, Object> result = new HashMap();
			final String envInfo = ManagerProxy.INSTANCE.getDeviceId();
			result.put("encrypted_msisdn", envInfo == null ? "" : envInfo);
			final String token = SimOperatorProvider.getToken(AppEnvironmentHolder.application);
			result.put("mcc_mnc", token == null ? "" : token);
			// "1" only when the manager state is FINISHED, otherwise "0".
			result.put("is_sdk_inited", (ManagerAccess.getManager().state == ZeroRatingSdkState.FINISHED) ? "1" : "0");
			sendResult(callback, result, "");
		} catch (Exception throwable) {
			final Map<String, Object> result = new HashMap();
			result.put("encrypted_msisdn", "");
			result.put("mcc_mnc", "");
			sendResult(callback, result, "");
			LogcatLogger.logThrowable(throwable);
		}
	}
}
