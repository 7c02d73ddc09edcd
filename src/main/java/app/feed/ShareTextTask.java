/*
 * Callable that shortens a share URL for one platform, prefixes it, stores the text in a shared
 * holder and counts itself done on a shared counter.
 */
package app.feed;

import app.lambda.LambdaRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

public final class ShareTextTask<V> implements Callable {
    public final ObjectRef resultHolder;
    public String prefix;
    public String suffix;
    public final SharePlatform element;
    public AtomicInteger counter;
    public final ObjectRef completionHolder;
    public ShareTextTask(
            ObjectRef ref,
            String prefix,
            String suffix,
            SharePlatform element,
            AtomicInteger counter,
            ObjectRef completionHolder) {
        this.resultHolder=ref;
        this.prefix = prefix;
        this.suffix = suffix;
        this.element = element;
        this.counter = counter;
        this.completionHolder = completionHolder;
    }

    @Override
    public final Object call() {
        String sb = this.prefix + ShareHelper.shortenShareUrl(this.suffix, this.element);
        this.resultHolder.element = sb;
        // Post the completion once both tasks have finished
        if (this.counter.incrementAndGet() == 2) {
           MainThreadPoster.post3(new LambdaRunnable(this, 241));
        }
        // Unit.INSTANCE only satisfies the Callable return type.
        return Unit.INSTANCE;
    }
}
