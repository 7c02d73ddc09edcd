/*
 * Debounced row click that turns the holder's current adapter position into an AVChallenge and
 * passes it to the adapter's callback.
 */
package app.feed;

import android.view.View;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;

public final class HashTagItemClickListener extends IntervalDebouncedClickListener {

    public HashTagViewHolder holder;

    public HashTagItemClickListener(HashTagViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // getAdapterPosition is -1 while the row has no position, and the list may have shrunk; in
        // either case the click is dropped.
        if (holder.getAdapterPosition() >= 0 && holder.getAdapterPosition() < holder.adapter.challenges.size()) {
            AVChallenge challenge = holder.adapter.challenges.get(holder.getAdapterPosition());
            if (holder.adapter.itemClickCallback != null) {
                holder.adapter.itemClickCallback.invoke(challenge);
            }
        }
    }
}
