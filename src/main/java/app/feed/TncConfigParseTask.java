/*
 * Applies the "tnc_config" section of a server JSON object to the shared TncConfigManager settings
 * and to URLDispatcher's host replacement map. It then reports completion through
 * NetClientManager.config.onCallback with the given id. Any exception stops parsing and is
 * swallowed, so earlier fields stay updated and the callback still runs.
 */
package app.feed;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLDispatcher;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TncConfigParseTask extends BaseTask {

    public TncProbeManager probeManager;
    public JSONObject configJson;
    public String callbackId;

    public TncConfigParseTask(TncProbeManager probeManager, JSONObject configJson, String callbackId) {
        super((byte) 0);
        this.probeManager = probeManager;
        this.configJson = configJson;
        this.callbackId = callbackId;
    }

    @Override
    public final void run() {
        TncConfigManager tncManager = TncConfigManager.getInstance(probeManager.context);
        JSONObject d = configJson;
        try {
            JSONObject tnc = d.optJSONObject("tnc_config");
            if(tnc != null) {
                // The -1 default means a missing key leaves the switch alone. Any value of 0 or
                // more other than 1 turns it off.
                int enabled = tnc.optInt("local_enable", -1);
                if(enabled >= 0) {
                    tncManager.settings.enabled.set(enabled == 1);
                }
                int probeEnabled = tnc.optInt("probe_enable", -1);
                if(probeEnabled >= 0) {
                    tncManager.settings.probeEnabled.set(probeEnabled == 1);
                }
                JSONArray hostlist = tnc.optJSONArray("local_host_filter");
                // Cleared even when the list is absent, which stops local counting in
                // TncConfigManager.
                tncManager.settings.localHostFilter.clear();
                if(hostlist != null && hostlist.length() > 0) {
                    for(int i = 0; i < hostlist.length(); i++) {
                        String host = hostlist.getString(i);
                        if(!TextUtils.isEmpty(host)) {
                            tncManager.settings.localHostFilter.put(host, 0);
                        }
                    }
                }
                JSONObject hostReplaceMap = tnc.optJSONObject("host_replace_map");
                // Emptied before refilling, so a missing map removes all replacements. Entries
                // with an empty key or host are skipped.
                URLDispatcher.inst().mHostReplaceMap.clear();
                if(hostReplaceMap != null && hostReplaceMap.length() > 0) {
                    Iterator<String> iterator = hostReplaceMap.keys();
                    while(iterator.hasNext()) {
                        String key = iterator.next();
                        if(!TextUtils.isEmpty(key)) {
                            String host = hostReplaceMap.getString(key);
                            if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(host)) {
                                URLDispatcher.inst().mHostReplaceMap.put(key, host);
                            }
                        }
                    }
                }

                // Missing threshold keys keep their previous values, not a default.
                TncConfigManager.readCountConfig(tncManager.settings.reqToCnt, tnc, "req_to_cnt");
                TncConfigManager.readCountConfig(tncManager.settings.reqToApiCnt, tnc, "req_to_api_cnt");
                TncConfigManager.readCountConfig(tncManager.settings.reqToIpCnt, tnc, "req_to_ip_cnt");
                TncConfigManager.readCountConfig(tncManager.settings.reqErrCnt, tnc, "req_err_cnt");
                TncConfigManager.readCountConfig(tncManager.settings.reqErrApiCnt, tnc, "req_err_api_cnt");
                TncConfigManager.readCountConfig(tncManager.settings.reqErrIpCnt, tnc, "req_err_ip_cnt");

                TncConfigManager.readCountConfig(tncManager.settings.updateInterval, tnc, "update_interval");
                TncConfigManager.readCountConfig(tncManager.settings.updateRandomRange, tnc, "update_random_range");

                // Keeps the previous blacklist string when the key is missing.
                tncManager.settings.httpCodeBlack = tnc.optString("http_code_black", tncManager.settings.httpCodeBlack);
            }
        } catch(Throwable ignored) {
        }

        // Runs after the catch, so the caller is notified even when parsing fails.
        NetClientManager.config.onCallback(callbackId);
    }
}
