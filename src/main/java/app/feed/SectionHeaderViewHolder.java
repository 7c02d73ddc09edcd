package app.feed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

/**
 * Holder for section header rows; DraftAdapter creates it for type 3 and sets its text on bind.
 */
public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView headerText;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);
        this.headerText = (TextView) itemView.findViewById(R.id.cya);
    }
}
