/*
 * Starts music downloads and lets concurrent requests for the same directory share one task.
 * download returns a task that completes through a ResultHolder. It returns early when the file
 * already exists or the directory is empty, can show a loading dialog, and either joins a running
 * task or creates and enqueues a new one. cancelDownload cancels and forgets the task for a
 * directory.
 */
package app.feed;

import android.text.TextUtils;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceDownloader {

    /**
     * Running tasks keyed by musicDir; the lookup-and-insert in download is synchronized so two
     * callers cannot both create a task for one key.
     */
    public static final Map<String, DownloadTask> downloadTasks = new ConcurrentHashMap<String, DownloadTask>();

    public static TaskExecutor<DownloadResult> download(
            String musicDir,
            String musicPath,
            DownloadResourceInfo request,
            boolean showDialog,
            boolean cancellable) {
        // An existing file completes at once with code 0, with no download and no dialog.
        if (musicPath != null && UriFileUtils.exists3(musicPath)) {
            return TaskExecutor.fromResult(new DownloadResult(0, "file has exist !!!"));
        }
        if (TextUtils.isEmpty(musicDir)) {
            // An empty directory completes at once with a result built from -1 and 2, before any
            // dialog is shown.
            return TaskExecutor.fromResult(new DownloadResult(-1, 2));
        }
        ResultHolder resultHolder = new ResultHolder();
        // The dialog is created and shown only when showDialog is set, and is then handed to the
        // listener.
        SceneLoadingDialogController dialog = showDialog ? new SceneLoadingDialogController(musicDir, request.tag, cancellable) : null;
        if (dialog != null) {
            dialog.runOnTopActivity(0);
        }
        MusicDownloadTask listener = new MusicDownloadTask(dialog, request, musicPath, musicDir, resultHolder);
        // No task is created or joined unless both musicDir and musicPath are non-empty; musicDir
        // is already known to be non-empty here.
        if (musicDir != null && musicDir.length() != 0 && musicPath != null && musicPath.length() != 0) {
            synchronized (downloadTasks) {
                DownloadTask task = downloadTasks.get(musicDir);
                if (task != null) {
                    // A second request for the same directory wraps the existing listener and its
                    // own in a CompositeDownloadListener, so the one download notifies both.
                    task.info.listener = new CompositeDownloadListener(task.info.listener, listener);
                } else {
                    File file = new File(musicPath);
                    String fileDir = file.getParent();
                    String fileName = file.getName();
                    DownloadTask newTask = DownloadTaskFactory.create(
                            new MusicMp3Setter(musicDir, fileDir, fileName, listener));
                    // Registered before enqueueing and inside the lock, so a concurrent call finds
                    // this task and joins it instead of starting another.
                    downloadTasks.put(musicDir, newTask);
                    DownloadDispatcher.enqueue(newTask.info);
                }
            }
        }
        // The caller gets the holder's task, not the download task itself.
        return resultHolder.task;
    }

    public static void cancelDownload(String musicDir) {
        if (musicDir == null || musicDir.length() == 0) return;
        DownloadTask task = downloadTasks.get(musicDir);
        if (task != null) {
            task.cancel();
        }
        // The entry is removed even when no task was found, leaving the key free for a new
        // download.
        downloadTasks.remove(musicDir);
    }
}
