/*
 * Holds the comment input panel status and the reply draft. Each is kept as a writable holder and
 * also exposed as the same object typed as read-only LiveData.
 */
package app.feed;

import androidx.lifecycle.LiveData;

public final class CommentInputViewModel {
   public final AnyThreadEventLiveData<CommentInputPanelStatus> statusData;
   public final LiveData<CommentInputPanelStatus> status;
   public final MainThreadValue<ReplyInfo> draftData;
   public final LiveData<ReplyInfo> draft;

   public CommentInputViewModel() {
      CommentInputPanelStatus initialStatus = CommentInputPanelStatus.DEFAULT;
      // The status starts at DEFAULT. statusData is the writer, and status is the view meant for
      // observers.
      this.statusData = new AnyThreadEventLiveData<>(initialStatus);
      this.status = this.statusData;
      ReplyInfo initialDraft = new ReplyInfo("");
      this.draftData = new MainThreadValue<>(initialDraft);
      this.draft = this.draftData;
   }

   public final CommentInputPanelStatus getStatus() {
      // Reads the stored value field directly rather than calling LiveData.getValue.
      return (CommentInputPanelStatus) this.statusData.value;
   }
}
