package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class ToolBarItemViewHolder extends RecyclerView.ViewHolder {
    public CustomViewBase iconView;

    public TextView titleView;

    public final ToolBarItemAdapter owner;

    public ToolBarItemViewHolder(ToolBarItemAdapter owner, View view) {
        super(view);
        this.owner = owner;
        iconView = view.findViewById(R.id.c7_);
        titleView = view.findViewById(R.id.cy3);
        // Taps are wrapped in DelegatingDebouncedClickListener. Long presses go straight to
        // ToolBarLongClickListener. Both hold this holder so they can reach its owner.
        view.setOnClickListener(new DelegatingDebouncedClickListener(new SharedTwoTargetClickListener(view, this, 16), (byte) 0));
        view.setOnLongClickListener(new ToolBarLongClickListener(this, view));
    }
}
