package app.feed;

/** Opens a web url in the app's web view. INSTANCE opens it from the application context. */
public interface UrlOpener {
    UrlOpener INSTANCE = url -> new WebViewOpener(AppEnvironmentHolder.application).open(url);

    void open(String url);
}
