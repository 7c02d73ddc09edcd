// Stand-in for the outside Gecko library: what the last settings request was made for.
package com.bytedance.geckox.settings.model;

public class SettingsLocal {
    public String env;
    public String appVersion;
    public String accessKeysMd5;

    public SettingsLocal(String env, String appVersion) {
        this.env = env;
        this.appVersion = appVersion;
    }

    public SettingsLocal(String env, String appVersion, String accessKeysMd5) {
        this(env, appVersion);
        this.accessKeysMd5 = accessKeysMd5;
    }
}
