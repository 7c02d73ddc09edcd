/*
 * Two-method contract: isActive reports a state and reset clears it.
 */
package app.feed;

public interface BackPressInterceptor {
    boolean isActive();

    void reset();
}
