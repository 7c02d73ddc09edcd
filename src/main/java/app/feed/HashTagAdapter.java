/*
 * RecyclerView adapter over a mutable list of AVChallenge items. Callers fill challenges directly
 * and notify the adapter, and each bound row forwards debounced clicks to itemClickCallback
 * through HashTagItemClickListener.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.creativetool.model.AVChallenge;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HashTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<AVChallenge> challenges;
    public Function1<? super AVChallenge, Unit> itemClickCallback;

    public HashTagAdapter() {
        this.challenges = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.challenges.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new HashTagViewHolder(this, viewGroup);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AVChallenge challenge = this.challenges.get(i);
        HashTagViewHolder hashTagViewHolder = (HashTagViewHolder) holder;
        // A fresh listener is set on every bind; it reads the holder's adapter position at click
        // time, so a recycled row reports the item it currently shows.
        hashTagViewHolder.itemView.setOnClickListener(new HashTagItemClickListener(hashTagViewHolder));

        hashTagViewHolder.nameView.setText("#" + challenge.chaName);
        // Recently used tags show the badge and hide the count; the two views are toggled as a
        // pair in both branches.
        if (challenge.isRecentlyUsed) {
            hashTagViewHolder.hotBadgeView.setVisibility(View.VISIBLE);
            hashTagViewHolder.countView.setVisibility(View.GONE);
        } else {
            hashTagViewHolder.countView.setVisibility(View.VISIBLE);
            hashTagViewHolder.hotBadgeView.setVisibility(View.GONE);
            TextView countView = hashTagViewHolder.countView;
            long viewCount = challenge.viewCount;
            // The plural form is chosen from the view count cast to int, while the number shown is
            // formatted by CountFormatter from the full long.
            countView.setText(hashTagViewHolder.parentGroup.getContext().getResources()
                    .getQuantityString(R.plurals.d_, (int) viewCount, CountFormatter.format(viewCount)));
        }
    }
}
