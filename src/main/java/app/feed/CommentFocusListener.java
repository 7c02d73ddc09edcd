/*
 * Reacts when the comment input gains focus while the panel status is visible but not yet focused.
 * It then submits a task for the current Aweme to the app-log executor and queries the feed panel
 * controller registered for the context.
 */
package app.feed;

import Y.ACallableS2S0200000_1;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentFocusListener implements View.OnFocusChangeListener {
   public CommentInputPresenter host;

   public CommentFocusListener(CommentInputPresenter host) {
      this.host = host;
   }

   @Override
   public final void onFocusChange(View view, boolean hasFocus) {
      if (hasFocus) {
         CommentInputPanelStatus status = this.host.host.viewModel.getStatus();
         if (status.visible && !status.focused) {
            Context context = this.host.host.context;
            Aweme aweme = CommentHelper.getCurrentAweme(context);
            // The task runs on AppLogEventTracker's executor rather than on the thread that
            // delivers the focus change.
            TaskExecutor.call(new ACallableS2S0200000_1(context, aweme, 4), AppLogEventTracker.getExecutor(), null);

            CommentPanelController controller = CommentPanelRegistry.getFeedController(this.host.host.context);
            if (controller != null) {
               // The result of isShown is discarded.
               controller.isShown();
            }
         }
      }

   }
}
