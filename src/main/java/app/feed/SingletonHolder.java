package app.feed;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * 单例持有者 — 线程安全的通用延迟初始化单例
 *
 * 使用双重检查锁定 (DCL) 模式，支持传入上下文参数 A 的延迟创建。
 *
 * @param <T> 单例持有的实例类型
 * @param <A> 创建时需要传入的参数类型
 */
public class SingletonHolder<T, A> {

    /** 工厂函数 — 返回后置空以释放引用 */
    public Function1<? super A, ? extends T> creator;

    /** 缓存实例 — volatile 保证可见性 */
    public volatile T instance;

    public SingletonHolder(@NotNull Function1<? super A, ? extends T> creator) {
        this.creator = creator;
    }

    /**
     * 获取（或创建）单例实例
     *
     * @param arg 传递给工厂函数的参数
     * @return 单例实例
     */
    public final T get(A arg) {
        T result = this.instance;
        // Fast path: reads the volatile field without taking the lock.
        if (result != null) {
            return result;
        }

        synchronized (this) {
            // Re-read under the lock so that only one thread ever runs creator.
            result = this.instance;
            if (result == null) {
                // If invoke throws, instance and creator stay unchanged, so the next call tries
                // again.
                result = this.creator.invoke(arg);
                this.instance = result;
                // Dropping creator lets it be collected. Args passed on later calls are ignored.
                this.creator = null;
            }
        }

        return result;
    }
}
