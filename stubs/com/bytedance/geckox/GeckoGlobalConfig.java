// Stand-in for the outside Gecko (resource update) library: its global configuration, built once
// by the app. The network client and the statistics monitor are the app's own objects, kept as
// they are handed over.
package com.bytedance.geckox;

import android.content.Context;
import android.util.Pair;

import java.util.Map;

public class GeckoGlobalConfig {
    public Context mContext;
    public Long mAppId;
    public String mAppVersion;
    public String mDeviceId;
    public String mRegion;
    public String mHost;
    public ENVType mEnv;
    public Object mNetWork;
    public Object mStatisticMonitor;
    public IRequestTagHeaderProvider mRequestTagHeaderProvider;

    /** The server environment; val is the number sent in requests. */
    public enum ENVType {
        DEV(2), PROD(1), BOE(3);

        public final int val;

        ENVType(int val) {
            this.val = val;
        }
    }

    /** Parameters that go with every monitor report. */
    public interface IMonitorConfig {
        Map<String, String> getCommonParams();

        boolean isOversea();
    }

    /** An extra request header (name, value), or null for none. */
    public interface IRequestTagHeaderProvider {
        Pair<String, String> getRequestTagHeader(boolean isRequestByUser);
    }

    public static class Builder {
        public final Context context;
        public long appId;
        public String appVersion;
        public String deviceId;
        public String region;
        public String host;
        public ENVType env = ENVType.PROD;
        public Object mNetWork;
        public Object mStatisticMonitor;
        public IRequestTagHeaderProvider mRequestTagHeaderProvider;

        public Builder(Context context) {
            this.context = context;
        }

        public GeckoGlobalConfig build() {
            GeckoGlobalConfig config = new GeckoGlobalConfig();
            config.mContext = context == null ? null : context.getApplicationContext();
            config.mAppId = appId;
            config.mAppVersion = appVersion;
            config.mDeviceId = deviceId;
            config.mRegion = region;
            config.mHost = host;
            config.mEnv = env;
            config.mNetWork = mNetWork;
            config.mStatisticMonitor = mStatisticMonitor;
            config.mRequestTagHeaderProvider = mRequestTagHeaderProvider;
            return config;
        }
    }
}
