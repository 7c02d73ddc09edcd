package app.feed;

/** What x.getAppInfo answers: the app's identity, the device and the page's display facts. */
public class AppInfoResult {
    public String status;
    public String extra;
    public String appName;
    public String appVersion;
    public String channel;
    public String language;
    public boolean debuggable;
    public String tag;
    public String osVersion;
    public int statusBarHeight;
    public String platform;
    public String deviceModel;
    public String networkType;
    public String customData;
    public String serverDeviceId;
}
