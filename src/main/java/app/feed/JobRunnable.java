/*
 * Task interface whose run method takes no arguments and returns nothing.
 */
package app.feed;

public interface JobRunnable {

    <R, P extends JobParams> void run();
}
