package app.feed;

public interface ConnectionCallback2 {
    void onStart();
    void onMessage(String message);
    void onCancel();
    void onClose();
}
