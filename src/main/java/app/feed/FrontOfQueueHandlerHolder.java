/*
 * One FrontOfQueueMainHandler on the main looper, created when this class loads.
 */
package app.feed;

import android.os.Looper;

/**
 * 主线程队首派发 Handler 的单例
 *
 */
public final class FrontOfQueueHandlerHolder {

    public static final FrontOfQueueMainHandler mainExecutor = new FrontOfQueueMainHandler(Looper.getMainLooper(), (byte) 0);
}
