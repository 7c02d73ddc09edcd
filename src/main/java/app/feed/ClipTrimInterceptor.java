/*
 * Hook that returns a float-valued intercept result for the trim start and for the end.
 */
package app.feed;

public interface ClipTrimInterceptor {
    ClipTrimInterceptResult<Float> interceptStart();

    ClipTrimInterceptResult<Float> interceptEnd();
}
