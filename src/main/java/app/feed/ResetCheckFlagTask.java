/*
 * Clears LocalPushCheckScheduler.checking so the next startCheck can submit a new check;
 * LocalPushChecker schedules it after every run.
 */
package app.feed;

/**
 * 重置检查标记任务
 * 延迟执行以重置推送检查状态
 */
public final class ResetCheckFlagTask implements Runnable {

    public static final ResetCheckFlagTask INSTANCE = new ResetCheckFlagTask();

    @Override
    public final void run() {
        LocalPushCheckScheduler.checking.set(false);
    }
}
