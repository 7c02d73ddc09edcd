/*
 * A pipeline step that accepts every response. A failed response is printed and reported to the
 * host's error callback, and it is shown in an exception dialog when the local test API has feed
 * crash turned on. A successful response is passed on with proceed().
 */
package app.feed;

import com.ss.android.ugc.aweme.local.test.LocalTestApi;

public final class ResponseErrorInterceptor implements FeedLayer {
   public BaseViewModel host;

   public ResponseErrorInterceptor(BaseViewModel host) {
      this.host = host;
   }

   @Override
   public final boolean shouldIntercept(PipelineStepContext context) {
      return true;
   }

   @Override
   public final void intercept(PipelineStepContext context) {
      FeedEvent response = (FeedEvent) context.getParam();
      if (!FeedStatusChecker.isSuccess(response)) {
         if(response.error != null) {
            response.error.printStackTrace();
         }

         DataLoadErrorCallback callback = this.host.errorCallback;
         if (callback != null) {
            callback.onError(response.error);
         }

         LocalTestApi testApi = (LocalTestApi) EmptyRegistryHolder.registry.getService(LocalTestApi.class, false);
         if (testApi.isTurnOnFeedCrash()) {
            testApi = (LocalTestApi) EmptyRegistryHolder.registry.getService(LocalTestApi.class, false);
            testApi.showExceptionDialog(response.error);
         }
      } else {
         // Only a success continues the chain, so later steps never see a failed response.
         context.proceed();
      }

   }
}
