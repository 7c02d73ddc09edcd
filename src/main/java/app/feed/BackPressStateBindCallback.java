/*
 * Callback contract that receives a BackPressInterceptor to bind as state.
 */
package app.feed;

public interface BackPressStateBindCallback {
    void bindStateHolder(BackPressInterceptor state);

}
