package app.feed;

/**
 * Reports the outcome with no payload; exactly one method is expected per action.
 */
public interface ActionListener2 {
    void onFailure();

    void onSuccess();
}
