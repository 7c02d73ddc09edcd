/*
 * Supplies RectF objects to a RecyclingObjectPool: createItem makes an empty rect, and recycle
 * empties the given one or makes a new one for null.
 */
package app.feed;

import android.graphics.RectF;

/**
 * Factory for a RectF pool.
 */
public final class RectFPoolFactory extends RecyclingObjectPool {
    @Override
    public Object createItem() {
        return new RectF();
    }

    @Override
    public Object recycle(Object item) {
        RectF o = (RectF) item;
        if (o != null) {
            o.setEmpty();
            return o;
        }
        return new RectF();
    }

}
