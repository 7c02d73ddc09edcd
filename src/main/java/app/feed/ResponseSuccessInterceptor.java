/*
 * A pipeline step that accepts every response. On success it tells the host's error callback that
 * loading completed. It never calls proceed(), so the chain ends here.
 */
package app.feed;

public final class ResponseSuccessInterceptor implements FeedLayer {
   public BaseViewModel host;

   public ResponseSuccessInterceptor(BaseViewModel host) {
      this.host = host;
   }

   @Override
   public final boolean shouldIntercept(PipelineStepContext context) {
      return true;
   }

   @Override
   public final void intercept(PipelineStepContext context) {
      FeedEvent response = (FeedEvent) context.getParam();
      if (FeedStatusChecker.isSuccess(response)) {
         DataLoadErrorCallback callback = this.host.errorCallback;
         if (callback != null) {
            callback.onComplete();
         }
      }

   }
}
