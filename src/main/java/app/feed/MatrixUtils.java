/*
 * Helpers for the zoom code: Matrix and RectF objects come from static pools and go back by
 * calling release on the same pool, plus small geometry helpers.
 */
package app.feed;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class MatrixUtils {
    public static final MatrixPoolFactory matrixPool = new MatrixPoolFactory();
    public static final RectFPoolFactory rectPool = new RectFPoolFactory();

    /**
     * Euclidean distance, e.g. (0,0) to (3,4) gives 5.
     */
    public static float distance(float x0, float y0, float x1, float y1) {
        float dx = x0 - x1;
        float dy = y0 - y1;
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    public static Matrix obtainMatrix() {
        return (Matrix) matrixPool.acquire();
    }

    public static Matrix obtainMatrixCopy(Matrix source) {
        Matrix m = (Matrix) matrixPool.acquire();
        if (source != null) {
            // A null source leaves the pooled matrix as acquire returned it.
            m.set(source);
        }
        return m;
    }

    public static RectF obtainRect(float w, float h) {
        RectF rect = (RectF) rectPool.acquire();
        rect.set(0f, 0f, w, h);
        return rect;
    }

    public static float[] midpoint(float a0, float a1, float b0, float b1) {
        return new float[] {(a0 + b0) / 2f, (a1 + b1) / 2f};
    }

    public static float[] getScale(Matrix matrix) {
        if (matrix != null) {
            float[] vals = new float[9];
            matrix.getValues(vals);
            // Entries 0 and 4 are the x and y scale factors of an unrotated matrix; a null matrix
            // yields {0, 0}.
            return new float[] {vals[0], vals[4]};
        }
        return new float[2];
    }
}
