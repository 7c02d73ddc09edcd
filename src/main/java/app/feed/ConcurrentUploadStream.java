/*
 * Upload data source that forwards status, data, close and seek calls to the task's cameraHost and
 * takes its size from the file. consumeStatus, consumeData and the close query each add their
 * elapsed milliseconds to stream.uploadConfig.element, so that value builds up the time spent in
 * the host across calls. Exceptions from those three go to onError and become -1 instead of
 * propagating.
 */
package app.feed;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class ConcurrentUploadStream implements UploadDataSource {
    public CameraUploadVideoTask stream;
    public Function1 onError;
    public File file;

    public ConcurrentUploadStream(CameraUploadVideoTask stream, Function1 onError, File file) {
        this.stream = stream;
        this.onError = onError;
        this.file = file;
    }

    @Override
    public final int consumeStatus(int status, byte[] value1, int value2) {
        int executeResult;
        long startTime = System.currentTimeMillis();
        try {
            executeResult = stream.cameraHost.consumeStatus(status, value1, value2);
        } catch (Exception error) {
            // Here a failure calls onError and returns -1, like consumeData and close.
            onError.invoke(error);
            executeResult = -1;
        }
        CreativeLogger.debug("UploadVideoTask", "ConcurrentUploadByFile consumeStatus:" + executeResult);
        // Elapsed time is added even when the call failed; for example, a 12 ms call on a total of
        // 300 gives 312. element must already hold a Long, or unboxing throws.
        stream.uploadConfig.element = (Long) stream.uploadConfig.element + (System.currentTimeMillis() - startTime);
        return executeResult;
    }

    @Override
    public final int consumeData(long offset, byte[] value1, int value2, int value3) {
        int executeResult;
        long startTime = System.currentTimeMillis();
        try {
            executeResult = stream.cameraHost.consumeData(offset, value1, value2, value3);
        } catch (Exception error) {
            onError.invoke(error);
            executeResult = -1;
        }
        CreativeLogger.debug("UploadVideoTask", "ConcurrentUploadByFile consumeStatus:" + executeResult);
        stream.uploadConfig.element = (Long) stream.uploadConfig.element + (System.currentTimeMillis() - startTime);
        return executeResult;
    }

    @Override
    public final long queryInfo(int status) {
        long executeResult;
        // Status 0 asks for the size: the file length while the host is open, otherwise -1. Status
        // 1 closes the host and returns its result. Any other status returns -1 without touching
        // the host.
        if (status != 0) {
            if (status != 1) {
                return -1;
            }
            long startTime = System.currentTimeMillis();
            try {
                executeResult = stream.cameraHost.close();
            } catch (Exception error) {
                onError.invoke(error);
                executeResult = -1;
            }
            stream.uploadConfig.element = (Long) stream.uploadConfig.element + (System.currentTimeMillis() - startTime);
        } else if (stream.cameraHost.isOpen()) {
            // The size comes from the file on disk, not from the host, and is not timed.
            executeResult = file.length();
        } else {
            return -1;
        }
        return executeResult;
    }

    @Override
    public final long seekTo(long seekTarget, int value1) {
        // Not timed and not wrapped in try, so a failure here reaches the caller directly.
        return stream.cameraHost.seek(seekTarget, value1);
    }
}
