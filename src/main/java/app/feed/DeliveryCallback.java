package app.feed;

/** Receives a delivered result. */
public interface DeliveryCallback {
    void onResult(DeliveryResult result);
}
