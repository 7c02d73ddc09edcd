/*
 * Fetches a third-party login token for x.getThirdLoginToken and replies asynchronously. handle
 * rejects the call with 101 while LoginState.active is set. Otherwise it stores the callback,
 * platform and custom tab URL on the instance, registers as a listener on the token manager, sets
 * LoginState active with the platform and a start time, and runs TokenStep. onError and onEvent
 * later build the reply through reportTokenResult, which uses that start time for the duration.
 */
package app.feed;

import com.ss.android.ugc.aweme.login.monitor.ITokenAccessMonitor;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GetThirdLoginTokenMethod extends BaseBridgeMethod2 implements PlatformLoginResultListener {
	
	public MapListener callback;
	public String platform;
	public String customTabUrl;
	
	public final LazyFactoryValue tokenManagerLazy = LazyFactory.lazy(StringTable.get(186));
	public final LazyFactoryValue tokenAccessMonitorLazy = LazyFactory.lazy(StringTable.get(187));
	
	@Override
	public final String getName() {
		return "x.getThirdLoginToken";
	}
	
	@Override
	public final void handle(MapReader params, MapListener callback, BridgeRuntime runtime) {
		// a token request is already running
		final boolean opened = LoginState.active;
		// The failure is reported for the platform stored by the running request, because
		// this.platform is not overwritten on this path. The rejected caller gets an undetermined
		// login type and a zero duration.
		if (opened) {
			((ITokenAccessMonitor) tokenAccessMonitorLazy.getValue()).reportLoginFailure(this.platform);
			final String platform = ParamUtils.getString(params, "platform", "");
			final Map<String, Object> result = new LinkedHashMap<>();
			result.put("platform", platform);
			result.put("login_type", "undetermined");
			result.put("get_token_duration", 0L);
			sendResponse(callback, 101, "", result);
		} else {
			this.platform = ParamUtils.getString(params, "platform", "");
			customTabUrl = ParamUtils.getString(params, "custom_tab_url", "");
			this.callback = callback;
			callback.hashCode();
			// add callback listener
			getTokenManager().addListener(this);
			// start
			final String currentPlatform = this.platform;
			LoginState.active = true;
			LoginState.token = currentPlatform;
			LoginState.timestamp = System.currentTimeMillis();
			// The list holds a single TokenStep, so the loop runs once. Code 0 goes on to
			// reportEvent, and any other code is reported as a PlatformLoginException and returns
			// before reportEvent.
			for (Function0 action : Collections.singletonList(new TokenStep(this))) {
				final int code = ((Number) action.invoke()).intValue();
				if (code == 0)
					continue;
				if (code != 0) {
					final PlatformLoginException exception = new PlatformLoginException(code);
					getTokenManager().reportError(this.platform, exception);
					return;
				}
				break;
			}
			getTokenManager().reportEvent(this.platform, customTabUrl);
		}
	}
	
	/**
	 * Builds the platform, login type and duration map and hands it to the given function, which
	 * sends the reply.
	 */
	private final void reportTokenResult(String platform, Function1<? super Map<String, Object>, Unit> onResult) {
		final Map<String, Object> result = new LinkedHashMap<>();
		result.put("platform", platform);
		result.put("login_type", LoginState.status);
		// The duration is measured from the LoginState.timestamp set in handle: a start at 1000 ms
		// and a reply at 3500 ms gives 2500.
		result.put("get_token_duration", System.currentTimeMillis() - LoginState.timestamp);
		this.callback.hashCode();
		System.currentTimeMillis();
		onResult.invoke(result);
	}
	
	private final BindPromptManager getTokenManager() {
		return (BindPromptManager) tokenManagerLazy.getValue();
	}
	
	@Override
	public final void onError(String platform, PlatformLoginException error) {
		reportTokenResult(platform, (Function1) new AnchorLoadCallback(this, error, 11));
	}
	
	@Override
	public final void onEvent(String platform, String idToken, String token, String encode) {
		reportTokenResult(platform, new TokenParamsFiller(this, idToken, encode, token));
	}
}
