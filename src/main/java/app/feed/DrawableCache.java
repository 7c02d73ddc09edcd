/*
 * Decodes image files into drawables and keeps them in an insertion-ordered map. When the pending
 * counter reaches zero, it schedules a completion task with the callback through runAsync. A
 * decoded bitmap with a nine-patch chunk becomes a NinePatchDrawable, any other bitmap becomes a
 * BitmapDrawable, and a failed decode is stored as null. When the file does not exist, a different
 * task is scheduled with the callback, and neither the map nor the counter changes.
 */
package app.feed;

import app.lambda.Function0Callable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawableCache {
    /**
     * Entries are keyed by the path argument, while the file that is decoded comes from the key
     * argument.
     */
    public Map<String, Drawable> drawables = new LinkedHashMap<>();

    /**
     * Starts at 1, so the first call that finds its file triggers completion. Completion fires
     * only when this count reaches exactly zero.
     */
    public AtomicInteger pendingCount = new AtomicInteger(1);

    // 异步执行任务的辅助方法
    public static TaskExecutor<Unit> runAsync(Function0<Unit> callback) {
        return TaskExecutor.submit(new Function0Callable(callback, 125), TaskExecutor.executor, null);
    }

    public final void loadDrawable(boolean exists, String path, String key, DrawableCallback callback) {
        if (exists) {
            Map<String, Drawable> target = this.drawables;

            // 解码位图文件为Bitmap
            Bitmap bitmap = BitmapFactory.decodeFile(key);
            Drawable drawable;

            if (bitmap == null) {
                drawable = null;  // 解码失败时返回null
            } else {
                byte[] chunk = bitmap.getNinePatchChunk();

                if (NinePatch.isNinePatchChunk(chunk)) {
                    // 是NinePatch格式，创建NinePatchDrawable
                    Resources res = AppEnvironmentHolder.application.getResources();
                    drawable = new NinePatchDrawable(res, bitmap, chunk, new Rect(), null);
                } else {
                    // 普通位图，创建BitmapDrawable
                    Resources res = AppEnvironmentHolder.application.getResources();
                    drawable = new BitmapDrawable(res, bitmap);
                }
            }

            target.put(path, drawable);

            if (this.pendingCount.decrementAndGet() != 0) {
                return;
            }

            // 最后一个资源加载完毕后回调
            runAsync(new AdWebPanelTask(this, callback, 20));

        } else {
            // 不存在则直接异步通知空回调
            runAsync(new LazyInitializer(callback, 453));
        }
    }
}
