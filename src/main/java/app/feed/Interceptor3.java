package app.feed;

/**
 * Start and end are intercepted separately, each returning its own result.
 */
public interface Interceptor3 {
    InterceptResult2<Float> interceptStart();

    InterceptResult2<Float> interceptEnd();
}
