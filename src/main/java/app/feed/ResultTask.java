package app.feed;

/**
 * 有返回值的任务接口
 * @param <T> 返回值
 */
public interface ResultTask<T> {

    /**
     * 执行任务
     *
     * @return 结果
     */
    T execute();
}
