/*
 * Long-pressing a comment opens its report dialog through the view holder.
 */
package app.feed;

import android.view.View;

public final class PanelLongClickListener implements View.OnLongClickListener {
    public CommentViewHolder viewHolder;

    public PanelLongClickListener(CommentViewHolder commentViewHolder) {
        this.viewHolder = commentViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        // The returned value tells Android whether the long click was consumed.
        return this.viewHolder.showReportDialog();
    }
}
