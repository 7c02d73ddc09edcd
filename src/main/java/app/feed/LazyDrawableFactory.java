package app.feed;

import android.graphics.drawable.GradientDrawable;

import com.zhiliaoapp.musically.tg.R;

import kotlin.jvm.functions.Function0;

/**
 * Lazily built drawables, one body per index, over a captured owner.
 */
public final class LazyDrawableFactory implements Function0<Object> {
    public final Object owner;
    public final int index;

    public LazyDrawableFactory(Object owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 102: {
                // CommentViewHolder.gradientDrawable: the background of the highlight label shown
                // while a comment is pending, a rounded rectangle in the comment list's fill
                // colour.
                androidx.recyclerview.widget.RecyclerView.ViewHolder holder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) owner;
                GradientDrawable drawable = new GradientDrawable();
                drawable.setCornerRadius(ValueWrapper.toPx(2));
                drawable.setColor(ColorUtils.getColor(holder.itemView.getContext(), R.color.n3));
                return drawable;
            }
            default:
                return null;
        }
    }
}
