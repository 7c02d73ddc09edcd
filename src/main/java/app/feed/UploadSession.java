/*
 * Drives and reports on the upload of one file. start resets the run state under the write lock
 * and emits a start event when event mode is on. It then queues a starting state derived from
 * stage into stageState and launches UploadTask on a background executor with a fresh cancellation
 * token. stop cancels the HTTP client, slice task and token and records a user stop. Results
 * arrive as handler messages, which handleMessage turns into listener callbacks on the handler's
 * looper thread; uploadLog is reported at most once per start, and buildSignedHeaders produces
 * AWS4-HMAC-SHA256 signed headers.
 */
package app.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.bytedance.bduploaderlite.javabean.ApplyResponse;
import com.bytedance.bduploaderlite.javabean.CommitResponseBody;
import com.bytedance.bduploaderlite.javabean.FileCommitBody;
import com.bytedance.bduploaderlite.javabean.VideoUploadLog;
import com.bytedance.bduploaderlite.javabean.tracker.BDFinishTracker;
import com.bytedance.bduploaderlite.javabean.tracker.BDGeneraLog;
import com.bytedance.bduploaderlite.javabean.tracker.BDStartEventTracker;
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class UploadSession implements Handler.Callback {
    private static final String SDK_VERSION_NAME = "1.0.6.1-lite";
    public UploadConfig config2;
    /**
     * start sets this false and stop sets it true; stop only acts while it is false, so repeated
     * stops do nothing until start runs again.
     */
    public boolean started;
    /**
     * Incremented by each start that passes the state check; logs report it minus one, so the
     * first run reports 0.
     */
    public int startCount;
    public UploadError successResult;
    /**
     * Keeps reportFinish to one finish event per run; start clears it only when event mode is on.
     */
    public boolean finishReported;
    public CancellationToken cancellationToken;
    public ProgressCallback stopListener;
    /**
     * Selects the starting state start enqueues: 2 maps to 1, 3 to 2, 4 to 3, 5 to 6, and anything
     * else to 0.
     */
    public int stage;
    /**
     * Makes flushLog report only once; start clears it for the next run.
     */
    public boolean logSent;
    /**
     * When true while the session is running, stop blocks on ackSemaphore before finishing.
     */
    public boolean waitForAck;
    public String mediaType;
    public SliceTask sliceTask;
    /** The thread the file is sent on; null until one is started. */
    public UploadWorker worker;
    public HttpClient sessionState;
    public CommitResponseBody commitResponse;
    public int manualMerge;
    public boolean resumed;
    public final ReentrantReadWriteLock.ReadLock readLock;
    /**
     * Starts with zero permits, so stop waits until another thread releases one.
     */
    public final Semaphore ackSemaphore;
    /**
     * Queue of pending starting states; start drains it and enqueues one new state per run.
     */
    public SyncIntQueue stageState;
    public UploadResult uploadCallback;
    public boolean userStopped;
    public ApplyResponse applyResponse;
    /**
     * Write lock of rwLock; start and stop hold it only for their state checks and resets and
     * release it before slower work.
     */
    public final ReentrantReadWriteLock.WriteLock writeLock2;
    public final ReentrantReadWriteLock rwLock;
    public UploadListener listener;
    public final ReentrantReadWriteLock rwLock2;
    public final ReentrantReadWriteLock.WriteLock writeLock;
    public final ReentrantReadWriteLock.ReadLock readLock2;
    public FileCommitBody fileCommitBody;
    public BDGeneraLog eventLog;
    /**
     * Run state, starting at 0: start sets 2 and refuses to run at 2 or 5; stop sets 4 and does
     * nothing at 5.
     */
    public int config;
    public VideoUploadLog uploadLog;
    public Handler handler;


    public UploadSession(String filePath) {
        config = 0;
        rwLock = new ReentrantReadWriteLock();
        rwLock2 = new ReentrantReadWriteLock();
        stageState = new SyncIntQueue();
        stage = 0;
        started = false;
        userStopped = false;
        resumed = false;
        manualMerge = 0;
        startCount = 0;
        stopListener = null;
        waitForAck = false;
        ackSemaphore = new Semaphore(0);
        eventLog = new BDGeneraLog();
        finishReported = false;
        config2 = new UploadConfig();
        sessionState = new HttpClient();
        uploadLog = new VideoUploadLog();
        logSent = false;
        mediaType = "video";

        config2.filePath = filePath;
        // Uses the creating thread's looper when it has one, otherwise the main looper, so
        // handleMessage always runs on a looper thread.
        if (Looper.myLooper() != null) {
            this.handler = new Handler(this);
        } else {
            this.handler = new Handler(Looper.getMainLooper(), this);
        }
        uploadLog.sdk_version = SDK_VERSION_NAME;
        this.readLock = this.rwLock.readLock();
        this.writeLock2 = this.rwLock.writeLock();
        this.readLock2 = this.rwLock2.readLock();
        this.writeLock = this.rwLock2.writeLock();
    }

    /**
     * Copies timeout and mode settings from config2 into uploadLog, serializes it with Gson,
     * re-parses it with org.json and reports it. A JSONException is printed and the log dropped,
     * but logSent stays true.
     */
    private void flushLog() {
        if (this.logSent) {
            return;
        }
        this.logSent = true;
        this.uploadLog.rw_timeout = config2.readTimeoutSeconds;
        this.uploadLog.max_fail_time = config2.requestTimeoutSeconds;
        this.uploadLog.read_timeout = config2.writeTimeoutSeconds;
        this.uploadLog.dynimic_slice_mode = config2.uploadMode;
        this.uploadLog.start_times = startCount - 1;
        String jsonUpload = new Gson().toJson(this.uploadLog);
        try {
            JSONObject jsonObject = new JSONObject(jsonUpload);
            UploadEventReporter.instance.report(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns signing headers for a request to url: POST with opSuffix stored as the service when
     * opSuffix is non-null, GET otherwise. Returns null when url or any of the four config2
     * credential values is null, or when the signing step throws.
     */
    public final Map<String, String> buildSignedHeaders(String url, String opSuffix) {
        if (url == null) return null;
        if (config2.accessKey == null) return null;
        if (config2.secretKey == null) return null;
        if (config2.sessionToken == null) return null;
        if (config2.placeholder == null) return null;

        UploadCredentials credentials = new UploadCredentials();
        credentials.accessKey = config2.accessKey;
        credentials.secretKey = config2.secretKey;
        credentials.host = config2.sessionToken;
        credentials.sessionToken = config2.placeholder;
        if (opSuffix != null) {
            credentials.region = "POST";
            credentials.service = opSuffix;
        } else {
            credentials.region = "GET";
        }
        credentials.uri = url;
        TreeMap<String, String> dateHeaders = new TreeMap<>();
        dateHeaders.put("x-amz-date", credentials.date);
        dateHeaders.put("X-Amz-Security-Token", credentials.host);
        String query3 = credentials.uri;
        if (!TextUtils.isEmpty(query3)) {
            try {
                // Only the text after the first '?' and before any second one is parsed, and each
                // pair must split into exactly two parts. For "/p?b=2&a=1&x&c=" the TreeMap holds
                // {a=1, b=2}: "x" and "c=" (split drops the trailing empty part) are skipped, as
                // is "k=v=w".
                String[] split = query3.split("[?]");
                if (split.length >= 2) {
                    String subRawUrl = split[1];
                    String[] queryStr = subRawUrl.split("&");
                    TreeMap<String, String> paramsMap = new TreeMap<>();
                    for (int i = 0; i < queryStr.length; i++) {
                        String[] quers = queryStr[i].split("=");
                        if (quers.length != 2) {
                            continue;
                        } else {
                            String key = quers[0];
                            String value = quers[1];
                            paramsMap.put(key, value);
                        }
                    }
                    credentials.headers = paramsMap;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        AwsRequest req = new AwsRequest(credentials.accessKey, credentials.secretKey);
        req.host = credentials.sessionToken;
        req.query = "vod";
        req.payloadHash = credentials.region;
        req.region = "/top/v1";
        req.queryParams = credentials.headers;
        req.headers = dateHeaders;
        req.service = credentials.service;
        // The rest of the method reads the signer's fields, overwriting region, secretKey and
        // service along the way, to build the canonical request, the string to sign and the
        // Authorization value.
        AwsSigner signer = new AwsSigner(req, (byte) 0);
        StringBuilder reqBuilder = new StringBuilder("");
        reqBuilder.append(signer.payloadHash).append("\n");
        String path = signer.region;
        // An empty or blank path line becomes "/".
        if (path == null || path.trim().isEmpty()) {
            String temp = "/";
            signer.region = temp;
        }
        reqBuilder.append(signer.region).append("\n");
        StringBuilder paramsStr = new StringBuilder("");
        if (signer.queryParams == null || signer.queryParams.isEmpty()) {
            reqBuilder.append("\n");
        } else {
            for (Map.Entry<String, String> entry : signer.queryParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                paramsStr.append(key).append("=");
                try {
                    // URLEncoder produces form encoding, and these replacements turn it into
                    // percent encoding: "a b*~" becomes "a%20b%2A~".
                    value = URLEncoder.encode(value, "UTF-8")
                            .replace("+", "%20")
                            .replace("*", "%2A")
                            .replace("%7E", "~");
                } catch (Exception ignore) {

                }
                paramsStr.append(value).append("&");
            }
            // Drops the '&' left after the last pair.
            paramsStr.deleteCharAt(paramsStr.lastIndexOf("&"));
            paramsStr.append("\n");
            reqBuilder.append(paramsStr);
        }
        StringBuilder sortedStr = new StringBuilder();
        if (signer.headers == null || signer.headers.isEmpty()) {
            reqBuilder.append("\n");
        } else {
            TreeMap<String, String> tmpHeaders = new TreeMap<>();
            for (Map.Entry<String, String> entry : signer.headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // Names are lowercased and values trimmed, then the TreeMap orders them, so
                // x-amz-date comes before x-amz-security-token.
                tmpHeaders.put(key.toLowerCase(), value.trim());
            }

            for (Map.Entry<String, String> entry : tmpHeaders.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                sortedStr.append(key.toLowerCase()).append(";");
                reqBuilder.append(key.toLowerCase()).append(":").append(value.trim()).append("\n");
            }
            reqBuilder.append("\n");
        }
        // Stores the semicolon-joined name list minus its final ';', such as
        // "x-amz-date;x-amz-security-token", in signer.secretKey. That value is reused for
        // SignedHeaders in Authorization.
        signer.secretKey = sortedStr.substring(0, sortedStr.length() - 1);
        reqBuilder.append(signer.secretKey).append("\n");

        String payload = signer.service;
        if (payload == null) {
            payload = "";
            signer.service = payload;
        }
        // The last canonical line is the SHA-256 hex of the payload, which is an empty string when
        // service is null.
        reqBuilder.append(AwsSigner.sha256Hex(signer.service));
        String canonicalRequestHash = AwsSigner.sha256Hex(reqBuilder.toString());
        StringBuilder stringToSignBuilder = new StringBuilder();
        // The string to sign holds the algorithm, the timestamp, the scope
        // dateStamp/host/query/aws4_request and then the canonical request hash, one per line.
        stringToSignBuilder.append("AWS4-HMAC-SHA256").append("\n")
                .append(signer.amzDate).append("\n")
                .append(signer.dateStamp).append("/")
                .append(signer.host).append("/")
                .append(signer.query).append("/")
                .append("aws4_request").append("\n")
                .append(canonicalRequestHash);

        String signature2 = null;
        try {
            // A throw while deriving the key or signing leaves signature2 null, and the method
            // then returns null.
            byte[] signingKey = AwsSigner.deriveSigningKey(signer.uri, signer.dateStamp, signer.host, signer.query);
            signature2 = hex(AwsSigner.hmacSha256(signingKey, stringToSignBuilder.toString()));
        } catch (Exception ignore) {

        }
        Map<String, String> retMap = null;
        if (signature2 != null) {
            retMap = new HashMap<String, String>(0);
            StringBuilder authorization = new StringBuilder();
            // The result holds every signer header plus Authorization, whose Credential repeats
            // the signing scope with signer.method in front.
            for (Map.Entry<String, String> entry : signer.headers.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                retMap.put(key, value);
            }
            //Authorization
            String accessKeyIDAndScope = "AWS4-HMAC-SHA256 Credential=" + signer.method + "/" + signer.dateStamp + "/" + signer.host + "/" + signer.query + "/" + "aws4_request";
            authorization.append(accessKeyIDAndScope);
            String signedHeaders = ",SignedHeaders=" + signer.secretKey;
            authorization.append(signedHeaders);
            String signature = ",Signature=" + signature2;
            authorization.append(signature);
            retMap.put("Authorization", authorization.toString());
        }
        return retMap;
    }

    /**
     * Hex-encodes two digits per byte, high nibble first, from AwsSigner.hexDigits. Masking with
     * 0xFF turns byte -2 into 254, which gives digit indexes 15 and 14. The result is lowercased
     * whatever case the table uses.
     */
    private String hex(byte[] bytes) {
        final char[] hexDigits = AwsSigner.hexDigits;
        char[] chars = new char[2 * bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            int b = bytes[i] & 0xFF;
            chars[i * 2] = hexDigits[b >>> 4];
            chars[i * 2 + 1] = hexDigits[b & 0xF];
        }
        return new String(chars).toLowerCase();
    }


    /**
     * Begins a run unless one is running (config 2) or config is 5. Under the write lock it clears
     * queued stages, resets the stop flags and makes a new cancellation token. Outside the lock it
     * bumps startCount, re-arms flushLog, emits the start event if enabled, queues the starting
     * state and launches UploadTask.
     */
    public final void start() {
        this.writeLock2.lock();
        if (this.config == 2 || this.config == 5) {
            this.writeLock2.unlock();
            return;
        }
        this.config = 2;
        this.started = false;
        // drop any stages still queued from a previous run
        int size = this.stageState.queue.size();
        // size is read once before polling, so exactly the entries present at that point are
        // removed.
        for (int i = 0; i < size; i++) {
            this.stageState.queue.poll();
        }
        // A resumed run keeps the earlier user-stop fields in uploadLog.
        if (!this.resumed) {
            this.uploadLog.user_stop = 0;
            this.uploadLog.user_stop_time = 0L;
        }
        this.started = false;
        this.cancellationToken = new CancellationToken();
        this.sessionState.cancelled = false;
        this.writeLock2.unlock();
        this.startCount++;
        this.logSent = false;
        // Event logging happens only when config2.mode is non-zero; reportFinish checks the same
        // flag.
        if (this.config2.mode != 0) {
            if (this.eventLog == null) {
                this.eventLog = new BDGeneraLog();
            }
            this.finishReported = false;
            this.eventLog.start_time = System.currentTimeMillis();
            this.eventLog.manual_merge = this.config2.retryCount;
            this.eventLog.space_name = this.config2.region;
            this.eventLog.start_times = this.startCount - 1;
            this.eventLog.sdk_os_type = "android";
            this.eventLog.sdk_version = SDK_VERSION_NAME;
            this.eventLog.params_for_special = "ttfileuoload_monitor";
            String currTime = Long.toHexString(System.currentTimeMillis());
            String uuid = UUID.randomUUID().toString();
            // uniqueId is the UUID, a 'T' and the current time in hex, so a time of 255 ms would
            // add "Tff"; trace_id keeps only the UUID.
            String uniqueId = uuid + "T" + currTime;
            this.eventLog.trace_id = uuid;
            this.eventLog.uploader_log_id = uniqueId;
            BDGeneraLog copy = this.eventLog;
            BDStartEventTracker tracker = new BDStartEventTracker(copy);
            tracker.event = "bdfileuploader_start";
            this.onEventLog(tracker);
        }
        int state;
        switch (this.stage) {
            case 2:
                state = 1;
                break;
            case 3:
                state = 2;
                break;
            case 4:
                state = 3;
                break;
            case 5:
                state = 6;
                break;
            default:
                state = 0;
                break;
        }
        this.stageState.enqueue(state);
        UploadTask uploadTask = new UploadTask(this);
        // The task runs with a token from the source made above, so stop's cancel on
        // cancellationToken reaches it.
        CancellationToken token = this.cancellationToken.getToken();
        TaskExecutor.call(uploadTask, TaskExecutor.BACKGROUND_EXECUTOR, token);
    }


    /**
     * Posts message 2 with errorCode in arg1; handleMessage passes that value to
     * listener.onStageChanged on the handler's thread.
     */
    public final void notifyErrorCode(int errorCode) {
        Message msg = this.handler.obtainMessage();
        msg.what = 2;
        msg.arg1 = errorCode;
        msg.sendToTarget();
    }


    /**
     * Emits at most one finish event per run, and only in event mode; stop calls it with 0 and 0.
     */
    public final void reportFinish(int errorStage, int errorCode) {
        if (this.config2.mode != 0 && !this.finishReported) {
            this.finishReported = true;
            BDGeneraLog epo = this.eventLog;
            BDFinishTracker finishTracker = new BDFinishTracker(epo);
            finishTracker.finish_time = System.currentTimeMillis();
            finishTracker.event = "bdfileuploader_finish";
            finishTracker.error_stage = errorStage;
            finishTracker.finish_state = errorCode;
            this.onEventLog(finishTracker);
        }
    }


    /**
     * Stops a run once, and is ignored after an earlier stop in the same run or when config is 5.
     * The lock is released before cancelling, so the cancellation and the wait below happen
     * without holding it.
     */
    public final void stop() {
        this.writeLock2.lock();
        if (!this.started && this.config != 5) {
            this.started = true;
            this.writeLock2.unlock();
            this.sessionState.cancel();
            if (this.sliceTask != null) {
                this.sliceTask.abort();
            }
            if (this.cancellationToken != null) {
                this.cancellationToken.cancel();
            }
            // While running with waitForAck set, this blocks the calling thread until a permit is
            // released; an interrupt is printed and the stop continues.
            if (this.config == 2 && this.waitForAck) {
                try {
                    this.ackSemaphore.acquire();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            this.reportFinish(0, 0);
            this.config = 4;
            this.uploadLog.user_stop = 1;
            this.uploadLog.user_stop_time = System.currentTimeMillis();
            // If flushLog already ran for this start, for example after an error message, these
            // user-stop values are not reported.
            this.flushLog();
            return;
        }
        this.writeLock2.unlock();
    }


    /**
     * Converts config2's second values to milliseconds for one request, so 15 becomes 15000. A
     * call timeout of zero or less is not set, leaving FeedRequest's own value.
     */
    public final FeedRequest createTimeouts() {
        FeedRequest rmos = new FeedRequest();
        rmos.connectTimeout = config2.connectTimeoutSeconds * 1000;
        rmos.readTimeout = config2.readTimeoutSeconds * 1000;
        rmos.writeTimeout = config2.writeTimeoutSeconds * 1000;
        if (config2.callTimeoutSeconds > 0) {
            rmos.callTimeout = config2.callTimeoutSeconds * 1000;
        }
        return rmos;
    }

    /**
     * Message 0 is an error, 1 a commit result, 2 a stage change, and 3 and 4 are progress reports
     * for stopListener. It always returns true, so every message counts as handled, even with no
     * listener or an unknown what.
     */
    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                UploadError sse;
                if (msg.obj instanceof UploadError) {
                    sse = (UploadError) msg.obj;
                } else {
                    // Any obj other than an UploadError is reported as code -1, stage -1 and
                    // "upload failed".
                    sse = new UploadError(-1, -1, "upload failed");
                }
                this.uploadLog.error_code = sse.code;
                this.uploadLog.error_stage = sse.stage;
                this.uploadLog.error_msg = sse.extra;
                this.flushLog();
                if (this.listener != null) {
                    this.listener.onError(sse.code, sse.extra);
                    return true;
                }
                break;
            }
            case 1: {
                this.flushLog();
                if (this.listener == null) {
                    break;
                }
                if (msg.obj instanceof CommitResponseBody.ResultsBean) {
                    CommitResponseBody.ResultsBean results = (CommitResponseBody.ResultsBean) msg.obj;
                    this.listener.onCommitResult(results);
                    return true;
                }
                // Only the two commit result types are delivered; any other obj is dropped after
                // the log flush.
                if (msg.obj instanceof FileCommitBody.ResultsBean) {
                    this.listener.onCommitResult((FileCommitBody.ResultsBean) msg.obj);
                    return true;
                }
                break;
            }
            case 2: {
                if (this.listener == null) {
                    break;
                }
                this.listener.onStageChanged(msg.arg1);
                return true;
            }
            case 3: {
                this.flushLog();
                if (this.stopListener == null) {
                    break;
                }
                this.stopListener.onProgress(0);
                return true;
            }
            case 4: {
                this.flushLog();
                if (this.stopListener == null) {
                    break;
                }
                // Message 4 reads successResult's code, so successResult must be set before that
                // message is sent.
                this.stopListener.onProgress(this.successResult.code);
                return true;
            }
        }
        return true;
    }


    /**
     * Serializes any event object with Gson, re-parses it as a JSONObject and reports it; a parse
     * failure is printed and the event dropped.
     */
    public final void onEventLog(Object eventType) {
        String eventJson = new Gson().toJson(eventType);
        try {
            JSONObject jsonObject = new JSONObject(eventJson);
            UploadEventReporter.instance.report(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
