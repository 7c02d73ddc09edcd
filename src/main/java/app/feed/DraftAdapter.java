/*
 * Feeds the draft list: one flat list holds section headers, music labels, spacers and draft rows,
 * and each item's type field picks both the layout and the holder. Binding reads the shared
 * editMode flag to open or close each row's swipe layout and to hide label titles. When a draft
 * row is removed, removeDraft also drops a label or header left without drafts. It then notifies
 * changeListener once no selectable item is left. The draft rows' cover, title and height come
 * from each item's DraftContext and checked flag.
 */
package app.feed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.draft.DraftContext;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public final class DraftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Called by removeDraft each time a removal leaves no selectable item, so it can fire more
     * than once; may stay null.
     */
    public NoDeletableDraftListener changeListener;

    /**
     * Read only while binding, so a change shows on rows only after they are bound again.
     */
    public boolean editMode;
    /**
     * Handed to each draft and label holder; the no-argument constructor leaves it null.
     */
    public final DraftActionListener actionHandler;

    /**
     * Order matters: binding a draft row looks at the item just above it, and removeDraft walks up
     * and down from a draft to find its header and label.
     */
    public List<DraftItem> items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public DraftAdapter() {
        // Builds an adapter whose holders get no action handler.
        this(null);
    }

    public DraftAdapter(DraftActionListener actionHandler) {
        this.actionHandler = actionHandler;
        this.items = new ArrayList<>();
    }

    public static TaskExecutor<DraftContext> loadDraft(DraftContext context) {
        // Deletes the draft with the creative id of the given context, files included. The
        // single and the batch delete buttons of the draft list both wait on this task.
        return CreativeToolServices.INSTANCE.getDraftManager().deleteDraft(context.creativeInfo.creationId, true);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // View type 1 is a label, 2 a spacer and 3 a section header; any other value falls through
        // to a draft row, the only holder besides the label that receives actionHandler.
        if (type != 1) {
            if (type != 2) {
                if (type != 3) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a1o, parent, false);
                    return new DraftItemViewHolder(view, this.actionHandler);
                } else {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a1r, parent, false);
                    return new SectionHeaderViewHolder(view);
                }
            } else {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a1p, parent, false);
                return new SpacerViewHolder(view);
            }
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a1q, parent, false);
            return new LabelViewHolder(view, this.actionHandler);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The holder chosen from this type decides the cast in onBindViewHolder. A header item
        // must therefore be a DraftIndexEvent, a label a MusicEditEvent and a draft row a
        // DraftItemEvent, or binding throws ClassCastException.
        return this.items.get(position).type;
    }

    private final boolean hasDeletableItem() {
        // Stops at the first selectable item; an empty list yields false.
        for (DraftItem l : this.items) {
            if (l.isSelectable()) {
                return true;
            }
        }
        return false;
    }

    public final void removeDraft(DraftItemEvent item) {
        // indexOf matches by equals, and an item not in the list leaves the adapter untouched.
        int index = this.items.indexOf(item);
        if (index == -1) {
            return;
        }
        int previous = index - 1;
        // Find the section header above the removed draft
        int headerIndex;
        // Ends at -1 when no header lies above the draft, which keeps sectionEmpty false.
        for (headerIndex = previous; headerIndex >= 0 && !(this.items.get(headerIndex) instanceof DraftIndexEvent); headerIndex--) {
        }
        // The header goes too when no other selectable item is left in its section
        boolean sectionEmpty = false;
        if (headerIndex >= 0) {
            sectionEmpty = true;
            // Walks down from the header and stops at the first other selectable item or at the
            // next type 3 row. Example: header at 0, the removed draft at 1 and a header at 2
            // leave sectionEmpty true.
            for (int i = headerIndex + 1; i < this.items.size(); i++) {
                DraftItem other = this.items.get(i);
                if (other.isSelectable() && i != index) {
                    sectionEmpty = false;
                    break;
                }
                if (other.type == 3) {
                    break;
                }
            }
        }
        // A label right above the draft is removed with it unless another draft follows the draft
        boolean removeLabel = this.items.get(index) instanceof DraftItemEvent && index != 0 && this.items.get(previous).type == 1;
        // A draft in the last position always takes its label with it; otherwise only a following
        // non-label draft keeps the label.
        if (removeLabel && index != this.items.size() - 1) {
            DraftItem next = this.items.get(index + 1);
            if (next.type != 1 && next instanceof DraftItemEvent) {
                removeLabel = false;
            }
        }
        if (removeLabel) {
            // The draft goes before the label: the label sits above it, so its index stays valid,
            // and the two adjacent rows are reported as one range.
            this.items.remove(index);
            this.items.remove(previous);
            notifyItemRangeRemoved(previous, 2);
        } else {
            this.items.remove(index);
            notifyItemRemoved(index);
        }
        if (sectionEmpty) {
            // The header lies above the removed draft, so removing rows below it leaves
            // headerIndex unchanged.
            this.items.remove(headerIndex);
            notifyItemRemoved(headerIndex);
        }
        // Checked after every removal, so the listener sees the list in its final state.
        if (!hasDeletableItem()) {
            NoDeletableDraftListener listener = this.changeListener;
            if (listener != null) {
                listener.execute();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SectionHeaderViewHolder) {
            SectionHeaderViewHolder headerView = (SectionHeaderViewHolder) holder;
            Object item = this.items.get(position);
            DraftIndexEvent index = (DraftIndexEvent) item;
            // The value goes to TextView.setText(int), which reads it as a string resource id; a
            // negative value skips the call and leaves the text the recycled holder already had.
            if (index.index >= 0) {
                headerView.headerText.setText(index.index);
            }
        } else if (holder instanceof LabelViewHolder) {
            LabelViewHolder labelView = (LabelViewHolder) holder;
            // INVISIBLE, unlike GONE, keeps the title's space, so the row does not change size
            // when edit mode toggles.
            labelView.hidden = this.editMode;
            Object item = this.items.get(position);
            MusicEditEvent musicInfo = (MusicEditEvent) item;
            if (labelView.hidden) {
                labelView.titleView.setVisibility(View.INVISIBLE);
            } else {
                labelView.titleView.setVisibility(View.VISIBLE);
            }
            labelView.subtitleView.setText(musicInfo.musicInfo.music.name);
            // A fresh listener on each bind ties the click to the item now shown, not to one the
            // recycled holder showed before.
            labelView.titleView.setOnClickListener(new SharedTwoTargetClickListener(labelView, musicInfo, 18));
        } else if (holder instanceof DraftItemViewHolder) {
            boolean isCompact;
            // A row is compact only when the row above is a checked DraftItemEvent, sits at
            // position 1 or lower, and this item's type is 0. Example: at position 1, i2 is 0, so
            // it is never compact even if item 0 is checked.
            int i2 = position - 1;
            if (i2 > 0) {
                Object last = this.items.get(i2);
                if (last instanceof DraftItemEvent) {
                    isCompact = ((DraftItemEvent) last).checked;
                } else {
                    isCompact = false;
                }
            } else {
                isCompact = false;
            }
            if (isCompact && this.items.get(position).type == 0) {
                isCompact = true;
            } else {
                isCompact = false;
            }
            DraftItemViewHolder itemView = (DraftItemViewHolder) holder;
            itemView.isCompact = isCompact;
            itemView.isSwiped = this.editMode;
            Object item = this.items.get(position);
            DraftItemEvent draftItem = (DraftItemEvent) item;
            itemView.draftItem = draftItem;
            if (itemView.isSwiped) {
                ScrollerLayout swipeLayout = itemView.swipeLayout;
                // The isOpened guard keeps repeated binds from scrolling again. The listener gets
                // the full distance and the new state, so the content margin shifts once per open.
                if (!swipeLayout.isOpened) {
                    swipeLayout.isOpened = true;
                    swipeLayout.scroller.startScroll(0, 0, -swipeLayout.scrollDistance, 0, 200);
                    if (swipeLayout.scrollListener != null) {
                        swipeLayout.scrollListener.onScrolled(swipeLayout.scrollDistance, swipeLayout.isOpened);
                    }
                }
                // Fades the overlay out over 200 ms while edit mode opens the row.
                ViewPropertyAnimator animator = itemView.overlay.animate();
                if (animator != null) {
                    ViewPropertyAnimator alpha = animator.alpha(0.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator duration = alpha.setDuration(200);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                }
            } else {
                ScrollerLayout swipeLayout = itemView.swipeLayout;
                // Reverses the opening scroll, from -scrollDistance back to 0 over 200 ms, only if
                // the row is open.
                if (swipeLayout.isOpened) {
                    swipeLayout.isOpened = false;
                    swipeLayout.scroller.startScroll(-swipeLayout.scrollDistance, 0, swipeLayout.scrollDistance, 0, 200);
                    if (swipeLayout.scrollListener != null) {
                        swipeLayout.scrollListener.onScrolled(swipeLayout.scrollDistance, swipeLayout.isOpened);
                    }
                }
                ViewPropertyAnimator animator = itemView.overlay.animate();
                if (animator != null) {
                    ViewPropertyAnimator alpha = animator.alpha(1.0f);
                    if (alpha != null) {
                        ViewPropertyAnimator duration = alpha.setDuration(200);
                        if (duration != null) {
                            duration.start();
                        }
                    }
                }
                // Leaving edit mode clears the row's delete selection, so the check box below
                // binds unchecked.
                itemView.draftItem.canDelete = false;
            }
            // The small icon shows whether the draft previews as a photo.
            if (draftItem.draftContext.previewInfo.isPhotoPreview()) {
                itemView.thumbnail.setImageResource(R.drawable.adi);
            } else {
                itemView.thumbnail.setImageResource(R.drawable.adj);
            }
            // The check box mirrors canDelete, which stays false for every row bound outside edit
            // mode.
            itemView.selectBox.setChecked(itemView.draftItem.canDelete);
            itemView.selectBox.setOnCheckedChangeListener(new CheckedChangeListener(itemView));
            itemView.coverImage.setTag(itemView.draftItem.draftContext.creativeInfo.creationId);
            // A placeholder goes in first and is replaced only when a bitmap could be read from
            // the cover media path through the content resolver. A null result or bitmap leaves
            // the placeholder.
            itemView.coverImage.setActualImageResource(R.drawable.ado);
            FrameInfo coverTask = ImageUtils.loadImageInfo(itemView.itemView.getContext().getContentResolver(), itemView.draftItem.draftContext.coverInfo.mediaPath);
            if (coverTask != null) {
                Bitmap bitmap = coverTask.bitmap;
                if (bitmap != null) {
                    itemView.coverImage.setImageBitmap(bitmap);
                }
            }
            String subtitle = itemView.draftItem.draftContext.publishTitleInfo.heading;
            // An empty heading hides titleText with GONE, so it takes no room.
            if (!TextUtils.isEmpty(subtitle)) {
                itemView.titleText.setVisibility(View.VISIBLE);
                itemView.titleText.setText(subtitle);
            } else {
                itemView.titleText.setVisibility(View.GONE);
            }
            String title = itemView.draftItem.draftContext.publishTitleInfo.title;
            // An empty title shows a fallback string in a second colour instead.
            if (!TextUtils.isEmpty(title)) {
                itemView.subtitleText.setText(title);
                itemView.subtitleText.setTextColor(itemView.subtitleText.getResources().getColor(R.color.p1));
            } else {
                itemView.subtitleText.setText(AppEnvironmentHolder.application.getResources().getString(R.string.d43));
                itemView.subtitleText.setTextColor(itemView.subtitleText.getResources().getColor(R.color.p7));
            }
            ViewGroup.LayoutParams cip = itemView.itemView.getLayoutParams();
            ViewGroup.LayoutParams spc = itemView.spacer.getLayoutParams();
            // Both values come from dp and are truncated to whole pixels. Example at density 3:
            // spacing 24 px and height 264 px; a compact row gets a 48 px spacer and a 288 px
            // height.
            int spacingValue = (int) DensityUtils.dpToPx(itemView.itemView.getContext(), 8.0f);
            int modifiedHeight = (int) DensityUtils.dpToPx(itemView.itemView.getContext(), 88.0f);
            if (itemView.isCompact) {
                spc.height = spacingValue * 2;
                modifiedHeight += spacingValue;
            } else {
                spc.height = spacingValue;
            }
            // The row height is written only for checked items; unchecked rows keep the height
            // their layout params already had.
            if (!draftItem.checked) {
                itemView.overlay.setVisibility(View.INVISIBLE);
            } else {
                itemView.overlay.setVisibility(View.VISIBLE);
                cip.height = modifiedHeight;
            }
            // The edited params are set back on the views so the new sizes take effect on the next
            // layout.
            itemView.spacer.setLayoutParams(spc);
            itemView.itemView.setLayoutParams(cip);
        }
    }
}
