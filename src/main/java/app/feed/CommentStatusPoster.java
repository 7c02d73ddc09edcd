/*
 * Posts comment operation results to the main thread. A runnable receives this poster, which holds
 * the activity-scoped CommentEventViewModel, together with the success flag and code.
 */
package app.feed;

import androidx.fragment.app.FragmentActivity;
import Y.ARunnableS0S0111000_1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class CommentStatusPoster {
   public final CommentEventViewModel viewModel;

   public CommentStatusPoster(Context context) {
      // The context must be a FragmentActivity, or this cast throws.
      this.viewModel = ViewModelLookup.of((FragmentActivity) context, null)
            .get(CommentEventViewModel.class);
   }

   public final void postStatus(boolean success, int code) {
      (new Handler(Looper.getMainLooper()))
            .post(new ARunnableS0S0111000_1(this, success, code, 0));
   }
}
