package app.feed;

public interface ProgressListener2 {
    void onProgress(float progress);
}
