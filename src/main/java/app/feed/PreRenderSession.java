/*
 * A PlaySession built without a payload, used for pre-rendering. isSharedThread always returns
 * true, which SessionOwner checks to recognise it. SessionOwner also reads the volatile ready and
 * stopped flags to decide whether to take the session over.
 */
package app.feed;

import android.os.HandlerThread;

/**
 * 预渲染会话。继承 PlaySession，构造时不带 EventPayload。
 */
public final class PreRenderSession extends PlaySession {

    /** 预渲染是否就绪。 */
    public volatile boolean ready;

    /** sendStart 调用后置为 true。 */
    public volatile boolean stopped;

    public PreRenderSession(DecodeOptions channel, HandlerThread thread,
                            ThreadBinder threadReleaser, PlayerRenderListener renderConfig) {
        super(channel, thread, null, threadReleaser, renderConfig);
    }

    /**
     * 调用父类实现后置 stopped 标志。
     */
    @Override
    public final void sendStart() {
        super.sendStart();
        // The flag is written only after the parent's sendStart has returned, so another thread
        // that reads true sees a session whose start has already run.
        this.stopped = true;
    }

    @Override
    public final boolean isSharedThread() {
        return true;
    }
}
