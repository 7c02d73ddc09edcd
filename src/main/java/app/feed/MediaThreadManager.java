/*
 * Hands out HandlerThreads from a MediaThreadPool under per-caller leases and takes them back.
 * acquire() takes an idle thread first. Failing that, it starts a new thread while the pool is
 * under capacity, and otherwise shares the thread at the end of the busy list. Each lease gets a
 * token made of the caller's string plus the current time; the token is stored on the thread and
 * appended to its name. release() removes the lease's token, and once a thread has none left it
 * goes back to idle, or is quit if the pool is over capacity. Both methods are synchronized and
 * build the pool on first use.
 */
package app.feed;

import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Collections;
import java.util.Iterator;

public final class MediaThreadManager {
    public MediaThreadPool pool;

    public MediaThreadManager(final byte b) {
    }

    public final synchronized ThreadLease acquire(final String s) {
        final long currentTimeMillis = System.currentTimeMillis();
        // An empty or null name gets no thread.
        if (TextUtils.isEmpty((CharSequence)s)) {
            return null;
        }
        if (this.pool == null) {
            this.initPool();
        }
        if (this.pool == null) {
            return null;
        }
        final MediaThreadPool pool = this.pool;
        // The token is the name plus the millisecond time, so "video" at 1000 gives "video1000".
        // Two calls with the same name in the same millisecond get equal tokens; if both land on
        // one thread, it lists that token twice.
        final String token = s + currentTimeMillis;
        TaggedHandlerThread taggedHandlerThread;
        // Example with the defaults (3 started threads, capacity 5): the first three calls take
        // the idle threads. The next two start media_thread_extend3 and media_thread_extend4. A
        // sixth call shares media_thread_extend4, the end of the busy list.
        if (pool.idleThreads.size() > 0) {
            taggedHandlerThread = pool.idleThreads.remove(0);
            pool.busyThreads.add(taggedHandlerThread);
        }
        else {
            // At capacity no thread is started, and the newest busy thread is shared. The result
            // is null only when the busy list is empty, which at capacity requires a capacity of 0
            // or less.
            if (!MediaThreadPool.hasCapacity(pool)) {
                if (pool.busyThreads.size() > 0) {
                    taggedHandlerThread = pool.busyThreads.get(pool.busyThreads.size() - 1);
                }
                else {
                    taggedHandlerThread = null;
                }
            }
            else {
                if (MediaThreadPool.hasCapacity(pool)) {
                    final int n = pool.idleThreads.size() + pool.busyThreads.size();
                    // New threads are numbered by the pool's current size. A thread that fails to
                    // start is not added, and the code below falls back to sharing a busy thread.
                    try {
                        final String concat = "media_thread_extend".concat(String.valueOf(n));
                        final TaggedHandlerThread taggedHandlerThread2 = new TaggedHandlerThread(concat);
                        taggedHandlerThread2.start();
                        pool.idleThreads.add(taggedHandlerThread2);
                    }
                    catch (Exception ex) {}
                }
                if (pool.idleThreads.size() > 0) {
                    taggedHandlerThread = pool.idleThreads.remove(0);
                    pool.busyThreads.add(taggedHandlerThread);
                }
                else if (pool.busyThreads.size() > 0) {
                    taggedHandlerThread = pool.busyThreads.get(pool.busyThreads.size() - 1);
                }
                else {
                    taggedHandlerThread = null;
                }
            }
        }
        if (taggedHandlerThread != null) {
            // A thread without a looper is no longer running: drop it and take another one
            if (taggedHandlerThread.getLooper() == null) {
                pool.busyThreads.removeAll(Collections.singleton(taggedHandlerThread));
                pool.idleThreads.removeAll(Collections.singleton(taggedHandlerThread));
                if (pool.busyThreads.size() > 0) {
                    // The replacement may also lack a looper, so it is checked again; a thread
                    // started here joins the busy list.
                    taggedHandlerThread = pool.busyThreads.get(pool.busyThreads.size() - 1);
                }
                // If the busy list was empty, this is still the dead thread, so a replacement is
                // started. No capacity check is made here, which is how the pool can grow past
                // capacity.
                if (taggedHandlerThread.getLooper() == null) {
                    taggedHandlerThread = new TaggedHandlerThread("new_create");
                    taggedHandlerThread.start();
                    pool.busyThreads.add(taggedHandlerThread);
                }
            }
            // The thread's name gains one "_token" suffix per lease, for example
            // "media_thread_0_video1000".
            taggedHandlerThread.setName(taggedHandlerThread.getName() + "_" + token);
            taggedHandlerThread.tokens.add(token);
            taggedHandlerThread.getName();
        }
        if (taggedHandlerThread != null) {
            // The lease carries the same token string, which release() matches against the
            // thread's tokens.
            return new ThreadLease(taggedHandlerThread, s + currentTimeMillis);
        }
        return null;
    }

