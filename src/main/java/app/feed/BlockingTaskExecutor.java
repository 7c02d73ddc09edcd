/*
 * Runs submitted tasks on the thread that calls runFor. execute, callable from any thread, appends
 * to an unbounded queue, and runFor takes and runs tasks one at a time until a task calls
 * stopRunning, the time budget runs out or a task throws. A failure is stored with finished set,
 * and later runFor calls rethrow it until resetFinished clears the flag. The running flag rejects
 * a second runFor while a loop is active, such as one called from inside a task. Checked
 * exceptions leave runFor unchecked through sneakyThrow.
 */
package app.feed;

import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlockingTaskExecutor implements Executor {
    /**
     * While this is true the owner-thread check is skipped, so every guarded method runs on any
     * thread.
     */
    public static boolean assertionsEnabled = true;
    /**
     * Once set, isOwnerThread answers true for every thread and every instance.
     */
    public static final AtomicBoolean threadCheckDone = new AtomicBoolean(false);
    public boolean finished;
    public InterruptedIOException ioException;
    public boolean running;
    public RuntimeException runtimeException;
    /**
     * Thread id recorded by the first isOwnerThread call; -1 means none has been recorded yet.
     */
    public long ownerThreadId = -1;
    public final BlockingQueue<Runnable> queue = new LinkedBlockingQueue();

    /**
     * With z false it blocks until a task arrives; with z true it waits at most j nanoseconds and
     * turns an empty result into SocketTimeoutException. A zero or negative j polls without
     * waiting. An interrupt becomes InterruptedIOException with the InterruptedException as its
     * cause.
     */
    private Runnable pollTask(boolean z, long j) throws InterruptedIOException {
        Runnable poll;
        try {
            if (!z) {
                poll = this.queue.take();
            } else {
                poll = this.queue.poll(j, TimeUnit.NANOSECONDS);
            }
            if (poll != null) {
                return poll;
            } else {
                throw new SocketTimeoutException("");
            }
        } catch (InterruptedException e) {
            InterruptedIOException interruptedIOException = new InterruptedIOException();
            interruptedIOException.initCause(e);
            throw interruptedIOException;
        }
    }

    private boolean isOwnerThread() {
        if (threadCheckDone.get()) {
            return true;
        }
        if (this.ownerThreadId == -1) {
            this.ownerThreadId = Thread.currentThread().getId();
            return true;
        }
        return this.ownerThreadId == Thread.currentThread().getId();
    }

    public final void resetFinished() {
        if (assertionsEnabled || isOwnerThread()) {
            this.finished = false;
            return;
        }
        throw new AssertionError();
    }

    public final void runFor(int i) {
        try {
            if (assertionsEnabled || isOwnerThread()) {
                long nanoTime = System.nanoTime();
                // For i = 500 this gives 500,000,000 ns, and each poll waits only what is left
                // before that deadline, not 500 ms per task.
                long nanos = TimeUnit.NANOSECONDS.convert((long) i, TimeUnit.MILLISECONDS);
                if (!this.finished) {
                    if (!this.running) {
                        this.running = true;
                        // The loop ends normally only when a task calls stopRunning; otherwise it
                        // leaves by exception.
                        while (this.running) {
                            try {
                                // Zero means no time limit: take blocks until a task is queued.
                                if (i == 0) {
                                    pollTask(false, 0).run();
                                } else {
                                    pollTask(true, (nanoTime + nanos) - System.nanoTime()).run();
                                }
                            } catch (SocketTimeoutException e) {
                                this.running = false;
                                this.finished = true;
                                this.ioException = e;
                                throw e;
                            } catch (InterruptedIOException e2) {
                                this.running = false;
                                this.finished = true;
                                this.ioException = e2;
                                throw e2;
                            } catch (RuntimeException e3) {
                                this.running = false;
                                this.finished = true;
                                this.runtimeException = e3;
                                throw e3;
                            }
                        }
                        return;
                    }
                    // Reached when runFor is called while a loop is already active, for example
                    // from a task it is running.
                    throw new IllegalStateException("");
                } else if (this.ioException != null) {
                    throw this.ioException;
                } else {
                    throw this.runtimeException;
                }
            }
            throw new AssertionError();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void stopRunning() {
        if (assertionsEnabled || isOwnerThread()) {
            this.running = false;
            return;
        }
        throw new AssertionError();
    }

    @Override
    public void execute(Runnable runnable) {
        // A null task is rejected here rather than failing later in the queue.
        if (runnable == null){
            throw new IllegalArgumentException();
        }
        try {
            // The queue is unbounded, so put never waits for room; only an interrupt makes it
            // fail.
            this.queue.put(runnable);
        } catch (InterruptedException e) {
            throw new RejectedExecutionException(e);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
