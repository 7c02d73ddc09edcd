/*
 * Ties an ad hybrid container's web view, ad bridge and stat businesses to the hosting activity's
 * lifecycle. onResume resumes the web view and its timers and stores the resume time in the host's
 * loadStartTime. onStop measures the stay time from that value, logs it and zeroes it, and it also
 * pauses timers for listed URL prefixes and stops the stat businesses. onPause detaches the web
 * view from the ad bridge, drops a foreground observer and posts an ad_webview_close event.
 * onConfigurationChanged resizes the nav bar, onActivity hands the activity to the business host,
 * and the other callbacks do nothing.
 */
package app.feed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.ss.android.ugc.aweme.bullet.business.AdLynxStatBusiness;
import com.ss.android.ugc.aweme.bullet.business.AdWebStatBusiness;
import com.ss.android.ugc.aweme.bullet.business.PassBackWebInfoBusiness;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class AdSparkLifecycle implements ActivityLifecycleHandler {
  public AdSparkLifecycle(HybridContainerView host) {
    this.host = host;
  }

  /**
   * Container whose web view, business host, timing and URL fields these callbacks read and
   * update.
   */
  public HybridContainerView host;

  @Override
  public final Context attachBaseContext(Context context) {
    return context;
  }

  @Override
  public final void onCreate() {
  }

  @Override
  public final void onActivity(SparkActivity activity) {
    host.businessHost.setActivity(activity);
  }

  @Override
  public final void onConfigurationChanged(SparkActivity activity, Configuration configuration) {
    View view;

    if ((view = host.navBar) != null) {
      // Converts the new screen width and height from dp to pixels; the int cast drops any
      // fraction.
      int width = (int) DensityUtils.dpToPx((Context) activity, (float) configuration.screenWidthDp);
      int height = (int) DensityUtils.dpToPx((Context) activity, (float) configuration.screenHeightDp);
      view.setLayoutParams(new FrameLayout.LayoutParams(width, height));
    }
  }

  @Override
  public final void onWindowFocus(SparkActivity activity, boolean z) {
  }

  @Override
  public final void onRestart() {
  }

  @Override
  public final void onStart() {
  }

  @Override
  public final void onResume() {
    JsCallView webview;
    // Resumes both the view and its timers, undoing the pause that onStop may apply for listed
    // URLs.
    if (host.webView != null) {
      webview = host.webView;
      webview.onResume();
      webview.resumeTimers();
    }

    AdWebStatBusiness adWebStatBusiness;
    if ((adWebStatBusiness = host.businessHost.getBusiness(AdWebStatBusiness.class)) != null) {
      adWebStatBusiness.onResume();
    }

    // Start of the stay-time window that onStop measures and then resets.
    host.loadStartTime = System.currentTimeMillis();

    HybridContainerView host = this.host;
    AdWebBridge adWebBridge;
    // The ad bridge is optional; each bridge call in this class is skipped when the accessor
    // returns null.
    if ((adWebBridge = (AdServiceAccessor.getWebBridge())) != null) {
      adWebBridge.resumeAdWebView(host, host.webView);
    }
  }

  @Override
  public final void onPause() {
    AdWebBridge adWebBridge;
    if ((adWebBridge = (AdServiceAccessor.getWebBridge())) != null) {
      adWebBridge.detachWebView(host.webView);
    }

    HybridContainerView host = this.host;
    // Removes the observer only when one is held.
    if (host.touchDelegateState != null) {
      ActivityTracker.INSTANCE.removeForegroundObserver(host.touchDelegateState);
    }

    // The close event is posted only for containers that have web params.
    if (host.webParams != null) {
      Map hashMap = new HashMap();
      PageContext pageContext;

      String str;
      if ((pageContext = host.sparkContext) != null) {
        // Falls back to an empty url when there is no spark context or it has no url, so the map
        // never holds null there.
        if ((str = pageContext.url) == null) {
          str = "";
        }
      } else {
        str = "";
      }
      hashMap.put("url", str);

      hashMap.put("timestamp", String.valueOf(System.currentTimeMillis()));

      long currentTimeMillis = System.currentTimeMillis();
      MapReader params = new WebBridgeContext().toParams(hashMap);
      EventBus.post(new AdEvent("ad_webview_close", currentTimeMillis, params));
    }
  }

  @Override
  public final void onStop() {
    JsCallView webview;
    // Without a web view only the web steps are skipped; the business, bridge and stay-time steps
    // below still run.
    if ((webview = host.webView) != null) {
      webview.onPause();
      HybridContainerView container = host;
      List<String> list = container.timerPauseUrls;
      if (list != null) {
        // Null prefixes are dropped before matching. For example, with prefixes [null, "shop/"]
        // and current url "shop/cart", the timers pause on the second entry and the loop stops.
        Sequence sequence = SequencesKt.filterNotNull(CollectionReadUtils.asSequence(list));
        if (sequence != null) {
          Iterator iterator = sequence.iterator();
          // Pause the JS timers only when the current page matches one of the listed URL prefixes
          while (iterator.hasNext()) {
            String prefix = (String) iterator.next();
            WebView view = container.webView;
            if (view != null) {
              String url = view.getUrl();
              if (url != null && url.startsWith(prefix)) {
                webview.pauseTimers();
                break;
              }
            }
          }
        }
      }
    }
  
    PassBackWebInfoBusiness passBackWebInfoBusiness;
    if ((passBackWebInfoBusiness = host.businessHost.getBusiness(PassBackWebInfoBusiness.class)) != null) {
      passBackWebInfoBusiness.onStop();
    }
  
    AdWebBridge adWebBridge;
    if ((adWebBridge = (AdServiceAccessor.getWebBridge())) != null) {
      adWebBridge.pauseAdWebView(host.activity, host.webView);
    }
  
    // Stay time in ms since the last resume; for example, a resume at 1000 and a stop at 6000 log
    // 5000. Zeroing ends the window until the next onResume.
    long duration = System.currentTimeMillis() - host.loadStartTime;
    host.loadStartTime = 0;
  
    // The duration is logged under the key duration in the h5_stay_time event.
    EventParams params = new EventParams();
    params.put("duration", duration);
    EventLogger.logMap("h5_stay_time", params.data);
  
    HybridContainerView host = this.host;
    AdWebBridge adWebBridge2;
    if ((adWebBridge2 = (AdServiceAccessor.getWebBridge())) != null) {
      adWebBridge2.onHostStop(host);
    }
  
    AdWebStatBusiness adWebStatBusiness;
    if ((adWebStatBusiness = host.businessHost.getBusiness(AdWebStatBusiness.class)) != null) {
      adWebStatBusiness.onStop(false);
    }
    AdLynxStatBusiness adLynxStatBusiness;
    if ((adLynxStatBusiness = host.businessHost.getBusiness(AdLynxStatBusiness.class)) != null) {
      adLynxStatBusiness.onStop(false);
    }
  }

  @Override
  public final void onDestroy() {
  }
}
