/*
 * Turns a finished pending result into an AuthResult on a shared view model. The result is cast to
 * a Status. Its success flag is copied into a result for provider "google" with action type 2, the
 * logout code in the lobby activity's numbering. That value is then set on the view model.
 */
package com.ss.android.ugc.aweme.mini_lobby.google;

import common.AuthResultBuilder;
import app.feed.AuthResultViewModel;
import app.feed.HasStatus;
import app.feed.ObservableViewModel;
import app.feed.PendingResultCallback;

import com.google.android.gms.common.api.Status;

public final class GoogleStatusResultCallback implements PendingResultCallback<HasStatus> {
   public final AuthResultViewModel viewModel;

   public GoogleStatusResultCallback(AuthResultViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onResult(HasStatus result) {
      ObservableViewModel target = this.viewModel;
      Status status = (Status)result;
      AuthResultBuilder builder = new AuthResultBuilder("google", 2);
      builder.success = status.isSuccess();
      target.setValue(builder.build());
   }
}
