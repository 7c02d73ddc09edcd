package app.feed;

/**
 * Content of a sheet that is offered back first; true when it consumed the press.
 */
public interface BackInterceptor {
    boolean handleBack();
}
