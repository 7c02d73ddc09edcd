package app.feed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;

/**
 * Web-view and ad-navigation operations. They are reached through AdServiceAccessor.getWebBridge,
 * which can return null, so each call site needs its own null check.
 */
public interface AdWebBridge {
    void attachWebView(Context context, WebView webView);
    /** Binds the container's web view to the ad bridge: the same as attachWebView with its context. */
    default void bindWebView(HybridContainerView client, JsCallView webView) {
        if (webView != null) {
            attachWebView(webView.getContext(), webView);
        }
    }
    boolean canGoBack(Activity activity);
    String buildAdUrl(String url, String extra);
    void detachWebView(WebView webView);
    Aweme findAweme(String awemeId);
    void finishAd(Activity activity);
    int getPosition(String first, String second);
    String getUserAgent();
    boolean hasPermission(Activity activity, String permission);
    boolean isAdUrl(String url);
    boolean isAdSupported(Context context, Aweme aweme);
    boolean isUrlAllowed(Context context, String url);
    boolean isDeepLinkAvailable(Context context, String url, String packageName);
    boolean shouldInterceptUrl(Context context, String url, boolean userClicked);
    boolean tryOpenScheme(Uri scheme, String url, Context context, String action, Aweme aweme, boolean isLiveAd);
    boolean matchesRule(String url, String rule, List<String> patterns);
    /**
     * Takes Marker2 as given. Its meaning is not defined by this interface.
     */
    void loadAdInWebView(Marker2 order, WebView webView);
    void openAd(Marker2 order);
    void openAdWithUrl(Marker2 order, String url);
    void pauseAdWebView(Marker2 ad, WebView webView);
    /**
     * AdSparkLifecycle.onStop names the page by its host activity; it goes on to the Marker2 form
     * when that activity is one.
     */
    default void pauseAdWebView(Activity activity, WebView webView) {
        pauseAdWebView(activity instanceof Marker2 ? (Marker2) activity : null, webView);
    }
    /** The counterpart of pauseAdWebView, when the ad page's web view comes back (HybridContainerView). */
    void resumeAdWebView(Marker2 ad, WebView webView);
    /** Told when the ad page's host stops (AdSparkLifecycle.onStop), after its stay time is logged. */
    void onHostStop(Marker2 host);
    void sendJsMessage(Object target, String message);
    /**
     * These three setters declare JSONException, so callers must handle a failure while the JSON
     * message is being built.
     */
    void setAdVisible(String url, boolean visible, boolean animated) throws JSONException;
    void setBackEnabled(String url, boolean enabled, boolean animated) throws JSONException;
    void setPageEnabled(String url, boolean floatViewVisible, boolean hasFloatingButton) throws JSONException;
    void showAdDialog(Activity activity);
    /**
     * Opens the report page for the current feed item when url is that item's aweme id; any other
     * id does nothing.
     */
    void showAdDialogWithUrl(Activity activity, String url);
    void setTitle(String title);
    void refreshAd();
    CardModel toAdModel(Aweme aweme);
    /**
     * onResult receives the Boolean choice. Unit is the return shape Function1 requires from a
     * Kotlin callback.
     */
    /**
     * Opens the ad's page in a pop-up web page over the activity; callback receives whether it
     * opened (may be null).
     */
    void requestLogin(FragmentActivity activity, String url, String title, Function1<? super Boolean, Unit> callback);
    void confirmAction(FragmentActivity host, String title, String message, Function1<? super Boolean, Unit> onResult);
    void handleEvent(AdEventTypeHolder event, Context context);
    void openUrl(Activity activity, String url);
    void reportEvent(String tag, String label, int first, int second, String extra, String refer);
    /**
     * adId is a boxed Long, so null is a possible argument here, unlike the int parameters of
     * reportEvent.
     */
    void reportTrackUrls(String tag, List<String> trackUrls, Long adId, String logExtra, String label, String refer);
    String getAdExtra();
    void preload(String url);
    String getLandingPageUrl();
    void clearCache(String url);

    /** The name the bridge's pages go by; null when it has none. */
    default String getTitle() {
        return null;
    }

    /** The url of the page now shown; null when none is. */
    default String getCurrentUrl() {
        return null;
    }

    /** Told when a page's url has loaded. */
    default void onUrlLoaded(String url) {
    }
}
