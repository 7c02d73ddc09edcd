/*
 * A passport request callback that forwards a successful response unchanged to the given function.
 * Errors and failures are reported through LoginErrorReporter with the fragment's event type and
 * scene.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

public final class PassportErrorReportingCallback extends CodeCallbackBase {
   public Function1 callback;
   public BaseAccountFragment fragment;

   public PassportErrorReportingCallback(Function1 callback, BaseAccountFragment fragment) {
      super();
      this.callback = callback;
      this.fragment = fragment;
   }

   @Override
   public final void onError(ApiResponse response, int code) {
      BaseAccountFragment fragment = this.fragment;
      int errorCode;
      String message;
      // A missing response is reported with code -10000 and an empty message, and a null message
      // becomes "". For example, onError(null, 3) reports (-10000, "") with no data.
      if(response != null) {
         errorCode = response.errorCode;
         message = response.errorMessage;
         if(message == null) {
            message = "";
         }
      } else {
         message = "";
         errorCode = -10000;
      }

      CacheKey eventType = this.fragment.getEventType();
      AccountFlowPage scene = this.fragment.getScene();
      JSONObject data;
      JSONObject raw;
      // Only the "data" object of the raw JSON is passed on. It is null when there is no response,
      // no raw JSON, or no object under that key.
      if(response != null && (raw = response.rawJson) != null) {
         data = raw.optJSONObject("data");
      } else {
         data = null;
      }

      LoginErrorReporter.reportError(fragment, errorCode, message, eventType, scene, data);
   }

   @Override
   public final void onFailure(ApiResponse response, String error) {
      // Unlike onError, this path reads the response's fields directly and passes the message as
      // it is.
      LoginErrorReporter.reportError(this.fragment, response.errorCode, response.errorMessage, this.fragment.getEventType(), this.fragment.getScene(), null);
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      this.callback.invoke(response);
   }
}
