/*
 * Records recent request outcomes for a configured set of hosts and reports them to a listener; it
 * never rewrites URLs. The constructor reads target hosts, failure status codes and a default-host
 * flag from JSON, and gives each host a queue that starts with one success. Each finished request
 * is classified as a success or a failure and appended to the queue of the host that matches the
 * request URL. When a listener is set, it is told the outcome first.
 */
package app.feed;

import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.frameworks.baselib.network.http.ok3.impl.urldispatcher.URLRequest;

import java.util.Deque;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class HostStatusStrategy extends RouteStrategy {
   /**
    * Status codes counted as failures even when positive; filled from error_code, with -1 entries
    * dropped.
    */
   public final ConcurrentSkipListSet<Integer> errorCodes = new ConcurrentSkipListSet<>();
   /**
    * Starts true; use_default_host sets it to true only for 1, to false for any other value except
    * -1, and leaves it unchanged when absent.
    */
   public AtomicBoolean useDefaultHost = new AtomicBoolean(true);
   /**
    * Outcome history per host name; only hosts listed at construction get a queue, so requests to
    * any other host are not recorded.
    */
   public ConcurrentMap<String, LinkedBlockingDeque<HostRequestOutcome>> hostQueues = new ConcurrentHashMap<>();
   /**
    * While null, outcomes are only queued and nothing is reported.
    */
   public RouteResultListener listener = null;

   public HostStatusStrategy(int type, JSONObject configJson) {
      super(type);
      JSONArray targets = configJson.optJSONArray("target_hosts");
      if (targets != null) {
         for(int i = 0; i < targets.length(); ++i) {
            String targetHost = targets.optString(i);
            if (!TextUtils.isEmpty(targetHost)) {
               LinkedBlockingDeque<HostRequestOutcome> statusQueue = new LinkedBlockingDeque<>();
               statusQueue.offer(HostRequestOutcome.REQUEST_END_WITH_SUCCESS);
               this.hostQueues.put(targetHost, statusQueue);
            }
         }
      }

      JSONArray errors = configJson.optJSONArray("error_code");
      if (errors != null) {
         for(int i = 0; i < errors.length(); ++i) {
            // Because optInt falls back to -1, non-numeric entries and a literal -1 are both
            // skipped.
            int value = errors.optInt(i, -1);
            if (value != -1) {
               this.errorCodes.add(value);
            }
         }
      }

      int useDefault = configJson.optInt("use_default_host", -1);
      if (useDefault != -1) {
         this.useDefaultHost.set(useDefault == 1);
      }

   }

   /**
    * Always null, so this strategy never supplies a rewritten URL.
    */
   @Override
   public String resolveUrl(Uri originalUri, RouteSummary event) {
      return null;
   }

   @Override
   public final void onRequest(URLRequest urlRequest) {
   }

   /**
    * Scans every host entry and updates the one whose key equals the URL's host; a URL with no
    * host, or with an unlisted host, leaves all queues unchanged.
    */
   @Override
   public void onRequestEnd(String url, int statusCode) {
      Uri urlStrGot = Uri.parse(url);
      Iterator<Map.Entry<String, LinkedBlockingDeque<HostRequestOutcome>>> iterator = this.hostQueues.entrySet().iterator();

      while(true) {
         Map.Entry<String, LinkedBlockingDeque<HostRequestOutcome>> entry;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            entry = iterator.next();
         } while(urlStrGot.getHost() == null || !entry.getKey().equals(urlStrGot.getHost()));

         HostRequestOutcome result;
         // Non-positive codes are failures; a positive code is a success unless it is listed in
         // errorCodes. For example, with error_code [502], 502 becomes a failure while 200 stays a
         // success.
         if (statusCode > 0) {
            result = HostRequestOutcome.REQUEST_END_WITH_SUCCESS;
         } else {
            result = HostRequestOutcome.REQUEST_END_WITH_FAILURE;
         }

         if (this.errorCodes.contains(statusCode)) {
            result = HostRequestOutcome.REQUEST_END_WITH_FAILURE;
         }

         Deque<HostRequestOutcome> queue = entry.getValue();
         String host = entry.getKey();
         // Drops the oldest entry before appending, so a queue holds at most 51 outcomes: at 51 it
         // is trimmed to 50, and the append brings it back to 51.
         if (queue.size() > 50) {
            queue.pollFirst();
         }

         // With a listener, a success wipes the host's history first, leaving only that success
         // after the append; without a listener, the history is kept and nothing is reported.
         if (this.listener != null) {
            if (result == HostRequestOutcome.REQUEST_END_WITH_SUCCESS) {
               queue.clear();
            }

            this.listener.onResult(host, result);
         }

         queue.offerLast(result);
      }
   }

   @Override
   public final boolean isUsable() {
      return true;
   }
}
