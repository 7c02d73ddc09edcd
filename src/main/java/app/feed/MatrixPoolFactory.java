/*
 * Supplies Matrix objects to a RecyclingObjectPool: createItem makes an identity matrix, and
 * recycle resets the given one or makes a new one for null.
 */
package app.feed;

import android.graphics.Matrix;

/**
 * Factory for a Matrix pool.
 */
public final class MatrixPoolFactory extends RecyclingObjectPool {
    @Override
    public Object createItem() {
        return new Matrix();
    }

    @Override
    public Object recycle(Object item) {
        Matrix m = (Matrix) item;
        if (m != null) {
            m.reset();
            return m;
        }
        return new Matrix();
    }

}
