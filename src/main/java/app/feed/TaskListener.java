/*
 * Hook that ListenerQueue.drain calls once for each queued entry, passing the finished task.
 */
package app.feed;

public abstract interface TaskListener<TResult>
{
    public abstract void dispatch(Task<TResult> task);
}
