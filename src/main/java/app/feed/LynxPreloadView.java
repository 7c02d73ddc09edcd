package app.feed;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import java.util.Iterator;

/**
 * Preloads the IM SDK Lynx page and tracks its load. navigate starts a load only when loadState is
 * neither 1 nor 2, then sets it to 1 and records the start time and URL. A failure reported
 * through onOpenWithTag sets state 3 and reports the timing, and the next navigate counts as a
 * retry. bind sends events straight to the host once the page proxy is released; before that it
 * queues them, one per event name.
 */
public final class LynxPreloadView extends DialogContentView implements ImSessionHost {
   public UriOpenListener loader;
   /**
    * Only state 2 counts as ready; navigate ignores calls in states 1 and 2, and failures set 3.
    */
   public volatile int loadState;
   public String loadUrl;
   public int retryCount;
   public final String pageSchema;
   public final LynxPageProxy pageProxy;
   public final LynxLoadCallback loadCallback;
   /**
    * 0 means no load is being timed; reportResult reads and clears it.
    */
   public volatile long loadStartTime;

   public LynxPreloadView(Context context) {
      super(context, null, 6);
      this.pageSchema = LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.DM_IM_SDK);
      this.pageProxy = new LynxPageProxy();
      this.loadCallback = new LynxPreloadCallback(this);
      // The proxy reports back to this view and also serves as the loader passed to every loadPage
      // call.
      this.pageProxy.delegate = this;
      this.loader = this.pageProxy;
      this.pageProxy.setLynxHost(this);
   }

   @Override
   public final void start() {
      // Tears this view down, then releases the proxy.
      this.destroy();
      this.pageProxy.release();
   }

   @Override
   public final boolean isReady() {
      return this.loadState == 2;
   }

   @Override
   public final void onResult(PageContextResultHolder holder) {
   }

   @Override
   public final void bind(AdPageEvent event) {
      LynxPageProxy proxy = this.pageProxy;
      // Once the proxy is released, events skip the queue and go straight to its host, if any.
      if (proxy.released) {
         LynxViewBase sink = proxy.lynxHost;
         if (sink != null) {
            sink.getLabel();
         }
         LynxViewBase sink1 = proxy.lynxHost;
         if (sink1 != null) {
            sink1.onEvent(event);
         }
         return;
      }
      // Queue the event, replacing an earlier one with the same name
      Iterator<AdPageEvent> iterator = proxy.pendingEvents.iterator();
      while (iterator.hasNext()) {
         AdPageEvent queued = iterator.next();
         if (TextUtils.equals(event.getName(), queued.getName())) {
            iterator.remove();
            break;
         }
      }
      proxy.pendingEvents.add(event);
   }

   @Override
   public final Object getState() {
      // Not ready yields false; when ready, the proxy's released flag is returned.
      return this.isReady() ? this.pageProxy.released : false;
   }

   @Override
   public final void onOpen(Uri uri) {
   }

   @Override
   public final void onOpenWithView(Uri uri, View view) {
   }

   @Override
   public final void onOpenWithTag(Uri uri, String tag) {
      this.loadState = 3;
      String errorName;
      // A null tag is reported under a fixed generic error name.
      if (tag != null) {
         errorName = tag;
      } else {
         errorName = "IHybridContainerCallback Error";
      }

      this.reportResult(false, errorName);
      NetworkStateHolder.startObserving();
   }

   @Override
   public final void onClose(Uri uri) {
   }

   @Override
   public final void onCloseWithView(Uri uri, View view) {
   }

   @Override
   public final void navigate(String url) {
      if (this.loadState != 1 && this.loadState != 2) {
         int lastState = this.loadState;
         this.loadState = 1;
         this.loadStartTime = SystemClock.elapsedRealtime();
         // The URL is kept only for reporting; the page loaded is always pageSchema.
         this.loadUrl = url;
         // Only a start from failure state 3 counts as a retry. For example, fail, navigate, fail
         // again: the second failure reports retryCount 1.
         if (lastState == 3) {
            ++this.retryCount;
            this.retryLoad();
         } else {
            this.loadPage(this.pageSchema, null, this.loadCallback, this.loader, false);
         }

      }
   }

   /** A retry loads the same IM page again with the same callback and loader. */
   public final void retryLoad() {
      this.loadPage(this.pageSchema, null, this.loadCallback, this.loader, false);
   }

   public final void reportResult(boolean success, String errorMsg) {
      long startTime = this.loadStartTime;
      // The start time is cleared before reporting, so a second report for the same load is
      // skipped.
      this.loadStartTime = 0L;
      if (startTime != 0L) {
         long duration = SystemClock.elapsedRealtime() - startTime;
         String url = this.loadUrl;
         if (url == null) {
            url = "";
         }

         ImEventReporter.reportLoad(success, errorMsg, url, duration, this.retryCount);
      }

   }
}
