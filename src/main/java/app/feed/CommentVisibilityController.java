/*
 * Keeps the comment input in step with the panel's visibility and rechecks comment permission when
 * the panel appears.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;

/** Callbacks for onShown / onHidden events of comment panel. */
public final class CommentVisibilityController implements ForegroundListener {
  public CommentPanelFragment viewHolder;

  public CommentVisibilityController(CommentPanelFragment holder) {
    viewHolder = holder;
  }

  @Override
  public final void onShown() {
    Aweme aweme = null;
    // Permission is checked only when an Aweme is loaded; the input is shown either way.
    if ((aweme = viewHolder.currentAweme) != null) {
      viewHolder.commentDataManager.checkCommentPermission(aweme);
    }
    viewHolder.commentEditor.inputBar.setVisibility(View.VISIBLE);
    viewHolder.commentEditor.contentView.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onHidden() {
    // GONE rather than INVISIBLE, so the hidden input takes no layout space.
    viewHolder.commentEditor.inputBar.setVisibility(View.GONE);
    viewHolder.commentEditor.contentView.setVisibility(View.GONE);
  }
}
