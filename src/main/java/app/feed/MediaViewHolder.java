package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Holder that keeps a cover image and a badge view, looked up once in the constructor so binding
 * needs no further lookups.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public final RemoteImageView coverImage;
    public final View badge;
    
    public MediaViewHolder(View itemView) {
        super(itemView);
        coverImage = (RemoteImageView) itemView.findViewById(R.id.c4c);
        badge = itemView.findViewById(R.id.cob);
    }
}
