// Stand-in for the outside Gecko library: the settings the server sends (polling and request
// scheduling).
package com.bytedance.geckox.settings.model;

import java.util.List;
import java.util.Map;

public class GlobalConfigSettings {
    public int version;
    public GlobalConfig globalConfig;
    public ReqMeta reqMeta;

    public static class GlobalConfig {
        public int pollEnable;
        public SettingsPollingConfig checkUpdate;
    }

    public static class SettingsPollingConfig {
        public int interval;
    }

    public static class ReqMeta {
        public int enable;
        public int pollEnable;
        public int freControlEnable;
        /** The lazy-update settings; present when the server allows lazy updates. */
        public Map<String, Object> lazy;
        public List<RequestConfig> queue;
        public Map<String, GeckoPollingConfig> checkUpdate;
    }

    public static class RequestConfig {
        public long delay;
        public List<SyncItem> sync;
    }

    public static class GeckoPollingConfig {
        public int interval;
        public List<SyncItem> combine;
    }

    public static class SyncItem {
        public String ak;
        public List<String> group;
        public List<String> target;
    }
}
