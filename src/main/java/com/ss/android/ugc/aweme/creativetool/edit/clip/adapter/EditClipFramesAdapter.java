/*
 * Feeds a RecyclerView a horizontal strip of video frame thumbnails. setFrameCount sets the item
 * count and fills the frame list with one null slot per item. setFrameBitmap then fills one slot
 * and refreshes that cell, and onBindViewHolder sizes each cell and shows whatever its slot holds.
 * The constructor registers the adapter as a lifecycle observer of the host activity, so onDestroy
 * runs there, clears each slot and passes its bitmap to CoverUpdater.recycle.
 */
package com.ss.android.ugc.aweme.creativetool.edit.clip.adapter;

import androidx.lifecycle.LifecycleObserver;
import androidx.fragment.app.FragmentActivity;
import app.feed.CoverUpdater;
import app.feed.EditClipFrameViewHolder;
import android.widget.LinearLayout;
import app.feed.LifecycleEvent;
import app.feed.OnEvent;

import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class EditClipFramesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {
    /**
     * Item count reported to the RecyclerView; setFrameCount keeps it equal to the frame list
     * size.
     */
    public int frameCount;
    public int frameHeight;
    public int frameWidth;
    public FragmentActivity lifecycleOwner;
    /**
     * Divisor applied to totalWidth to get the full strip width, used only when sizing the last
     * cell.
     */
    public float ratio;
    public int totalWidth;
    /**
     * One slot per item, null until its bitmap arrives.
     */
    public List<Bitmap> frames;
    /** Binds the frames already in the list to the strip (ClipTrimView runs it when thumbnails load directly). */
    public final FramesLoader dataLoader = new FramesLoader();

    public EditClipFramesAdapter(FragmentActivity hostActivity, int totalWidth, int frameWidth, int frameHeight, float ratio) {
        super();
        
        this.lifecycleOwner = hostActivity;
        this.totalWidth = totalWidth;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.ratio = ratio;
        this.frames = new ArrayList();
        // Registration here is what makes the ON_DESTROY handler below run when the host activity
        // is destroyed.
        this.lifecycleOwner.getLifecycle().addObserver(this);
    }

    @Override
    public final int getItemCount() {
        return this.frameCount;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new EditClipFrameViewHolder(this, viewGroup);
    }

    public final void setFrameCount(int frameCount) {
        this.frameCount = frameCount;
        this.frames.clear();
        for (int i = 0; i < frameCount; i++) {
            this.frames.add(i, null);
        }
        this.notifyDataSetChanged();
    }

    public final void setFrameBitmap(int position, Bitmap bitmap) {
        // List.set throws IndexOutOfBoundsException for a position at or past the list size, so
        // setFrameCount must run before any frame is delivered.
        this.frames.set(position, bitmap);
        this.notifyItemChanged(position);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EditClipFrameViewHolder holder = (EditClipFrameViewHolder) viewHolder;
        ViewGroup.LayoutParams params = holder.coverImage.getLayoutParams();
        Objects.requireNonNull(params, "");
        // The cover image sits in a LinearLayout (layout a1s), so its params are LinearLayout ones.
        LinearLayout.LayoutParams recyclerParams = (LinearLayout.LayoutParams) params;
        recyclerParams.height = holder.adapter.frameHeight;
        if (position == holder.adapter.frameCount - 1) {
            // The last frame takes the remaining width of the whole strip
            int fullWidth = (int) (holder.adapter.totalWidth / holder.adapter.ratio);
            // Example: totalWidth 1000, ratio 1.25, frameCount 5, frameWidth 180 gives a full
            // width of 800, an offset of 720 and a last cell 80 wide; the int cast truncates any
            // fraction.
            int offset = (holder.adapter.frameCount - 1) * holder.adapter.frameWidth;
            recyclerParams.width = fullWidth - offset;
        } else {
            recyclerParams.width = holder.adapter.frameWidth;
        }
        holder.coverImage.setLayoutParams(recyclerParams);
        // The guard covers a frameCount set directly on the public field without resizing the
        // list; a null slot clears the image.
        if (position < holder.adapter.frames.size()) {
            Bitmap bitmap = holder.adapter.frames.get(position);
            holder.coverImage.setImageBitmap(bitmap);
        }
        // The background colour is what shows in a slot whose bitmap has not arrived yet.
        holder.coverImage.setBackgroundColor(holder.adapter.lifecycleOwner.getResources().getColor(R.color.n3));
    }

    /**
     * Loads the strip from the adapter's own frame list: every slot is bound again, so frames that
     * arrived through setFrameBitmap show and empty slots stay blank. It decodes nothing.
     */
    public final class FramesLoader {
        public final void load() {
            EditClipFramesAdapter.this.notifyDataSetChanged();
        }
    }

    @OnEvent(value = LifecycleEvent.ON_DESTROY)
    public final void onDestroy() {
        int count = this.frameCount;
        for (int i = 0; i < count; i++) {
            if (i < this.frames.size()) {
                Bitmap bitmap = this.frames.get(i);
                // The slot is nulled before recycling so a later bind cannot show a recycled
                // bitmap.
                this.frames.set(i, null);
                CoverUpdater.recycle(bitmap);
            }
        }
    }
}
