/*
 * Lynx-backed session host that loads a fixed template page, tracks the load in loadState and
 * reports each outcome with its duration and retry count. navigate starts a load only from the
 * initial state 0 or after a failure; LynxViewCallback or onOpenWithTag then marks the load loaded
 * or failed and calls reportLoadResult. Events passed to bind go straight to
 * eventDispatcher.lynxHost once released is set; until then they are queued, one per name.
 */
package app.feed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.Iterator;
import java.util.Map;

public final class LynxContainerView extends LynxView implements ImSessionHost {
  public final String defaultUrl = "aweme://lynxview?surl=https%3A%2F%2Fstatic.example%2Fobj%2Fsource%2Fapp%2Flite%2Fpages%2Fdm_im_sdk%2Ftemplate.js&thread_strategy=2&hide_nav_bar=1&group=im";

  public final LynxPageProxy eventDispatcher = new LynxPageProxy();

  // 1 = loading, 2 = loaded, 3 = failed
  public volatile int loadState;

  public String loadUrl;

  public volatile long loadStartTime;

  public int retryCount;

  public final LynxViewCallback viewCallback = new LynxViewCallback(this);

  public UriOpenListener templateLoader;

  public LynxContainerView(Context context) {
    super(context);
    eventDispatcher.delegate = this;
    // eventDispatcher doubles as the URI open listener that each navigate installs on the view.
    templateLoader = eventDispatcher;
    eventDispatcher.attach(this);
  }

  @Override
  public final void start() {
    LynxViewRef view = getLynxView();
    if (view != null) {
      view.destroy();
    }

    LynxBridgeMethodRegistry reporter = this.reporter;
    if (reporter != null) {
      for (Map.Entry<String, BridgeMethod> entry : reporter.instances.entrySet()) {
        entry.getValue().release();
      }
      reporter.instances.clear();
      reporter.classRegistry.clear();
      reporter.started = true;
    }

    eventDispatcher.release();
  }

  @Override
  public final void onResult(PageContextResultHolder result) {}

  @Override
  public final void bind(AdPageEvent e) {
    if (eventDispatcher.released) {
      LynxViewBase handler = eventDispatcher.lynxHost;
      if (handler != null) {
        handler.getLabel();
      }
      LynxViewBase handler2 = eventDispatcher.lynxHost;
      if (handler2 != null) {
        handler2.onEvent(e);
      }
    } else {
      // Keeps at most one queued event per name: the earlier event is removed and the new one
      // appended, so a re-sent name moves to the end of the queue.
      Iterator it = eventDispatcher.pendingEvents.iterator();
      while (it.hasNext()) {
        AdPageEvent item = (AdPageEvent) it.next();
        if (TextUtils.equals(e.getName(), item.getName())) {
          it.remove();
          break;
        }
      }
      eventDispatcher.pendingEvents.add(e);
    }
  }

  @Override
  public final void onOpen(Uri u) {}

  @Override
  public final void onOpenWithView(Uri u, View v) {}

  @Override
  public final void onOpenWithTag(Uri u, String t) {
    // Handled as a failed load, the same way as LynxViewCallback.onLoadFailed, including the start
    // of network observing.
    loadState = 3;
    String error = t;
    if (t == null) error = "IHybridContainerCallback Error";
    reportLoadResult(false, error);
    NetworkStateHolder.startObserving();
  }

  @Override
  public final void navigate(String url) {
    // A load in progress or already done is left alone; only state 0 (never loaded) or 3 (failed)
    // proceeds.
    if (loadState != 1 && loadState != 2) {
      int state = loadState;
      loadState = 1;
      loadStartTime = SystemClock.elapsedRealtime();
      // url is kept only for reporting; the page actually loaded comes from surl and uri.
      loadUrl = url;
      // A retry increments the count and reloads with the callback and listener reinstalled,
      // reusing the surl and uri set by the first load.
      if (state == 3) {
        retryCount++;
        LynxViewCallback callback = viewCallback;
        UriOpenListener loader = templateLoader;
        getMonitor().listener = callback;
        listener = loader;
        LynxView.loadUri(this);
        return;
      }
      String lynxUrl = defaultUrl;
      LynxViewCallback callback = viewCallback;
      UriOpenListener loader = templateLoader;
      if (!SparkFlags.enabled) {
        SparkRuntimeGlobals.launcher.launch(null);
      }
      getMonitor().listener = callback;
      listener = loader;
      surl = lynxUrl;
      Uri parsed = null;
      try {
        parsed = Uri.parse(lynxUrl);
      } catch (Exception ignored) {}
      uri = parsed;
      LynxView.loadUri(this);
    }
  }

  public final void reportLoadResult(boolean success, String errorMessage) {
    long startTime = loadStartTime;
    // Zeroing the start time first means only the first report per load is sent; a later success
    // or failure for the same load returns at the next check.
    loadStartTime = 0;
    if (startTime == 0L) return;
    // Example: a load started at 10000 ms and reported at 10450 ms has a duration of 450 ms.
    long duration = SystemClock.elapsedRealtime() - startTime;

    String url = loadUrl;
    if (url == null) {
      url = "";
    }
    ImEventReporter.reportLoad(success, errorMessage, url, duration, retryCount);
  }

  @Override
  public final void onCloseWithView(Uri u, View v) {}

  @Override
  public final void onClose(Uri u) {}

  @Override
  public final boolean isReady() {
    return loadState == 2;
  }

  @Override
  public final Object getState() {
    boolean loaded = isReady();
    if (loaded) {
      return eventDispatcher.released;
    }
    return false;
  }
}
