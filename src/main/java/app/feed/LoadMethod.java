package app.feed;

/**
 * How a script is run in a hybrid web view. HybridWebViewClient injects its container id through
 * loadUrl with a "javascript:" url.
 */
public enum LoadMethod {
    LoadUrl
}
