package app.feed;

/**
 * Lets a hybrid web view's owner claim requests and navigations (JsCallView.urlInterceptor); the
 * web client asks it after super and the JS bridge.
 */
public interface WebUrlInterceptor {
    /** True when the owner handles the request. */
    boolean interceptRequest();

    /** True when the owner handles the navigation. */
    boolean interceptUrlLoading();
}
