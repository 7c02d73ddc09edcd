package app.feed;

/**
 * What a profile QR scan hands back once its code is resolved: the scan handler that is
 * waiting on it (its handling flag and activity start time) and the loading dialog shown
 * meanwhile, which is dismissed when the result is applied.
 */
public final class ScanResultAction {
    public final Object handler;
    public final Object dialog;

    public ScanResultAction(Object handler, Object dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }
}
