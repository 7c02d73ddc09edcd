/*
 * Returns the MLCommonService set in MLServiceHolder, or the shared default when none is set.
 */
package app.feed;

import com.ss.android.ugc.aweme.clientai.api.MLCommonService;

public final class MLServiceProvider {
   /**
    * The byte argument is ignored.
    */
   public MLServiceProvider(byte unused) {
   }

   public static MLCommonService getMLService() {
      MLCommonService service = MLServiceHolder.service;
      return service == null ? DefaultMLServiceHolder.defaultService : service;
   }
}
