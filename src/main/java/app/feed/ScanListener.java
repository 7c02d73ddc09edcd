package app.feed;

public interface ScanListener {
    void onScanResult(ScanResult2 result);
    void onScanError(int errorCode);
}
