/*
 * Runs one settings request on an executor. Before the request, the first run for a manager loads
 * IGeckoRegister services and registers their custom params and root dirs per access key. The task
 * then builds and posts the body, parses the reply, and either stores the new settings and
 * notifies listeners or passes the error to them. Whatever the outcome, the finally block notifies
 * listeners and runs the flush and init steps.
 */
package app.feed;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.geckox.GeckoGlobalConfig;
import com.bytedance.geckox.OptionCheckUpdateParams;
import com.bytedance.geckox.model.Response;
import com.bytedance.geckox.settings.IGeckoRegister;
import com.bytedance.geckox.settings.model.GlobalConfigSettings;
import com.bytedance.geckox.settings.model.SettingsLocal;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

public final class SettingsFetchTask implements Runnable {
	public GeckoSettingsManager manager;
	public int mode;

	public SettingsFetchTask(GeckoSettingsManager manager, int mode) {
		this.manager = manager;
		this.mode = mode;
	}

	@Override
	public final void run() {
		// Mode 1 counts as forced. It marks the manager and makes the finally block call
		// CacheCleaner.clean.
		boolean forced = mode == 1;
		if (forced) {
			manager.forced.set(true);
		}

		if (manager.registerStarted.compareAndSet(false, true)) {
			Context context = manager.context;
			GeckoManagerHolder.manager.ensureInitialized();
			GeckoGlobalConfig config = GeckoManagerHolder.manager.globalConfig;
			if (config != null) {
				Set registers = null;
				try {
					// Services already cached for the interface are merged with those that
					// ServiceLoader finds through the main thread's context class loader, then
					// stored back.
					registers = RegisteredServices.instance.services.get(IGeckoRegister.class);
					if (registers == null) {
						registers = new HashSet<>();
					}
					for (Object service : ServiceLoader.load(IGeckoRegister.class,
							Looper.getMainLooper().getThread().getContextClassLoader())) {
						registers.add(service);
					}
					RegisteredServices.instance.services.put(IGeckoRegister.class, registers);
				} catch (Throwable e) {
					SettingsMonitor.reportError(1, 12, e.getMessage(), "");
					e.getMessage();
				}
				if (registers != null && !registers.isEmpty()) {
					// 接入方注册
					registers.size();
					System.currentTimeMillis();
					GeckoGlobalConfig.ENVType env = config.mEnv;
					for (IGeckoRegister register : (Set<IGeckoRegister>) registers) {
						Labeled labeled = register.getClass().getAnnotation(Labeled.class);
						if (labeled == null) {
							env.name();
							continue;
						}
						// The access key comes from label by default, tag in PROD and hint in BOE.
						// A register with no annotation, or one whose key is empty, is skipped.
						String accessKey = labeled.label();
						switch (env) {
							case PROD:
								accessKey = labeled.tag();
								break;
							case BOE:
								accessKey = labeled.hint();
								break;
							default:
								break;
						}
						if (TextUtils.isEmpty(accessKey)) {
							env.name();
							continue;
						}
						// 1、注册自定义参数
						boolean hasVersionParam = false;
						Map<String, OptionCheckUpdateParams.CustomValue> params = register.registerCustomParams();
						if (params != null && !params.isEmpty()) {
							// Keys without business_version are still registered here, but
							// buildRequestBody sends only the keys that have it.
							hasVersionParam = params.containsKey("business_version");
							GeckoManagerHolder.manager.setCustomParams(accessKey, params);
						}
						// 2、注册拆包文件目录
						String rootDir = register.registerRootDir(context);
						if (TextUtils.isEmpty(rootDir)) {
							env.name();
						} else {
							GeckoManagerHolder.manager.setRootDir(accessKey, rootDir);
						}
						new Pair<>(accessKey, hasVersionParam);
					}
					System.currentTimeMillis();
				}
			}
		}

		try {
			// 1、组装请求参数
			GeckoGlobalConfig config = manager.config;
			int version = manager.version;
			SettingsRecord record = new SettingsRecord();
			record.name = "settings_v1";
			record.requestMode = mode;
			String url = "https://" + config.mHost + "/gecko/api/settings/v1";
			List<String> accesskeys = new ArrayList<>();
			String response;
			try {
				// buildRequestBody fills accesskeys, and the same list is hashed below to save the
				// md5 after a successful reply.
				String body = GeckoSettingsManager.buildRequestBody(mode, config, version, accesskeys);
				OfflinePackageNetwork network = (OfflinePackageNetwork) config.mNetWork;
				GeckoManagerHolder.manager.ensureInitialized();
				GeckoGlobalConfig globalConfig = GeckoManagerHolder.manager.globalConfig;
				NetworkResponse networkResponse;
				// A TaggedNetworkClient gets one extra header from the request tag provider when
				// one is configured. Any other client gets a plain post.
				if (globalConfig != null && network instanceof TaggedNetworkClient) {
					TaggedNetworkClient taggedNetwork = (TaggedNetworkClient) network;
					GeckoGlobalConfig.IRequestTagHeaderProvider headerProvider = globalConfig.mRequestTagHeaderProvider;
					HashMap headers = new HashMap<>();
					if (headerProvider != null) {
						Pair tagHeader = headerProvider.getRequestTagHeader(true);
						if (tagHeader != null) {
							headers.put(tagHeader.first, tagHeader.second);
						}
					}
					networkResponse = taggedNetwork.postWithHeaders(url, body, headers);
				} else {
					networkResponse = network.post(url, body);
				}
				record.httpStatus = networkResponse.statusCode;
				record.resourceInfo = ResourceInfo.parse(networkResponse.headers);
				FileMover.moveTo(config.mContext, networkResponse);
				// A non-200 status is recorded and thrown as NetworkErrorException. The generic
				// Exception handler below wraps it in RequestException.
				if (networkResponse.statusCode != HttpURLConnection.HTTP_OK) {
					record.errorCode = networkResponse.statusCode;
					record.errorMessage = networkResponse.message;
					throw new NetworkErrorException("");
				}
				response = networkResponse.body;
			} catch (IOException ioException) {
				record.errorMessage = ioException.getMessage();
				SettingsMonitor.report(record);
				throw new RequestException("request failed：url:" + url, ioException);
			} catch (IllegalStateException illegalStateException) {
				record.errorMessage = illegalStateException.getMessage();
				SettingsMonitor.report(record);
				throw illegalStateException;
			} catch (Exception e) {
				record.errorMessage = e.getMessage();
				SettingsMonitor.report(record);
				throw new RequestException("request failed：url:" + url, e);
			}

			// 2、解析结果
			Response<GlobalConfigSettings> result;
			try {
				Type type = new SettingsResponseType().getType();
				result = (Response<GlobalConfigSettings>) JsonUtils.instance.converter.fromJson(response, type);
			} catch (Exception e) {
				String message = "json parse failed：" + response + " caused by:" + e.getMessage();
				record.errorMessage = message;
				SettingsMonitor.report(record);
				throw new SettingsParseException(message, e);
			}
			// Any status other than 2100 is reported, including 0 and 1103, which are still
			// applied below.
			if (result.status != 2100) {
				record.errorCode = result.status;
				record.errorMessage = result.msg;
				SettingsMonitor.report(record);
			}

			// 3、分发结果
			if (result.status == 0 || result.status == 1103) {
				if (result.data == null) {
					throw new UnzipException();
				}
				// 保存本次请求的 accessKey 摘要
				String md5 = Md5Utils.md5OfStrings(accesskeys);
				SettingsLocal local = SettingsStorage.loadLocal(config.mContext);
				if (local == null) {
					local = new SettingsLocal(config.mEnv.name(), config.mAppVersion);
				}
				local.accessKeysMd5 = md5;
				SettingsStorage.saveLocal(config.mContext, local);

				// The retry poller is stopped on both branches of a parsed reply.
				manager.poller.stop();
				manager.needsRefresh = false;
				manager.settings = result.data;
				manager.version = manager.settings.version;
				GlobalConfigSettings settings = manager.settings;
				if (settings != null) {
					PrefsHolder.prefs.putString2(manager.context, "gecko_settings", JsonUtils.instance.converter.toJson(settings));
				}

				SettingsPollScheduler.instance.cancel(0);
				manager.listeners.dispatch(result.data);
				manager.schedulePolling();
			} else {
				manager.poller.stop();
				String errMessage = "request failed, , code=" + result.status + ", " + result.msg;
				List<SettingsListener> callbacks = manager.listeners.listeners;
				if (callbacks != null && !callbacks.isEmpty()) {
					for (SettingsListener callback : callbacks) {
						callback.onError(result.status, errMessage);
					}
				}
				// Status 2103 wipes the cached and in-memory settings, resets version to 0 and
				// dispatches null. Any other error reschedules polling, but only while
				// needsRefresh is still set, and clears it first.
				if (result.status == 2103) {
					SettingsStorage.clearCache(manager.context);
					manager.settings = null;
					manager.version = 0;
					manager.needsRefresh = false;
					SettingsPollScheduler.instance.cancel(0);
					manager.listeners.dispatch(null);
				} else if (manager.needsRefresh) {
					manager.needsRefresh = false;
					manager.schedulePolling();
				}
			}
		} catch (Throwable e) {
			// Only RequestException starts the poller, and it comes from a failed send or a
			// non-200 status. compareAndSet on polling stops a second poll call while the flag is
			// set.
			if (e instanceof RequestException) {
				SettingsPoller poller = manager.poller;
				if (poller.polling.compareAndSet(false, true)) {
					poller.poll();
				}
			}
			// Every other failure also lands here: parse errors, UnzipException and the
			// unchanged-keys IllegalStateException. Each marks the manager for refresh and calls
			// cancel(0) on the poll scheduler.
			manager.needsRefresh = true;
			SettingsPollScheduler.instance.cancel(0);
		} finally {
			// dispatchEmpty runs on every outcome, after any data, null or error dispatch above.
			manager.listeners.dispatchEmpty();
			if (forced) {
				CacheCleaner.clean();
			}
			EventReporter.flush();
			MonitorBootstrap.init();
		}
	}
}
