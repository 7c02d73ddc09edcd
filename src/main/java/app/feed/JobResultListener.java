/*
 * Callback that receives a job's result and parameters each time DataLoadJob notifies listeners.
 */
package app.feed;

public interface JobResultListener {

    void onJobResult(Object result, JobParams param);
}
