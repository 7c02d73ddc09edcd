package com.ss.android.ugc.aweme.download;

import androidx.fragment.app.FragmentActivity;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import java.util.Map;

/**
 * The download service: downloads of files and videos, their state and listeners.
 */
public interface IDownloadService {
    void initTaskQueue();

    void startMonitor();

    void stopMonitor();

    void startDownload(FragmentActivity hostActivity, Aweme aweme, Map<String, String> map, Map<String, String> map2);

    void startPhotoModeDownload(FragmentActivity hostActivity, Aweme aweme, Map<String, String> map, Map<String, String> map2);

    void postDownloadEvent(String str);

    void enqueueDownload(String str, int i, String str2);

    boolean canDownload(Aweme aweme);

    String getCurrentDownloadId();
}
