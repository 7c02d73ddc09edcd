/*
 * Holds the current global settings and their version, restores them from preferences, and
 * schedules the timer polling that refreshes them. fetchSettings hands the work to an executor as
 * a SettingsFetchTask. That task calls buildRequestBody and then writes settings, version and
 * needsRefresh back into these public fields.
 */
package app.feed;

import android.content.Context;

import com.bytedance.geckox.GeckoGlobalConfig;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.Common;
import com.bytedance.geckox.settings.model.GlobalConfigSettings;
import com.bytedance.geckox.settings.model.SettingsLocal;
import com.bytedance.geckox.settings.model.SettingsRequestBody;

import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class GeckoSettingsManager {
	public Context context;
	public int version;
	public GeckoGlobalConfig config;
	/**
	 * Starts true. SettingsFetchTask clears it after a parsed reply and sets it again whenever a
	 * fetch throws.
	 */
	public boolean needsRefresh = true;
	public GlobalConfigSettings settings;
	public ListenerGroup listeners;
	public SettingsPoller poller;
	/**
	 * Only the first SettingsFetchTask to win compareAndSet on this flag runs the IGeckoRegister
	 * registration pass.
	 */
	public AtomicBoolean registerStarted = new AtomicBoolean(false);
	public AtomicBoolean forced = new AtomicBoolean(false);

	public GeckoSettingsManager(GeckoGlobalConfig config) {
		this.config = config;
		this.context = config.mContext;
		this.listeners = new ListenerGroup();

		SettingsLocal local = SettingsStorage.loadLocal(context);
		String currentEnv = this.config.mEnv.name();
		String currentAppVersion = this.config.mAppVersion;
		// The stored access-key md5 is carried into the rewritten record, so only env and app
		// version are refreshed there.
		String recordEnv = null, recordAppVersion = null, md5 = null;
		if (local != null) {
			recordEnv = local.env;
			recordAppVersion = local.appVersion;
			md5 = local.accessKeysMd5;
		}
		local = new SettingsLocal(currentEnv, currentAppVersion, md5);
		SettingsStorage.saveLocal(context, local);

		// A missing record leaves both recorded values null, which counts as a mismatch. On a
		// mismatch the cached settings are cleared, settings stays null and version stays 0.
		if (!currentEnv.equals(recordEnv)
				|| !currentAppVersion.equals(recordAppVersion)) {
			SettingsStorage.clearCache(context);
		} else {
			GlobalConfigSettings cached = null;
			String json = PrefsHolder.prefs.getString(context, "gecko_settings", null);
			if (json != null) {
				try {
					cached = JsonUtils.instance.converter.fromJson(json, GlobalConfigSettings.class);
				} catch (Throwable e) {
					// 缓存内容无法解析时忽略
				}
			}
			settings = cached;
			if (settings != null) {
				version = settings.version;
			}
		}

		SyncTrigger trigger = new SyncTrigger(this);
		this.poller = new SettingsPoller(trigger);
	}

	public final void schedulePolling() {
		if (settings == null) {
			return;
		}
		GlobalConfigSettings.GlobalConfig globalConfig = settings.globalConfig;
		if (globalConfig == null) {
			return;
		}
		if (globalConfig.pollEnable == 1) {
			GlobalConfigSettings.SettingsPollingConfig pollingConfig = globalConfig.checkUpdate;
			if (pollingConfig == null) {
				return;
			}
			// Seconds become milliseconds; for example, an interval of 600 gives 600000, which is
			// used for both the first delay and the period.
			long interval = pollingConfig.interval * 1000L;
			// 定时在线轮询
			ScheduledTask task = new PollingTask(this, (byte) 0);
			SettingsPollScheduler.instance.timer.scheduleAtFixedRate(task, interval, interval);
		}
	}

	// 获取配置信息
	public final void fetchSettings(int mode) {
		ExecutorProvider.instance.getExecutor().execute(new SettingsFetchTask(this, mode));
	}

	/**
	 * Serializes the request body and appends to accesskeys every custom-param key that has a
	 * business_version. The caller later hashes and stores that list. In mode 0 it throws
	 * IllegalStateException when the sorted keys hash to the md5 already stored.
	 */
	public static String buildRequestBody(int mode, GeckoGlobalConfig config, int version, List<String> accesskeys) throws NoSuchAlgorithmException {
		SettingsRequestBody body = new SettingsRequestBody();
		// 通用参数
		Common common = new Common(config.mAppId, config.mAppVersion, config.mDeviceId, config.mRegion);
		common.appName = AppNameProvider.getAppName(config.mContext);
		body.common = common;
		// 配置参数
		SettingsRequestBody.Settings settings = new SettingsRequestBody.Settings(version, config.mEnv.val);
		body.settings = settings;
		// 自定义参数
		Map<String, Map<String, OptionCheckUpdateParams.CustomValue>> allCustomParams = GeckoManagerHolder.manager.customParams;
		// With no custom params, body.custom stays unset and the md5 check is skipped, so a mode 0
		// request is still built.
		if (allCustomParams != null && !allCustomParams.isEmpty()) {
			Map customData = new HashMap<>();
			Map<String, OptionCheckUpdateParams.CustomValue> customParams;
			OptionCheckUpdateParams.CustomValue val;
			for (String key : allCustomParams.keySet()) {
				customParams = allCustomParams.get(key);
				if (customParams == null) {
					continue;
				}
				val = customParams.get("business_version");
				if (val == null) {
					continue;
				}
				Map<String, Object> params = new HashMap<>();
				params.put("business_version", val.getValue());
				customData.put(key, params);
				accesskeys.add(key);
			}
			// Sorting makes the md5 independent of map iteration order, so the same key set gives
			// the same digest.
			Collections.sort(accesskeys);
			if (mode == 0) {
				String md5 = Md5Utils.md5OfStrings(accesskeys);
				SettingsLocal local = SettingsStorage.loadLocal(config.mContext);
				if (local != null) {
					if (md5.equals(local.accessKeysMd5)) {
						throw new IllegalStateException("");
					}
				}
			}
			body.custom = customData;
		}
		return JsonUtils.instance.converter.toJson(body);
	}
}
