/*
 * Handles the answer to a password change. The function is called only for a response whose
 * success flag is set. Any other answer is reported to LoginErrorReporter, with "no data" standing
 * in for a missing response or message.
 */
package app.feed;

import kotlin.jvm.functions.Function1;

public final class PasswordChangeCallback extends ChangePasswordCallbackBase {
   public Function1 callback;
   public BaseAccountFragment fragment;

   public PasswordChangeCallback(Function1 callback, BaseAccountFragment fragment) {
      super();
      this.callback = callback;
      this.fragment = fragment;
   }

   @Override
   public final void onError(ApiResponse response, int code) {
      if(response == null) {
         BaseAccountFragment fragment = this.fragment;
         // A null response is reported as code -1 with the message "no data".
         LoginErrorReporter.reportError(fragment, -1, "no data", fragment.getEventType(), this.fragment.getScene(), null);
         return;
      }

      // The whole raw JSON goes along as report data, rather than only its "data" object.
      LoginErrorReporter.reportError(this.fragment, code, response.errorMessage, this.fragment.getEventType(), this.fragment.getScene(), response.rawJson);
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      // A non-null response can still arrive here without success set; it is then reported as an
      // error instead of being forwarded.
      if(response != null && response.success) {
         this.callback.invoke(response);
         return;
      }

      BaseAccountFragment fragment = this.fragment;
      int code;
      String message;
      if(response != null) {
         code = response.errorCode;
         message = response.errorMessage;
         if(message == null) {
            message = "no data";
         }
      } else {
         code = -1;
         message = "no data";
      }

      // Unlike onError, this report always uses SET_OR_RESET_PASSWORD and the CHANGE_PASSWORD
      // page, whatever the fragment's scene. For example, a response with success false, errorCode
      // 5 and a null message reports (5, "no data").
      LoginErrorReporter.reportError(fragment, code, message, CacheKey.SET_OR_RESET_PASSWORD, AccountFlowPage.CHANGE_PASSWORD, null);
   }
}
