/*
 * Handles the answer to an email password reset. An error is reported to LoginErrorReporter under
 * SET_OR_RESET_PASSWORD with the fragment's scene, and a failed selection event and a failed
 * aweme-show event are sent with the response's error code. A failure only goes to
 * LoginErrorReporter. A success records the selection, hands a LoginTrackTask for the returned
 * user to the app-log executor, calls waitForLogin(false) and completes sign-up with that user.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class EmailResetCallback extends ResetPasswordCallbackBase {
   public BaseAccountFragment fragment;
   public Aweme aweme;

   public EmailResetCallback(BaseAccountFragment fragment, Aweme aweme) {
      super();
      this.fragment = fragment;
      this.aweme = aweme;
   }

   @Override
   public final void onError(ApiResponse response, int code) {
      // The report uses the callback's code argument, while the two events below use
      // response.errorCode. The two can differ.
      LoginErrorReporter.reportError(this.fragment, code, response.errorMessage, CacheKey.SET_OR_RESET_PASSWORD, this.fragment.getScene(), null);
      LoginEventSender.reportSelection(false, "email", "reset_password", this.fragment.getSubtitle(), response.errorCode);
      LoginEventSender.reportAwemeShow(this.aweme, false, response.errorCode, "email", this.fragment, false);
   }

   @Override
   public final void onFailure(ApiResponse response, String message) {
      LoginErrorReporter.reportError(this.fragment, response.errorCode, response.errorMessage, CacheKey.SET_OR_RESET_PASSWORD, this.fragment.getScene(), null);
   }

   @Override
   public final void onSuccess(ApiResponse response) {
      // The response must be an AccountUserApiResult, otherwise this cast throws.
      AccountUserApiResult result = (AccountUserApiResult)response;
      LoginEventSender.reportSelection(true, "email", "reset_password", this.fragment.getSubtitle(), 0);
      Aweme aweme = this.aweme;
      BaseAccountFragment fragment = this.fragment;
      ItemInfo user = result.item;
      // The tracking task goes to an executor rather than running inline, so it may still be
      // pending when completeSignUp runs below.
      FunctionTaskExecutors.submitAsync(AppLogEventTracker.getExecutor(), new LoginTrackTask(aweme, fragment, false, user, "email", false));
      AccountServiceDelegate.instance.waitForLogin(false);
      BaseAccountFragment current = this.fragment;
      current.getScene();
      LoginErrorReporter.completeSignUp(current, result.item);
   }
}
