/*
 * Answers permission requests for image URLs by asking the image pipeline whether a URI is already
 * prefetched. The four-argument form checks the main URL, then each candidate in order, and
 * reports the first hit with its index, or a miss for the main URL. The five-argument form hands
 * the work to a task on the IO executor. Both start timing from elapsed realtime.
 */
package app.feed;

import android.net.Uri;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UrlPolicyChecker implements PermissionRequester {
   public final ImagePipeline policy;

   public UrlPolicyChecker() {
      ImagePipeline preloadManager = PreloadSingleton.getInstance().getImagePipeline();
      this.policy = preloadManager;
   }

   public static boolean checkUrlPolicy(ImagePipeline manager, Uri uri, String customPolicy) {
      ImageRequestBuilder builder = ImageRequestBuilder.of(uri);
      // customPolicy must be non-null; an empty string selects the default policy type.
      if(customPolicy.length() == 0) {
         builder.policyType = UrlPolicyType.DEFAULT;
      } else {
         builder.policyType = UrlPolicyType.CUSTOM;
         builder.setCustomPolicy(customPolicy);
      }

      return manager.isPrefetched(builder.build());
   }

   public final void requestPermission(String source, String url, String extra, List<String> candidates, Function1<? super PermissionGrantResult, Unit> callback) {
      long startTime = SystemClock.elapsedRealtime();
      PolicyResultCallback resultCallback = new PolicyResultCallback(startTime, callback, source);
      TaskExecutor.execute(new UriResolveTask(this, extra, url, resultCallback, candidates), ThreadPools.getIoExecutor(), null);
   }

   public final void requestPermission(String source, String url, List<String> candidates, Function1<? super PermissionGrantResult, Unit> callback) {
      long startTime = SystemClock.elapsedRealtime();
      PolicyResultCallback resultCallback = new PolicyResultCallback(startTime, callback, source);
      // A null URL is parsed as an empty string, not passed as null.
      if(this.policy.isPrefetched(Uri.parse(url == null ? "" : url))) {
         resultCallback.onResult(new PermissionGrantResult(url, true));
      } else {
         int index = 0;

         for(Iterator<String> iterator = candidates.iterator(); iterator.hasNext(); ++index) {
            Object next = iterator.next();
            // The index can only go negative after int overflow, which this guard turns into an
            // error.
            if(index < 0) {
               MutableListUtils.throwIndexOverflow();
            }

            String candidate = (String)next;
            if(this.policy.isPrefetched(Uri.parse(candidate == null ? "" : candidate))) {
               // The result carries the candidate's position, so a hit on the second candidate
               // reports index 1.
               resultCallback.onResult(new PermissionGrantResult(candidate, true, false, index));
               return;
            }
         }

         // With no hit at all, the main URL is reported as not granted.
         resultCallback.onResult(new PermissionGrantResult(url, false));
      }

   }
}
