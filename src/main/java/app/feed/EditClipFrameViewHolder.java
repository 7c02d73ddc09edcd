/*
 * Holds one thumbnail cell of the clip frames list, inflating R.layout.a1s and keeping its
 * R.id.c7r ImageView and the owning adapter.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.edit.clip.adapter.EditClipFramesAdapter;
import com.zhiliaoapp.musically.tg.R;

public final class EditClipFrameViewHolder extends RecyclerView.ViewHolder {

    public final EditClipFramesAdapter adapter;
    public final ImageView coverImage;

    public EditClipFrameViewHolder(EditClipFramesAdapter adapter, ViewGroup viewGroup) {
        // Inflates against the parent to get layout params but does not attach, because
        // RecyclerView adds item views itself.
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a1s, viewGroup, false));
        this.adapter = adapter;
        this.coverImage = (ImageView) itemView.findViewById(R.id.c7r);
    }
}
