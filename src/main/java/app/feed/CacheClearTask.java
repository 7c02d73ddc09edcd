/*
 * A Function0 task that SessionHook hands to TaskScheduler; it keeps only a WeakReference to a
 * ResourceGroup, and invoke reads that reference and returns Unit.
 */
package app.feed;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 交给调度器执行的任务，仅读取资源组的弱引用
 */
public final class CacheClearTask extends LambdaBase implements Function0 {
    public WeakReference<ResourceGroup> reference;

    public CacheClearTask(WeakReference<ResourceGroup> reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public final Object invoke() {
        reference.get();
        return Unit.INSTANCE;
    }
}
