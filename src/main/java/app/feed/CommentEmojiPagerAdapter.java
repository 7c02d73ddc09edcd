/*
 * Pager adapter that splits the filtered system emoji list into pages of at most 20 and shows each
 * page as a 7-column grid. The constructor builds all pages once. instantiateItem then creates a
 * LazyViewHolder per page, gives its CommentEmojiGridAdapter the page list and the panel listener,
 * and returns the page view itself as the page key. emojiPanelListener must be set before pages
 * are instantiated, because it is copied into each grid adapter when the page is created.
 */
package app.feed;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public final class CommentEmojiPagerAdapter extends PagerAdapter {
  public CommentInputListener emojiPanelListener;

  public final List<List<String>> pages = new ArrayList<List<String>>();

  public CommentEmojiPagerAdapter() {
    // The index moves on only when the current page reaches 20, so pages fill in order. Example:
    // 45 usable emoji give pages of 20, 20 and 5, and getCount returns 3. No usable emoji give no
    // pages at all.
    int currentPageIndex = 0;
    for (EmojiInfo emojiInfo : SystemEmojiManager.INSTANCE.getEmojisFiltered(2, EmojiTextProcessor.enabled)) {
      CharSequence emojiText = emojiInfo.getPreviewOrFirstEmoji();
      // Null or empty previews are skipped and do not count toward a page.
      if (emojiText != null) {
        if (emojiText.length() == 0) {
          continue;
        }
        // Get or create page for emoji
        List page = CollectionReadUtils.getOrNull(pages, currentPageIndex);
        if (page == null) {
          page = new ArrayList<String>();
          // A new page is needed only right after the index has moved on, so currentPageIndex
          // equals pages.size() here and the insert appends.
          pages.add(currentPageIndex, page);
        }
        // Add the emoji to the current page
        page.add(emojiText);
        // If the current page is full (20 emojis), use a new one
        if (page.size() >= 20) {
          currentPageIndex += 1;
        }
      }
    }
  }

  @Override
  public final Object instantiateItem(ViewGroup container, int position) {
    LazyViewHolder holder = new LazyViewHolder(container);
    holder.getView().findViewById(R.id.bv4).setOnClickListener(new SharedViewClickDispatcher(this, 47));
    // The listener goes onto the grid adapter before its items are bound, so every cell click can
    // reach it.
    holder.getPresenter().emojiPanelListener = emojiPanelListener;
    List<String> page = pages.get(position);
    CommentEmojiGridAdapter adapter = holder.getPresenter();
    adapter.items = page;
    adapter.notifyDataSetChanged();

    RecyclerView recyclerView = (RecyclerView) holder.getView().findViewById(R.id.byt);
    recyclerView.getContext();
    // Seven vertical columns lay out a full page of 20 in three rows of 7, 7 and 6.
    recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 7, 1, false));
    recyclerView.setAdapter(holder.getPresenter());

    View closeButton = holder.getView().findViewById(R.id.bv4);
    // The bv4 view is raised by 50 scaled units and placed as a 54-unit square at the bottom end
    // of the page.
    closeButton.setTranslationY(-(int) ScreenAdapter.adaptWidth(closeButton.getContext(), 50f));
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        (int) ScreenAdapter.adaptWidth(closeButton.getContext(), 54f),
        (int) ScreenAdapter.adaptWidth(closeButton.getContext(), 54f));
    layoutParams.gravity = GravityCompat.END | Gravity.BOTTOM;
    DeviceUtil.applyMargins(
        layoutParams, closeButton.getContext(),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(closeButton.getContext(), 24f)),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(closeButton.getContext(), 20f)),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(closeButton.getContext(), 24f)),
        Integer.valueOf((int) ScreenAdapter.adaptWidth(closeButton.getContext(), 20f)),
        true
    );
    closeButton.setLayoutParams(layoutParams);

    View holderView = holder.getView();
    container.addView(holderView);
    // Returning the view as the key lets isViewFromObject compare by identity and lets destroyItem
    // cast the key back to a View to remove it.
    return holderView;
  }

  @Override
  public final void destroyItem(ViewGroup container, int position,
      Object object) {
    container.removeView((View) object);
  }

  @Override
  public final boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  @Override
  public final int getCount() {
    return pages.size();
  }
}
