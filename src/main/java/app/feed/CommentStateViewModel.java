/*
 * Holds the comment page status, starting at CommentPageStatus.DEFAULT, as a writable holder plus
 * a read-only LiveData view of it.
 */
package app.feed;

import androidx.lifecycle.LiveData;

public final class CommentStateViewModel {
   public final MainThreadValue<CommentPageStatus> stateData;
   public final LiveData<CommentPageStatus> state;

   public CommentStateViewModel() {
      CommentPageStatus initial = CommentPageStatus.DEFAULT;
      this.stateData = new MainThreadValue<>(initial);
      this.state = this.stateData;
   }

   public final CommentPageStatus getState() {
      // Reads through getLatestValue rather than a direct field read.
      return (CommentPageStatus) this.stateData.getLatestValue();
   }
}
