package app.feed;

/**
 * Holds an ActionListener and reports whether it is enabled.
 */
public interface ActionHolder extends BaseApi {
    void setListener(ActionListener callback);
    boolean isEnabled();
}
