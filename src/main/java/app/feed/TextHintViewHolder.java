/*
 * Row holder showing one line of hint text chosen by the item's hintType. Types 1, 2 and 3 each
 * map to a string resource, and any other type shows empty text.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

public final class TextHintViewHolder extends RecyclerView.ViewHolder implements UserItemBinder {
    public ViewGroup parentGroup;
    public final TuxTextView hintView;

    public TextHintViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.a1v, viewGroup, false));
        // Kept so bind can reach resources through the parent's context.
        this.parentGroup = viewGroup;
        this.hintView = (TuxTextView) this.itemView.findViewById(R.id.c5x);
    }

    @Override
    public final void bind(UserItem userItem) {
        TextView textView = this.hintView;
        String str;
        switch (userItem.hintType) {
            case 1:
                str = this.parentGroup.getContext().getResources().getString(R.string.eb3);
                break;
            case 2:
                str = this.parentGroup.getContext().getResources().getString(R.string.eb2);
                break;
            case 3:
                str = this.parentGroup.getContext().getResources().getString(R.string.ch3);
                break;
            default:
                // Setting empty text for unknown types keeps a recycled row from showing an old
                // hint.
                str = "";
                break;
        }
        textView.setText(str);
    }
}
