/*
 * Starts a download of one URL to a full file path and returns a result future. The early returns
 * happen before any task exists; otherwise a task is built, recorded by URL and handed to
 * DownloadDispatcher.
 */
package app.feed;

import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

public final class DownloadStarter {
    public static final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static TaskExecutor<DownloadResult> startDownload(String url, String savePath, DownloadLifecycleListener listener) {
        // The existence check runs before the URL check, so an existing file reports success even
        // when the URL is empty.
        if (new File(savePath).exists()) {
            listener.onSuccess(savePath);
            return TaskExecutor.completed(new DownloadResult(0, "file has exist !!!"));
        }
        if (TextUtils.isEmpty(url)) {
            listener.onError(-1, new Exception(""));
            return TaskExecutor.completed(new DownloadResult(-1, 2));
        }
        File file = new File(savePath);
        // A bare name such as song.mp3 has no parent, which leaves savePath null; DownloadTask
        // then falls back to DownloadUtils.getDownloadDir.
        String dir = file.getParent();
        String name = file.getName();
        ResultHolder<DownloadResult> resultHolder = new ResultHolder<>();
        // The wrapper is handed the holder whose future this method returns.
        DownloadLifecycleListener wrapper = new ForwardingDownloadCallback(listener, resultHolder, url);

        DownloadTask task = DownloadTaskFactory.create((builder) -> {
            builder.url = url;
            builder.savePath = dir;
            builder.fileName = name;
            builder.listener = wrapper;
            return Unit.INSTANCE;
        });
        // A later request for the same URL overwrites this entry.
        tasks.put(url, task);
        DownloadDispatcher.enqueue(task.info);
        return resultHolder.future;
    }
}
