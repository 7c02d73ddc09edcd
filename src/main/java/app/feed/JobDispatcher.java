/*
 * Runs a job for its parameters and returns the result it produces.
 */
package app.feed;

public interface JobDispatcher {
    <R, P extends JobParams> R dispatch(P param, DataLoadJob<R, P> dataLoadJob);
}