    public final synchronized void release(final ThreadLease threadLease) {
        if (this.pool == null) {
            this.initPool();
        }
        if (threadLease.thread == null) {
            return;
        }
        if (this.pool == null) {
            return;
        }
        final HandlerThread thread = threadLease.thread;
        final String token = threadLease.token;
        TaggedHandlerThread taggedHandlerThread = null;
        final Iterator<TaggedHandlerThread> iterator = this.pool.busyThreads.iterator();
        while (iterator.hasNext()) {
            final TaggedHandlerThread taggedHandlerThread2 = iterator.next();
            // A busy thread matches only if it holds the token and has the same thread id as the
            // lease's thread. An unmatched lease, such as one already released, changes nothing.
            if (taggedHandlerThread2 != null && taggedHandlerThread2.tokens.contains(token) && taggedHandlerThread2.getThreadId() == thread.getThreadId()) {
                taggedHandlerThread = taggedHandlerThread2;
                break;
            }
        }
        if (taggedHandlerThread != null) {
            // Removes one occurrence of the token, so a thread holding a duplicated token stays
            // busy for the other lease.
            taggedHandlerThread.tokens.remove(token);
            if (taggedHandlerThread.tokens.size() == 0) {
                // A thread with no leases left returns to idle while the combined count, which
                // includes itself, is within capacity, or always if it runs on the main looper.
                // Otherwise it is quit and dropped; with capacity 5 and 6 threads, 6 <= 5 fails,
                // so the surplus thread added in acquire() is trimmed.
                if (this.pool.busyThreads.size() + this.pool.idleThreads.size() <= this.pool.capacity || taggedHandlerThread.getLooper() == Looper.getMainLooper()) {
                    // Renaming drops the lease suffixes, and every thread returned to idle here
                    // gets this same name.
                    taggedHandlerThread.setName("media_thread_");
                    this.pool.idleThreads.add(taggedHandlerThread);
                    this.pool.busyThreads.remove(taggedHandlerThread);
                }
                else {
                    taggedHandlerThread.quitSafely();
                    taggedHandlerThread.getName();
                    this.pool.busyThreads.remove(taggedHandlerThread);
                }
            }
            else {
                // The thread is still shared, so its name is rebuilt from the remaining tokens,
                // each followed by "_": tokens "video1000" and "audio1002" give
                // "video1000_audio1002_".
                final Iterator<String> iterator2 = taggedHandlerThread.tokens.iterator();
                String s = "";
                while (iterator2.hasNext()) {
                    s = s + iterator2.next() + "_";
                }
                taggedHandlerThread.setName(s);
            }
        }
    }

    private void initPool() {
        // Builds the pool from default settings (3 started threads, capacity 5), and a
        // PoolExecutorHelper from the same config (core 1, max 3).
        final PoolConfig poolConfig = new PoolConfig(new RawPoolConfig(), (byte)0);
        this.pool = new MediaThreadPool(poolConfig);
        new PoolExecutorHelper(poolConfig);
    }
}
