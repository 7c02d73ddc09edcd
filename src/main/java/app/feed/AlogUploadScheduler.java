/*
 * Runnable that hands the shared AlogUploadTask instance to the ThreadPools executor.
 */
package app.feed;

public final class AlogUploadScheduler implements Runnable {
    public static final AlogUploadScheduler INSTANCE = new AlogUploadScheduler();

    @Override // java.lang.Runnable
    public final void run() {
        ThreadPools.getExecutor().execute(AlogUploadTask.INSTANCE);
    }
}
