/*
 * Wraps an UploadController so the uploader interface can drive its UploadSession. Setters write
 * fields of the session's config2 or its logs. Listener setters install adapter callbacks on the
 * controller. start, cancel, stop, pause and close change the session while holding its locks.
 * Every method reaches the controller through getEngine, so all of them share one controller and
 * one session. applyAuthKey fills in credentials, host, slice size, timeouts, common parameters
 * and the event-log flag.
 */
package app.feed;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.creativetool.uploader.model.UploadAuthKey;
import com.ss.android.ugc.aweme.creativetool.uploader.uploader.AbstractFileUploader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BuiltInFileUploader extends AbstractFileUploader implements ABMockUploader, UploadClient {
    public final String taskId;
    /**
     * Holder built in the constructor from a LazyInitializer bound to this instance and the value
     * 287; getEngine reads it on every call.
     */
    public final LazyFactoryValue engine;

    public BuiltInFileUploader(String taskId) {
        this.taskId = taskId;
        engine = LazyFactory.create(new LazyInitializer(this, 287));
    }

    /**
     * Status, tag, idle, pause, resume and error notifications arrive here and are ignored, since
     * all six bodies are empty.
     */
    @Override
    public final void onStatusChange(int code) {

    }

    @Override
    public final void onTagChanged(String event) {

    }

    @Override
    public final void onIdle(UploadObserver listener) {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume(String taskId) {

    }

    @Override
    public final void onError(String error) {

    }

    @Override
    public final void start() {
        CreativeToolLog.debug("CreativeBuildInUploader", "start");
        UploadSession task = getEngine().task;
        task.readLock2.lock();
        task.start();
        task.readLock2.unlock();
    }

    @Override
    public final void cancel() {
        UploadSession task = getEngine().task;
        // Within one writeLock hold, cancel marks the session resumed, stops it, sets stage to 5
        // and starts it again. The restart therefore runs with stage 5, whatever stop left behind,
        // and no other writer sees the state in between.
        task.writeLock.lock();
        task.resumed = true;
        task.stop();
        task.stage = 5;
        task.start();
        task.writeLock.unlock();
    }

    @Override
    public final void stop() {
        CreativeToolLog.debug("CreativeBuildInUploader", "stop");
        UploadSession task = getEngine().task;
        task.writeLock.lock();
        task.stop();
        task.writeLock.unlock();
    }

    @Override
    public final void pause() {
        UploadSession task = getEngine().task;
        task.writeLock.lock();
        // Pause only sets userStopped and interrupts the worker thread if there is one; unlike
        // stop, it does not call task.stop().
        task.userStopped = true;
        if (task.worker != null) task.worker.interrupt();
        task.writeLock.unlock();
    }

    @Override
    public final void close() {
        CreativeToolLog.debug("CreativeBuildInUploader", "close");
        UploadSession task = getEngine().task;
        task.writeLock.lock();
        // Close stops the session, releases its worker if one exists and sets config to 5, all
        // within the same writeLock hold.
        task.stop();
        UploadWorker worker = task.worker;
        if (worker != null) worker.release();
        task.config = 5;
        task.writeLock.unlock();
    }

    @Override
    public final void setProgressCallback(UploadStatusListener listener) {
        // Two adapters wrap the same listener. The controller's listener reports commit results
        // (codes 1 and 2) and stage changes (code 3) through onVideoResult. The session's
        // stopListener reports progress as code 4. One UploadStatusListener thus sees all four
        // codes.
        UploadController engine = getEngine();
        engine.setListener(new UploadResultCommitCallback(listener));
        UploadController otherEngine = getEngine();
        ProgressUploadCallback progress = new ProgressUploadCallback(listener);
        UploadSession task = otherEngine.task;
        task.stopListener = progress;
    }

    @Override
    public final void setCallback(VideoUploadCallback listener) {
        // setCallback, setListener and setProgressCallback all pass their listener to the same
        // controller setListener.
        UploadController engine = getEngine();
        VideoCommitCallback callback = new VideoCommitCallback(listener);
        engine.setListener(callback);
    }

    @Override
    public final void setListener(UploadListener listener) {
        getEngine().setListener(listener);
    }

    @Override
    public final void setFilePath(String filePath) {
        getEngine().task.config2.filePath = filePath;
    }

    @Override
    public final void setProgress(float value) {
        UploadController engine = getEngine();
        engine.task.config2.progressRatio = value;
    }

    @Override
    public final void setUploadResultCallback(FileUploadCallback listener) {
        // File results reach the FileUploadCallback through UploadResultAdapter, which maps
        // onFileResult code 1 to onSuccess and code 2 to onFailure.
        setProgressCallback(new UploadResultAdapter(listener));
    }

    @Override
    public final void setNetworkType() {
        UploadController engine = getEngine();
        engine.task.config2.networkType = 2;
    }

    @Override
    public final void setScenesTag(String scenesTag) {
        UploadController engine = getEngine();
        UploadSession task = engine.task;
        // Either log may be absent; each one that is present gets the tag independently.
        if (task.eventLog != null) {
            task.eventLog.scenes_tag = scenesTag;
        }
        if (task.uploadLog != null) {
            task.uploadLog.scenes_tag = scenesTag;
        }
    }

    public final void applyAuthKey(UploadAuthKey key) {
        // Credentials come from the key's videoConfig.authorization2 and are copied field by field
        // into config2, followed by the host name and slice size.
        AuthInfo auth = key.videoConfig.authorization2;
        UploadController engine = getEngine();
        engine.task.config2.accessKey = auth.accessKey;
        engine.task.config2.secretKey = auth.secretKey;
        engine.task.config2.sessionToken = auth.sessionToken;
        engine.task.config2.spaceName = auth.spaceName;
        UploadController engine2 = getEngine();
        engine2.task.config2.hostName = key.videoConfig.videoHostName;
        UploadController engine3 = getEngine();
        engine3.task.config2.sliceSize = key.videoConfig.sliceSize;
        UploadController engine4 = getEngine();
        SettingsManager.L();
        int connectTimeout = SettingsManager.L("ul_uploader_conn_timeout", 10);
        SettingsManager.L();
        int readWriteTimeout = SettingsManager.L("ul_uploader_rw_timeout", 50);
        UploadSession task = engine4.task;
        // A setting of zero or below leaves the existing config2 value in place; with the
        // defaults, the connect, read and write timeouts become 10, 50 and 60.
        if (connectTimeout > 0) {
            task.config2.connectTimeoutSeconds = connectTimeout;
        }
        if (readWriteTimeout > 0) {
            task.config2.readTimeoutSeconds = readWriteTimeout;
        }
        UploadController engine5 = getEngine();
        SettingsManager.L();
        int writeTimeout = SettingsManager.L("ul_uploader_write_timeout", 60);
        if (writeTimeout > 0) {
            engine5.task.config2.writeTimeoutSeconds = writeTimeout;
        }
        UploadController engine6 = getEngine();
        SettingsManager.L();
        // Both default to 0, so protectTimeout and maxFailTimeout stay untouched unless the
        // settings supply positive values.
        int protectTimeout = SettingsManager.L("ul_uploader_protect_timeout", 0);
        SettingsManager.L();
        int maxFailTimeout = SettingsManager.L("ul_uploader_maxfail_timeout", 0);
        if (protectTimeout > 0) {
            engine6.task.config2.protectTimeout = protectTimeout;
        }
        if (maxFailTimeout > 0) {
            engine6.task.config2.maxFailTimeout = maxFailTimeout;
        }

        // Common request parameters are passed to the uploader as a "key=value&..." string.
        UploadController engine7 = getEngine();
        // LinkedHashMap keeps the order in which putCommonParams inserts entries, so the list
        // follows that order; entries a→1 then b→2 give "a=1" then "b=2".
        LinkedHashMap<String, String> commonParams = new LinkedHashMap();
        CommonParams.putCommonParams(commonParams, false);
        Collection list = new ArrayList(commonParams.size());
        for(Map.Entry<String, String> entry : commonParams.entrySet()) {
            list.add(entry.getKey()+ "=" + entry.getValue());
        }
        engine7.task.config2.commonParams = UrlListUtils.joinToString((List<String>) list, "&", null, null, 0, null, null, 62);

        UploadController engine8 = getEngine();
        SettingsManager.L();
        int enableLog = SettingsManager.L("ul_uploader_enable_event_log", 0);
        // Copied without a positivity check, unlike the timeouts, so the default 0 is written as
        // well.
        engine8.task.config2.enableEventLog = enableLog;
    }

    public final UploadController getEngine() {
        // Casts the held value to UploadController; all configuration and control in this class
        // goes through the controller returned here.
        return (UploadController) engine.getValue();
    }
}
