/*
 * Recycler adapter that shows one page of emoji strings as fixed-size, centered text cells built
 * in code rather than inflated. Every size is a design value passed through
 * ScreenAdapter.adaptWidth, so cells scale with screen width. CommentEmojiPagerAdapter sets items
 * and emojiPanelListener before it attaches the adapter. Each cell's click goes through a shared
 * dispatcher that holds this adapter.
 */
package app.feed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class CommentEmojiGridAdapter extends RecyclerView.Adapter {
  /**
   * Set by the pager adapter for each page; while it is null the adapter reports no items.
   */
  public List<String> items;
  public CommentInputListener emojiPanelListener;

  @Override
  public final int getItemCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    Context context = parent.getContext();
    TextView emojiTextView = new TextView(context);
    emojiTextView.setGravity(Gravity.CENTER_HORIZONTAL);

    // adaptWidth already gives pixels, so the size is applied with COMPLEX_UNIT_PX; a unit such as
    // sp would scale it a second time. The float result is truncated to int first.
    int textSize = (int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 49f);
    emojiTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) textSize);
    emojiTextView.setTextColor(Color.BLACK);

    // Each cell is a square of 80 design units, so every emoji takes the same grid slot whatever
    // the glyph's width.
    int height = (int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 80f);
    int width = (int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 80f);
    ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(width, height);

    // Margins and padding take scaled values in the argument order DeviceUtil expects; the
    // trailing true is passed unchanged.
    DeviceUtil.applyMargins(
        layoutParams, emojiTextView.getContext(),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 12f)),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 12f)),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 10f)),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 12f)),
        true
    );
    emojiTextView.setLayoutParams(layoutParams);
    DeviceUtil.applyPadding(
        emojiTextView,
        Integer.valueOf((int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 10f)),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(emojiTextView.getContext(), 10f)),
        0, 0, true
    );
    return new CommentEmojiViewHolder(emojiTextView);
  }

  @Override
  public final void onBindViewHolder(
      RecyclerView.ViewHolder holder, int position) {
    TextView emojiTextView = ((CommentEmojiViewHolder) holder).textView;
    // getItemCount returns 0 while items is null, so binding normally runs with a list; if it does
    // not, emojiCode stays null instead of throwing.
    String emojiCode = null;
    if (items != null) {
      emojiCode = items.get(position);
    }
    emojiTextView.setText(TextCache.convert(emojiCode));
    // A new dispatcher is set on every bind because recycled cells are rebound to other positions.
    emojiTextView.setOnClickListener(new SharedViewClickDispatcher(this, 46));
  }
}
