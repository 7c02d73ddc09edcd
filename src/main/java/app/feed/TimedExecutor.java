package app.feed;

/**
 * 任务执行器
 *
 */
public final class TimedExecutor {

    /**
     * 执行任务并返回结果，执行前后各读取一次系统时间
     *
     * @param task 任务
     * @param <T>  结果泛型
     * @return 任务结果
     */
    public static <T> T runTimed(ResultTask<T> task) {
        // Runs on the calling thread. An exception from execute reaches the caller.
        long start = System.currentTimeMillis();
        T result = task.execute();
        long end = System.currentTimeMillis();
        return result;
    }

}
