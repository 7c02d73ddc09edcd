/*
 * Holds one clip cell for a RecyclerView. The constructor inflates the item layout into the parent
 * without attaching it and paints the rounded background white. bind then resizes the frame and
 * background views to squares and routes item clicks to a debounced callback.
 */
package app.feed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * Looked up in a field initializer, which runs after the super constructor has inflated
     * itemView, so both views already exist here.
     */
    public View frameView = this.itemView.findViewById(R.id.cmg);
    public View backgroundView = this.itemView.findViewById(R.id.bll);

    public ClipItemViewHolder(ViewGroup viewGroup) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.xl, viewGroup, false));
        ((RoundRectView) this.itemView.findViewById(R.id.bll)).setBgColor(Color.parseColor("#FFFFFF"));
    }

    /**
     * A size of 0 leaves that view's current layout size untouched; for example bind(120, 0, a)
     * makes the frame 120 by 120 pixels and keeps the background as inflated. Each call replaces
     * the previous click listener.
     */
    public final void bind(int size, int bgSize, Function0<Unit> action) {
        if (size != 0) {
            ViewGroup.LayoutParams layoutParams = this.frameView.getLayoutParams();
            layoutParams.width = size;
            layoutParams.height = size;
            this.frameView.setLayoutParams(layoutParams);
        }
        if (bgSize != 0) {
            ViewGroup.LayoutParams layoutParams2 = this.backgroundView.getLayoutParams();
            layoutParams2.width = bgSize;
            layoutParams2.height = bgSize;
            this.backgroundView.setLayoutParams(layoutParams2);
        }
        this.itemView.setOnClickListener(new FunctionDebouncedClickListener(action));
    }
}
