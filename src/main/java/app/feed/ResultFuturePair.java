/*
 * Holds two compile-result tasks so that one value can carry both.
 */
package app.feed;

public final class ResultFuturePair {
    public final TaskExecutor<CompileVideoResult> first;
    public final TaskExecutor<CompileVideoResult> second;

    public ResultFuturePair(TaskExecutor<CompileVideoResult> task, TaskExecutor<CompileVideoResult> task2) {
        this.first = task;
        this.second = task2;
    }
}
