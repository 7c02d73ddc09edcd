/*
 * Holds the views of one draft row. Its fields are looked up once here, and DraftAdapter writes
 * draftItem, isCompact and isSwiped on each bind. The swipe layout reports each open or close to a
 * SwipeMarginListener, which shifts contentLayout's margin. Click and long-click listeners on the
 * whole row receive this holder, so they act on whichever draft was bound last.
 */
package app.feed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class DraftItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Replaced on every bind; listeners built with this holder read it when they fire.
     */
    public DraftItemEvent draftItem;
    public final DraftActionListener actionHandler;

    public LinearLayout contentLayout;
    public RemoteImageView coverImage;
    public CheckBox selectBox;
    public Space spacer;
    public ImageView thumbnail;
    public TuxTextView titleText;
    public TuxTextView subtitleText;
    public long stableId;

    public View overlay;
    public ScrollerLayout swipeLayout;

    /**
     * Set by DraftAdapter for a row below a checked draft; it adds height and doubles the spacer.
     */
    public boolean isCompact;
    /**
     * Copies the adapter's edit mode at bind time.
     */
    public boolean isSwiped;

    public DraftItemViewHolder(View itemView, DraftActionListener actionHandler) {
        super(itemView);
        this.actionHandler = actionHandler;
        this.contentLayout = itemView.findViewById(R.id.c9r);
        this.selectBox = itemView.findViewById(R.id.bqw);
        this.thumbnail = itemView.findViewById(R.id.c7f);
        this.coverImage = itemView.findViewById(R.id.c7e);
        this.titleText = itemView.findViewById(R.id.cy8);
        this.subtitleText = itemView.findViewById(R.id.cy7);
        this.spacer = itemView.findViewById(R.id.cn0);
        itemView.findViewById(R.id.cmz);

        this.overlay = itemView.findViewById(R.id.d0z);
        this.swipeLayout = itemView.findViewById(R.id.c9q);
        // Must be set before any bind, because DraftAdapter calls this listener when it opens or
        // closes the swipe layout.
        this.swipeLayout.scrollListener = new SwipeMarginListener(this);

        itemView.setOnClickListener(new SharedViewClickDispatcher(this, 64));
        itemView.setOnLongClickListener(new LongClickListener(this));
    }
}
