package app.feed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class ScaledRecyclerView extends RecyclerView {
    public final float scaleFactor = ((Number) FlingSettings.scale.getValue()).floatValue();

    // Scales the vertical fling velocity
    @Override
    public final boolean fling(int i, int i2) {
        return super.fling(i, (int) (((float) i2) * this.scaleFactor));
    }

    public ScaledRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, (byte) 0);
    }

    public ScaledRecyclerView(Context context, AttributeSet attributeSet, byte b) {
        this(context, attributeSet, '\u0000');
    }

    public ScaledRecyclerView(Context context, AttributeSet attributeSet, char c) {
        super(context, attributeSet, 0);
    }
}
