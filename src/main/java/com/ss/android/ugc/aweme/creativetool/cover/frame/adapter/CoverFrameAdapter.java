/*
 * Shows seven evenly spaced video frames as fixed-size image items. The constructor registers the
 * adapter as a lifecycle observer, computes seven positions and asks the editor to extract frames
 * at the configured size. Each frame arrives through CoverFrameAdapterListener, which stores it in
 * frameBitmaps and refreshes that item. onDestroy, marked for the ON_DESTROY lifecycle event,
 * releases the editor and recycles the stored bitmaps.
 */
package com.ss.android.ugc.aweme.creativetool.cover.frame.adapter;

import androidx.lifecycle.LifecycleObserver;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.CoverUpdater;
import app.feed.ImageViewHolder;
import app.feed.LifecycleEvent;
import androidx.lifecycle.LifecycleOwner;
import app.feed.OnEvent;

import com.ss.android.ugc.aweme.creativetool.integration.editor.ICreativePreviewEditor;
import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

public final class CoverFrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LifecycleObserver {
    public final LifecycleOwner owner;
    public final ICreativePreviewEditor editor;
    public SparseArray<Bitmap> frameBitmaps;
    public int frameWidth;
    public int frameHeight;
    public int rangeWidth;
    public int startOffset;

    @Override
    public final int getItemCount() {
        // Fixed at seven to match the seven positions requested in the constructor.
        return 7;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // SparseArray.get returns null for a frame not yet delivered, which leaves the item blank
        // until notifyItemChanged rebinds it.
        View itemView = holder.itemView;
        Objects.requireNonNull(itemView, "");
        ((ImageView) itemView).setImageBitmap(this.frameBitmaps.get(position));
    }

    @OnEvent(value = LifecycleEvent.ON_DESTROY)
    public final void onDestroy() {
        this.editor.release();
        int index = 0;
        // Covers indices 0 through 6; each slot is emptied before its bitmap is recycled, so a
        // later bind cannot hand a recycled bitmap to an ImageView.
        do {
            Bitmap bitmap = this.frameBitmaps.get(index);
            this.frameBitmaps.put(index, null);
            CoverUpdater.recycle(bitmap);
        } while (++index < 7);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View inflate = LayoutInflater.from(group.getContext()).inflate(R.layout.a1m, group, false);
        Objects.requireNonNull(inflate, "");
        ImageView imageView = (ImageView) inflate;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Every item takes the frame size given to the constructor, not the layout's own size.
        layoutParams.height = this.frameHeight;
        layoutParams.width = this.frameWidth;
        imageView.setLayoutParams(layoutParams);
        return new ImageViewHolder(imageView);
    }

    public CoverFrameAdapter(LifecycleOwner lifecycleOwner, ICreativePreviewEditor iCreativePreviewEditor, int frameWidth, int frameHeight, int rangeWidth, int startOffset) {
        this.owner = lifecycleOwner;
        this.editor = iCreativePreviewEditor;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.rangeWidth = rangeWidth;
        this.startOffset = startOffset;
        this.frameBitmaps = new SparseArray<>(7);
        lifecycleOwner.getLifecycle().addObserver(this);
        int[] positions = new int[7];
        int range = this.rangeWidth;
        // Integer division over rangeWidth, or over the editor's full duration when rangeWidth is
        // not positive. Example: rangeWidth 7000 and startOffset -50 give step 1000, offset 0 and
        // positions 0, 1000, through 6000.
        int duration = (range > 0 ? range : iCreativePreviewEditor.getDuration()) / 7;
        int offset = this.startOffset;
        int index = 0;
        if (offset <= 0) {
            offset = 0;
        }
        // Seven evenly spaced frame positions, starting at the offset.
        do {
            positions[index] = index * duration + offset;
        } while (++index < 7);
        this.editor.extractFrames(positions, this.frameWidth, this.frameHeight, new CoverFrameAdapterListener(this));
    }
}
