package app.feed;

/**
 * Where SettingTask fetches the settings from: the app's API host, the base URL the other API
 * clients are built on (NetworkApiFactory).
 */
public final class SettingsHost {
    public static final String url = ApiUrls.BASE_URL;
}
