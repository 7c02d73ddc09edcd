/*
 * Dialog callbacks that set the current Aweme's private status, to 0 on confirm and 1 on cancel,
 * then recheck comment permission. Without a current Aweme they do nothing.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class CommentPrivacyController implements CommentDialogCallback {
  public CommentPanelFragment viewHolder;

  public CommentPrivacyController(CommentPanelFragment holder) {
    viewHolder = holder;
  }

  @Override
  public final void onConfirm() {
    Aweme aweme = viewHolder.currentAweme;
    if (aweme != null) {
      // The status is written first so that the permission check sees the new value.
      aweme.status.privateStatus = 0;
      viewHolder.commentDataManager.checkCommentPermission(aweme);
    }
  }

  @Override
  public final void onCancel() {
    Aweme aweme = viewHolder.currentAweme;
    if (aweme != null) {
      aweme.status.privateStatus = 1;
      viewHolder.commentDataManager.checkCommentPermission(aweme);
    }
  }
}
