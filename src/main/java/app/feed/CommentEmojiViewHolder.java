/*
 * View holder that keeps the emoji cell's TextView typed, so binding can read it without a lookup
 * or a cast.
 */
package app.feed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CommentEmojiViewHolder extends RecyclerView.ViewHolder {
  public final TextView textView;

  public CommentEmojiViewHolder(TextView itemView) {
    super(itemView);
    this.textView = itemView;
  }
}
