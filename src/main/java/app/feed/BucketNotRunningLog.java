/*
 * Builds a log message only when asked: invoke, reached through Function0, joins the stored bucket
 * index with the task's runnable at call time.
 */
package app.feed;

import kotlin.jvm.functions.Function0;

public final class BucketNotRunningLog extends LambdaBase implements Function0 {
    public TaskWrapper task;
    public int bucketIndex;

    @Override
    public final Object invoke() {
        return "Bucket " + bucketIndex + " is not running and receive a head task, execute " + task.runnable;
    }

    public BucketNotRunningLog(int i, TaskWrapper taskWrapper) {
        super(0);
        this.bucketIndex = i;
        this.task = taskWrapper;
    }
}
