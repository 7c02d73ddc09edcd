package app.feed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.core.util.Pools;

public final class TouchHitTester {
    public static final TouchHitTester INSTANCE = new TouchHitTester();
    public static final ThreadLocal<Matrix> matrixPool = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectFPool = new ThreadLocal<>();
    public static final Pools.SynchronizedPool<Rect> rectPool = new Pools.SynchronizedPool<>(12);

    private final void concatParentMatrix(ViewParent root, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != root) {
            View parentView = (View)parent;
            concatParentMatrix(root, parentView, matrix);
            matrix.preTranslate((float)(-parentView.getScrollX()), (float)(-parentView.getScrollY()));
        }

        matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }

    }

    public final boolean hitTest(MotionEvent event, ViewGroup group, View view) {
        Pools.SynchronizedPool pool = rectPool;
        Rect rect = (Rect)pool.acquire();
        if (rect == null) {
            rect = new Rect();
        }

        boolean contains;
        try {
            rect.set(0, 0, view.getWidth(), view.getHeight());
            ThreadLocal<Matrix> matrixLocal = matrixPool;
            Matrix matrix = matrixLocal.get();
            if (matrix != null) {
                matrix.reset();
            } else {
                matrix = new Matrix();
                matrixLocal.set(matrix);
            }

            concatParentMatrix(group, view, matrix);
            ThreadLocal<RectF> rectFLocal = rectFPool;
            RectF mapped = rectFLocal.get();
            if (mapped == null) {
                mapped = new RectF();
                rectFLocal.set(mapped);
            }

            mapped.set(rect);
            matrix.mapRect(mapped);
            rect.set((int)(mapped.left + 0.5F), (int)(mapped.top + 0.5F), (int)(mapped.right + 0.5F), (int)(mapped.bottom + 0.5F));
            contains = rect.contains((int)event.getX(), (int)event.getY());
        } catch (Throwable e) {
            rect.setEmpty();
            rectPool.release(rect);
            throw e;
        }

        rect.setEmpty();
        pool.release(rect);
        return contains;
    }
}
