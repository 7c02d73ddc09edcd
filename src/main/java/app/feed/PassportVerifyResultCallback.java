/*
 * A passport verification callback. An error or a failure is reported to LoginErrorReporter with
 * the fragment's event type and scene, and then a false status is sent through LoginEventSender. A
 * success forwards the response to the function first and reports a true status afterwards.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class PassportVerifyResultCallback extends CodeCallbackBase {
   public Function1 callback;
   public BaseAccountFragment fragment;

   public PassportVerifyResultCallback(Function1 callback, BaseAccountFragment fragment) {
      super();
      this.callback = callback;
      this.fragment = fragment;
   }

   @Override
   public final void onError(ApiResponse response, int code) {
      BaseAccountFragment fragment = this.fragment;
      String message;
      if(response != null) {
         message = response.errorMessage;
         if(message == null) {
            message = "";
         }
      } else {
         message = "";
      }

      // The code reported here is the callback's argument, not response.errorCode, and the message
      // is never null.
      LoginErrorReporter.reportError(fragment, code, message, this.fragment.getEventType(), this.fragment.getScene(), null);
      LoginEventSender.reportStatus(false, this.fragment);
   }

   @Override
   public final void onFailure(ApiResponse response, String error) {
      BaseAccountFragment fragment = this.fragment;
      int code = response.errorCode;
      String message = response.errorMessage;
      LoginErrorReporter.reportError(fragment, code, message == null ? "" : message, this.fragment.getEventType(), this.fragment.getScene(), null);
      LoginEventSender.reportStatus(false, this.fragment);
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      // The function runs before the success status is reported, so an exception it throws skips
      // the report.
      this.callback.invoke(response);
      LoginEventSender.reportStatus(true, this.fragment);
   }
}
