/*
 * Has the same behaviour as LoginCompleteCallback. Whatever result arrives, onResult starts
 * GoogleSignInFlow again with the stored activity and ApiClient. The result's content is never
 * examined.
 */
package com.ss.android.ugc.aweme.mini_lobby.google;

import androidx.fragment.app.FragmentActivity;
import app.feed.ApiClient;
import common.GoogleSignInFlow;
import app.feed.HasStatus;
import app.feed.PendingResultCallback;

public final class LoginCompleteCallbackAlt implements PendingResultCallback<HasStatus> {
   public final FragmentActivity activity;
   public final ApiClient client;
   public final GoogleSignInFlow flow;

   public LoginCompleteCallbackAlt(GoogleSignInFlow flow, FragmentActivity activity, ApiClient apiClient) {
      this.flow = flow;
      this.activity = activity;
      this.client = apiClient;
   }

   @Override
   public final void onResult(HasStatus result) {
      GoogleSignInFlow.start(this.activity, this.client);
   }
}
