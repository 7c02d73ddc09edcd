/*
 * A single background HandlerThread for image work, created and started on the first getInstance()
 * call. Its handlers are built on the main thread by HandlerSetupTask once the looper is ready.
 */
package app.feed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.List;

public class ImageThread extends HandlerThread {
    public static volatile ImageThread instance;
    public Handler backgroundHandler;
    public Handler mainHandler;
    public List<Runnable> pendingMainTasks;
    public List<Runnable> pendingBackgroundTasks;

    /**
     * Double-checked locking on the class with a volatile field, so only one thread is ever
     * created.
     */
    public static ImageThread getInstance() {
        if (instance == null) {
            synchronized (ImageThread.class) {
                if (instance == null) {
                    instance = new ImageThread();
                }
            }
        }
        return instance;
    }

    public ImageThread() {
        super("Lynx_image");
        start();
    }

    @Override
    public void onLooperPrepared() {
        super.onLooperPrepared();
        new Handler(Looper.getMainLooper()).post(new HandlerSetupTask(this));
    }
}
