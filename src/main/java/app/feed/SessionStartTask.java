/*
 * Starts a pending session by posting a runnable that carries this task. A flag checked on each
 * call decides whether it goes to the blocking main-thread executor or to the session's own
 * handler. Both the session and the releaser are fixed at construction.
 */
package app.feed;

import Y.ARunnableS2S0100000_1;

/**
 * 会话启动异步任务。
 * 根据开关决定投递到主线程执行器还是会话自身的 Handler。
 */
public final class SessionStartTask implements SessionStarter {
    public final PlaySession session;
    public final ThreadBinder releaser;

    public SessionStartTask(PlaySession pendingSession, ThreadBinder playerPool) {
        this.session = pendingSession;
        this.releaser = playerPool;
    }

    /**
     * 启动会话：
     * - startOnMainExecutor() 为 true 时投递到 BlockingMainThreadExecutor
     * - 否则投递到会话的 Handler
     */
    @Override
    public final void startSession() {
        if (PlayerPreloadFeatureFlags.startOnMainExecutor()) {
            BlockingMainThreadExecutor.INS.post(new ARunnableS2S0100000_1(this, 286));
        } else {
            this.session.handler.post(new ARunnableS2S0100000_1(this, 287));
        }
    }
}
