/*
 * Holder for label rows in the draft list, looking up its title and subtitle views once.
 */
package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class LabelViewHolder extends RecyclerView.ViewHolder {
    /**
     * DraftAdapter copies its edit mode here on bind and shows titleView as INVISIBLE while it is
     * true.
     */
    public boolean hidden;
    public final DraftActionListener handler;
    public TextView titleView;
    public TextView subtitleView;

    public LabelViewHolder(View itemView, DraftActionListener actionHandler) {
        super(itemView);
        this.handler = actionHandler;
        this.titleView = (TextView) itemView.findViewById(R.id.cy9);
        this.subtitleView = (TextView) itemView.findViewById(R.id.cy_);
    }
}
