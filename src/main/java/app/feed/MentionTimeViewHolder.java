/*
 * Binds a comment "view more" row made of a left text and icon pair, a right text and icon pair
 * and a divider; each icon copies its text's visibility. The item's hasMore and isFolded flags
 * choose which pairs show, and both pairs get click listeners built from the item's cursor.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

public final class MentionTimeViewHolder extends AdCommentViewHolder {
    public final ActionButton leftIcon;
    public final AnchorTextView leftText;
    public final ActionButton rightIcon;
    public final AnchorTextView rightText;
    public final View divider;

    public MentionTimeViewHolder(ViewGroup viewGroup) {
        super(ThemedInflater.inflateWithTheme(viewGroup, R.layout.a1l));
        this.divider = itemView.findViewById(R.id.cl3);
        this.leftText = itemView.findViewById(R.id.d1s);
        this.leftIcon = itemView.findViewById(R.id.d1r);
        this.rightText = itemView.findViewById(R.id.c35);
        this.rightIcon = itemView.findViewById(R.id.c34);
    }

    @Override
    public void bind(ItemComparable obj) {
        // Any other item type makes this cast throw ClassCastException.
        CommentViewMoreItem item = (CommentViewMoreItem) obj;
        String cursor = item.cursor;
        long split_time = item.timestamp;
        boolean has_next = item.hasMore;
        boolean has_time = item.isFolded;
        // 0 and 8 are View.VISIBLE and View.GONE. hasMore false shows only the left pair; hasMore
        // true with isFolded false shows only the right pair; both true show both pairs with the
        // divider.
        rightText.setVisibility(has_next ? 0 : 8);
        rightIcon.setVisibility(rightText.getVisibility());
        leftText.setVisibility(has_next && !has_time ? 8 : 0);
        leftIcon.setVisibility(leftText.getVisibility());
        divider.setVisibility(has_next && has_time ? 0 : 8);
        // With hasMore the left label is a fixed string; otherwise it is a plural string whose
        // form is chosen by the timestamp cast to int and whose count is the formatted timestamp.
        leftText.setText(has_next
                ? itemView.getContext().getString(R.string.cow)
                : itemView.getContext().getResources().getQuantityString(R.plurals.d8,
                (int) split_time, CountFormatter.format(split_time)));
        // New listeners are made on each bind, so a recycled row always acts on the current item's
        // cursor.
        NicknameClickListener nicknameClickListener = new NicknameClickListener(this, cursor);
        leftText.setOnClickListener(nicknameClickListener);
        leftIcon.setOnClickListener(nicknameClickListener);
        AvatarClickListener avatarClickListener = new AvatarClickListener(this, cursor);
        rightText.setOnClickListener(avatarClickListener);
        rightIcon.setOnClickListener(avatarClickListener);
    }
}
