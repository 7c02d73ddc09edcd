/*
 * Runs one upload session as a state machine fed by the session's stageState queue: each stage
 * code selects the work, and each stage enqueues its successor. Stage 0 applies for an upload
 * address with a signed GET, stage 1 uploads through a NodeUploader, stages 2 and 6 commit with a
 * signed POST, stage 3 reports success, stage 4 switches to the backup node and stage 5 reports
 * the failure held in successResult. Data passes through shared UploadSession fields and handler
 * Messages. The loop ends on an empty queue or once started is set, and then releases
 * ackSemaphore.
 */
package app.feed;

import android.os.Message;
import android.text.TextUtils;

import com.bytedance.bduploaderlite.javabean.ApplyResponse;
import com.bytedance.bduploaderlite.javabean.CommitBody;
import com.bytedance.bduploaderlite.javabean.CommitResponseBody;
import com.bytedance.bduploaderlite.javabean.FileCommitBody;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;

/**
 * call always returns null. Outcomes reach callers only through session fields, handler Messages,
 * notifyErrorCode and reportFinish.
 */
public final class UploadTask implements Callable<Object> {

    /**
     * The shared session. call reads and writes its queue, locks, config and result fields
     * throughout.
     */
    public UploadSession task;

    public UploadTask(UploadSession task) {
        this.task = task;
    }

    @Override
    public final Object call() {
        // Set for the whole run and cleared only as the last step, after ackSemaphore is released.
        task.waitForAck = true;
        // An empty queue makes dequeue return null and ends the run, so a stage that enqueues
        // nothing is terminal. A started flag set while a stage runs stops the loop before the
        // next stage.
        while (!task.started) {
            // This local Integer shadows the field: below, task is the stage code and this.task is
            // the session.
            Integer task = this.task.stageState.dequeue();
            if (task == null) {
                break;
            }
            try {
                switch (task) {
                    case 0: {
                        StringBuilder sb;
                        Map<String, String> map;
                        HttpRequest httpRequest;
                        // stage feeds the catch-all error at the bottom of the loop. The explicit
                        // errors in this case carry 1001 instead.
                        this.task.stage = 1;

                        // Every stage repeats this check under readLock, so a stage that was
                        // queued before started was set does no work. continue returns to the
                        // while condition, which then exits.
                        this.task.readLock.lock();
                        if (this.task.started) {
                            this.task.readLock.unlock();
                            continue;
                        }
                        this.task.readLock.unlock();
                        sb = new StringBuilder();
                        sb.append(String.format(Locale.ENGLISH,
                                "Action=ApplyUploadInner&Version=%s&FileType=%s&SDKType=lite",
                                "2020-11-19", this.task.mediaType));
                        if (this.task.config2.region != null) {
                            sb.append("&SpaceName=");
                            sb.append(this.task.config2.region);
                        }
                        // endpoint is appended raw after '&', so it must already hold name=value
                        // pairs. A pair with no value, such as 'a=', or with a second '=', such as
                        // 'a=b=c', does not split into exactly two parts and is dropped by the
                        // canonical step below.
                        if (this.task.config2.endpoint != null) {
                            sb.append("&");
                            sb.append(this.task.config2.endpoint);
                        }
                        // Prefixing the path gives the string the '?' that the canonical step
                        // splits on. buildSignedHeaders receives this unsorted, unencoded form
                        // with a null body.
                        sb.insert(0, "/top/v1?");
                        map = this.task.buildSignedHeaders(sb.toString(), null);
                        String aws4CanonicalRequest = sb.toString();
                        // canonical query string: parameters sorted by name, values percent-encoded
                        canonical:
                        if (aws4CanonicalRequest != null && !aws4CanonicalRequest.isEmpty()) {
                            if (TextUtils.isEmpty(aws4CanonicalRequest)) {
                                aws4CanonicalRequest = null;
                            } else {
                                StringBuilder canonicalBuilder;
                                try {
                                    // Only the text between the first and second '?' is used as
                                    // the query. With no '?' the result is null, which leads to
                                    // the 'encode failed' error.
                                    String[] urlParts = aws4CanonicalRequest.split("[?]");
                                    if (urlParts.length < 2) {
                                        aws4CanonicalRequest = null;
                                        break canonical;
                                    }
                                    String[] pairs = urlParts[1].split("&");
                                    // TreeMap orders names in natural String order and keeps the
                                    // last value of a repeated name. For example,
                                    // 'SDKType=lite&FileType=video' becomes
                                    // 'FileType=video&SDKType=lite'.
                                    TreeMap<String, String> sortedParams = new TreeMap<>();
                                    for (int i = 0; i < pairs.length; i++) {
                                        String[] pair = pairs[i].split("=");
                                        if (pair.length == 2) {
                                            sortedParams.put(pair[0], pair[1]);
                                        }
                                    }
                                    canonicalBuilder = new StringBuilder("");
                                    if (!sortedParams.isEmpty()) {
                                        for (Map.Entry<String, String> entry : sortedParams.entrySet()) {
                                            String key = entry.getKey();
                                            String value = entry.getValue();
                                            canonicalBuilder.append(key);
                                            canonicalBuilder.append("=");
                                            try {
                                                // Only values are encoded. URLEncoder produces form
                                                // encoding, and the replacements turn it into
                                                // percent-encoding with '~' left unescaped: 'a b*~'
                                                // becomes 'a+b*%7E' and then 'a%20b%2A~'. If
                                                // encoding throws, the raw value is appended.
                                                value = URLEncoder.encode(value, "UTF-8").replace("+", "%20")
                                                        .replace("*", "%2A").replace("%7E", "~");
                                            } catch (Exception ignored) {
                                            }
                                            canonicalBuilder.append(value);
                                            canonicalBuilder.append("&");
                                        }
                                        // Drops the trailing '&'. When no pair survived, the
                                        // builder stays empty, and the empty result triggers the
                                        // 'encode failed' error below.
                                        canonicalBuilder.deleteCharAt(canonicalBuilder.lastIndexOf("&"));
                                    }
                                } catch (Exception e) {
                                    // A failure while parsing also ends as the 'encode failed'
                                    // error, because null is checked right after this block.
                                    e.printStackTrace();
                                    aws4CanonicalRequest = null;
                                    break canonical;
                                }
                                aws4CanonicalRequest = canonicalBuilder.toString();
                            }
                        }
                        sb.delete(0, sb.length());
                        // A null or empty canonical query records error -39959 for stage 1001 and
                        // jumps to failure stage 5.
                        if (aws4CanonicalRequest == null || aws4CanonicalRequest.isEmpty()) {
                            this.task.successResult = new UploadError(1001, -39959, "encode failed");
                            this.task.stageState.enqueue(Integer.valueOf(5));
                            continue;
                        }
                        sb.insert(0, "/top/v1?");
                        sb.append(aws4CanonicalRequest);
                        if (this.task.config2.bucket != null) {
                            sb.insert(0, this.task.config2.bucket);
                        }
                        sb.insert(0, "https://");
                        String uploadHost = sb.toString();
                        httpRequest = new HttpRequest();
                        httpRequest.url = uploadHost;
                        Map<String, Object> params = new HashMap<>();
                        params.put("User-Agent", "LiteUploader");
                        params.put("Connection", "keep-alive");
                        // 31536000 seconds is 365 days (365 × 86400).
                        params.put("X-Amz-Expires", String.format(Locale.ENGLISH, "%d", 31536000L));
                        if (map != null) {
                            // Merged last, so a signed header with the same name as a default
                            // replaces it. A null map just leaves the defaults.
                            params.putAll(map);
                        }
                        httpRequest.headers = JsonMapUtil.toJson(params);
                        httpRequest.method = "get";
                        httpRequest.tracker = this.task.createTimeouts();
                        this.task.uploadLog.apply_start = System.currentTimeMillis();
                        try {
                            // The timeout passed is a quarter of requestTimeoutSeconds in
                            // milliseconds; for example, 40 gives 40 × 1000 / 4 = 10000.
                            this.task.sessionState.send(httpRequest, this.task.config2.requestTimeoutSeconds * 1000 / 4);
                            this.task.uploadLog.apply_end = System.currentTimeMillis();
                        } catch (Throwable t) {
                            // A session error recorded by send is preferred and re-tagged with
                            // stage 1001, which changes the stage on that same shared object.
                            // Otherwise the throwable's text becomes a -1 error. apply_end is
                            // stamped on both paths.
                            if (this.task.sessionState.error != null) {
                                this.task.successResult = this.task.sessionState.error;
                                UploadError requestError = this.task.successResult;
                                requestError.stage = 1001;
                            } else {
                                this.task.successResult = new UploadError(1001, -1, t.toString());
                            }
                            this.task.stageState.enqueue(Integer.valueOf(5));
                            this.task.uploadLog.apply_end = System.currentTimeMillis();
                            continue;
                        }
                        // The response is read from sessionState.result rather than returned by
                        // send.
                        this.task.uploadCallback = this.task.sessionState.result;
                        // A missing response or body is a failure: the session error if there is
                        // one, else -40000 'info is null'.
                        if (this.task.uploadCallback == null || this.task.uploadCallback.data == null) {
                            if (this.task.sessionState.error != null) {
                                this.task.successResult = this.task.sessionState.error;
                                UploadError httpErrorInfo = this.task.successResult;
                                httpErrorInfo.stage = 1001;
                            } else {
                                this.task.successResult = new UploadError(1001, -40000, "info is null");
                            }
                            this.task.stageState.enqueue(Integer.valueOf(5));
                            continue;
                        }
                        try {
                            UploadSession videoUploadTask = this.task;
                            // The raw body is logged before parsing, so uploadLog keeps it even
                            // when parsing fails.
                            videoUploadTask.uploadLog.apply_content = new String(this.task.uploadCallback.data);
                            if (this.task.uploadCallback == null || this.task.uploadCallback.data == null) {
                                throw new IllegalArgumentException("");
                            }
                            JSONObject responseJson = new JSONObject(new String(this.task.uploadCallback.data));
                            // A missing or JSON-null Result throws and is reported below as
                            // -39999, with the raw body appended to the exception text.
                            if (responseJson.isNull("Result")) {
                                throw new IllegalArgumentException("");
                            }

                            JSONObject result = responseJson.getJSONObject("Result");
                            GsonBuilder gsonBuilder = new GsonBuilder();
                            Gson gson = gsonBuilder.create();
                            String resultText = String.valueOf(result);
                            // Gson maps the Result object onto ApplyResponse. Only its SDKParam
                            // part is applied here; the upload addresses are read by stages 1 and
                            // 2.
                            this.task.applyResponse = gson.fromJson(resultText, ApplyResponse.class);

                            ApplyResponse.SDKParamBean sdkParam = this.task.applyResponse.SDKParam;
                            // encryptionMode is taken from the server only when retryCount is
                            // positive.
                            if (this.task.config2.retryCount > 0 && sdkParam != null) {
                                this.task.config2.encryptionMode = sdkParam.encryption_mode;
                            }
                            UploadConfig value = this.task.config2;
                            // Each threshold replaces its config2 field only when positive, so a
                            // zero or negative value keeps the local setting. uploadMode is copied
                            // whenever SDKParam is present, even if it is zero. Without SDKParam
                            // nothing changes.
                            if (sdkParam != null) {
                                if (sdkParam.excellent_speed_thr > 0) {
                                    value.maxRetries = sdkParam.excellent_speed_thr;
                                }
                                if (sdkParam.good_speed_thr > 0) {
                                    value.parallelism = sdkParam.good_speed_thr;
                                }
                                if (sdkParam.average_speed_thr > 0) {
                                    value.batchSize = sdkParam.average_speed_thr;
                                }
                                if (sdkParam.fair_speed_thr > 0) {
                                    value.threadCount = sdkParam.fair_speed_thr;
                                }
                                if (sdkParam.excellent_slice_size > 0) {
                                    value.queueCapacity = sdkParam.excellent_slice_size;
                                }
                                if (sdkParam.good_slice_size > 0) {
                                    value.pollInterval = sdkParam.good_slice_size;
                                }
                                if (sdkParam.average_slice_size > 0) {
                                    value.backoffMillis = sdkParam.average_slice_size;
                                }
                                if (sdkParam.fair_slice_size > 0) {
                                    value.idleTimeout = sdkParam.fair_slice_size;
                                }
                                if (sdkParam.poor_slice_size > 0) {
                                    value.extraOption = sdkParam.poor_slice_size;
                                }
                                value.uploadMode = sdkParam.dynimic_slice_mode;
                            }
                            this.task.uploadLog.manual_merge = this.task.config2.encryptionMode;

                        } catch (Exception e) {
                            e.printStackTrace();
                            this.task.successResult = new UploadError(1001, -39999, e.toString() + new String(this.task.uploadCallback.data));
                            this.task.stageState.enqueue(Integer.valueOf(5));
                            continue;
                        }
                        this.task.stageState.enqueue(Integer.valueOf(1));
                        this.task.notifyErrorCode(1);
                        break;
                    }
                    // Stage 1 uploads to the node at index manualMerge: 0 for the first node, 1
                    // after stage 4 has switched to the backup.
                    case 1: {
                        this.task.stage = 2;
                        this.task.readLock.lock();
                        if (this.task.started) {
                            this.task.readLock.unlock();
                            continue;
                        }
                        // readLock is released by hand here, because the try/finally that normally
                        // unlocks it starts below.
                        if (this.task.applyResponse == null) {
                            this.task.successResult = new UploadError(1001, -40000, "info is null");
                            this.task.stageState.enqueue(Integer.valueOf(5));
                            this.task.readLock.unlock();
                            continue;
                        }
                        try {
                            // A node list shorter than manualMerge + 1 throws. The finally unlocks
                            // first, then the catch at the bottom reports the error with stage 2.
                            ApplyResponse.InnerUploadAddressBean.UploadNodesBean uploadNodesBean = this.task.applyResponse.InnerUploadAddress.UploadNodes.get(this.task.manualMerge);
                            this.task.uploadLog.node_index = this.task.manualMerge;
                            this.task.uploadLog.vid = uploadNodesBean.Vid;

                            // An existing uploader is reused. Stage 4 nulls it after node 0 fails,
                            // so the backup node gets a new NodeUploader built for its own node
                            // bean.
                            if (this.task.sliceTask == null) {
                                this.task.sliceTask = new NodeUploader(this.task.config2, uploadNodesBean, this.task, this.task.uploadLog);
                            }
                            if (this.task.userStopped) {
                                this.task.sliceTask.unlock();
                            }
                        } finally {
                            this.task.readLock.unlock();
                        }
                        // The upload runs outside readLock. started is checked again afterwards
                        // because it may have been set during the upload.
                        int sliceResult = this.task.sliceTask.execute();
                        this.task.readLock.lock();
                        if (this.task.started) {
                            this.task.readLock.unlock();
                            continue;
                        }
                        this.task.readLock.unlock();
                        // 1 means the upload finished, and stage 2 commits it. Any other value
                        // takes the uploader's error, then tries the backup node when on node 0 or
                        // fails when on node 1.
                        if (1 == sliceResult) {
                            this.task.stageState.enqueue(Integer.valueOf(2));
                            continue;
                        }
                        this.task.successResult = this.task.sliceTask.getError();
                        if (this.task.manualMerge == 0) {
                            this.task.stageState.enqueue(Integer.valueOf(4));
                        } else {
                            this.task.stageState.enqueue(Integer.valueOf(5));
                        }
                        break;
                    }
                    // Stages 2 and 6 commit the upload with a signed POST of a JSON CommitBody.
                    // Error codes here use stage 1005.
                    case 2:
                    case 6: {
                        this.task.stage = 3;
                        this.task.readLock.lock();
                        if (this.task.started) {
                            this.task.readLock.unlock();
                            continue;
                        }
                        this.task.readLock.unlock();
                        StringBuilder commitQueryStrBuilder = new StringBuilder();
                        commitQueryStrBuilder.append(String.format(Locale.ENGLISH, "/top/v1?Action=CommitUploadInner&Version=%s", "2020-11-19"));
                        if (this.task.config2.region != null) {
                            commitQueryStrBuilder.append("&SpaceName=");
                            commitQueryStrBuilder.append(this.task.config2.region);
                        }
                        String commitQueryString = commitQueryStrBuilder.toString();
                        if (this.task.config2.bucket != null) {
                            commitQueryStrBuilder.insert(0, this.task.config2.bucket);
                        }
                        commitQueryStrBuilder.insert(0, "https://");
                        String commitUrlStr = commitQueryStrBuilder.toString();
                        HttpRequest commitReq = new HttpRequest();
                        commitReq.url = commitUrlStr;
                        Map<String, Object> params = new HashMap<>();
                        params.put("User-Agent", "LiteUploader");
                        params.put("Connection", "keep-alive");
                        params.put("X-Amz-Expires", String.format(Locale.ENGLISH, "%d", 31536000L));
                        commitReq.method = "post";

                        CommitBody commitBody = new CommitBody();
                        commitBody.SessionKey = this.task.applyResponse.InnerUploadAddress.UploadNodes.get(this.task.manualMerge).SessionKey;
                        // When resumed, the commit asks to cancel: it sends CancelUpload and the
                        // first StoreInfo's UploadID. Otherwise it names the first StoreInfo's
                        // StoreUri in SuccessOids. For mediaType 'video' it also adds a Snapshot
                        // function whose SnapshotTime comes from timeoutSeconds.
                        if (this.task.resumed) {
                            commitBody.CancelUpload = true;
                            commitBody.UploadID = this.task.applyResponse.InnerUploadAddress.UploadNodes.get(this.task.manualMerge).StoreInfos.get(0).UploadID;
                        } else {
                            if (!TextUtils.isEmpty(this.task.mediaType) && TextUtils.equals(this.task.mediaType, "video")) {
                                CommitBody.FunctionsBean.InputBean inputBean = new CommitBody.FunctionsBean.InputBean();
                                inputBean.SnapshotTime = this.task.config2.timeoutSeconds;
                                CommitBody.FunctionsBean functionsBean = new CommitBody.FunctionsBean();
                                functionsBean.Input = inputBean;
                                functionsBean.Name = "Snapshot";
                                ArrayList<CommitBody.FunctionsBean> functions = new ArrayList<>();
                                functions.add(functionsBean);
                                commitBody.Functions = functions;
                            }

                            commitBody.SessionKey = this.task.applyResponse.InnerUploadAddress.UploadNodes.get(this.task.manualMerge).SessionKey;
                            ArrayList<String> successOids = new ArrayList<>();
                            successOids.add(this.task.applyResponse.InnerUploadAddress.UploadNodes.get(this.task.manualMerge).StoreInfos.get(0).StoreUri);
                            commitBody.SuccessOids = successOids;
                        }

                        // The same JSON string is sent as the body, as bytes in the platform
                        // default charset, and is passed to buildSignedHeaders.
                        String commitInfo = new Gson().toJson(commitBody);
                        commitReq.body = commitInfo.getBytes();
                        Map<String, String> signedHeaders = this.task.buildSignedHeaders(commitQueryString, commitInfo);
                        if (signedHeaders != null) {
                            params.putAll(signedHeaders);
                        }
                        commitReq.tracker = this.task.createTimeouts();
                        commitReq.headers = JsonMapUtil.toJson(params);
                        this.task.uploadLog.commit_start = System.currentTimeMillis();
                        try {
                            // Same error handling as the apply request, but tagged 1005. The
                            // finally stamps commit_end even if recording the error throws.
                            this.task.sessionState.send(commitReq, this.task.config2.requestTimeoutSeconds * 1000 / 4);
                        } catch (Throwable t) {
                            try {
                                if (this.task.sessionState.error != null) {
                                    this.task.successResult = this.task.sessionState.error;
                                    UploadError info = this.task.successResult;
                                    info.stage = 1005;
                                } else {
                                    this.task.successResult = new UploadError(1005, -1, t.toString());
                                }
                                this.task.stageState.enqueue(Integer.valueOf(5));
                            } finally {
                                this.task.uploadLog.commit_end = System.currentTimeMillis();
                            }
                            continue;
                        }
                        this.task.uploadLog.commit_end = System.currentTimeMillis();

                        this.task.uploadCallback = this.task.sessionState.result;
                        if (this.task.uploadCallback == null || this.task.uploadCallback.data == null) {
                            if (this.task.sessionState.error != null) {
                                this.task.successResult = this.task.sessionState.error;
                                UploadError commitResponseError = this.task.successResult;
                                commitResponseError.stage = 1005;
                            } else {
                                this.task.successResult = new UploadError(1005, -40000, "info is null");
                            }
                            this.task.stageState.enqueue(Integer.valueOf(5));
                            continue;
                        }
                        try {
                            this.task.uploadLog.commit_body = new String(this.task.uploadCallback.data);
                            if (this.task.uploadCallback == null || this.task.uploadCallback.data == null) {
                                throw new IllegalArgumentException("");
                            }
                            String commitText = new String(this.task.uploadCallback.data);
                            // A cancel commit's response is only logged in commit_body, never
                            // parsed, so stage 3 reads neither result object in that case.
                            if (!this.task.resumed) {
                                JSONObject commitJson = new JSONObject(commitText);
                                if (commitJson.isNull("Result")) {
                                    throw new IllegalArgumentException("");
                                }

                                JSONObject result = commitJson.getJSONObject("Result");
                                Gson commitGson = new GsonBuilder().create();
                                // An empty or non-video mediaType parses into fileCommitBody, and
                                // 'video' parses into commitResponse. Stage 3 picks the same field
                                // using the same test.
                                if (TextUtils.isEmpty(this.task.mediaType) || !TextUtils.equals(this.task.mediaType, "video")) {
                                    this.task.fileCommitBody = commitGson.fromJson(String.valueOf(result), FileCommitBody.class);
                                } else {
                                    this.task.commitResponse = commitGson.fromJson(String.valueOf(result), CommitResponseBody.class);
                                }
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            this.task.successResult = new UploadError(1005, -39999, exception.toString() + new String(this.task.uploadCallback.data));
                            this.task.stageState.enqueue(Integer.valueOf(5));
                            continue;
                        }
                        // Stage 3 follows. notifyErrorCode(100) is sent only for a normal commit,
                        // not for a cancel.
                        this.task.stageState.enqueue(Integer.valueOf(3));
                        if (!this.task.resumed) {
                            this.task.notifyErrorCode(100);
                        }
                        break;
                    }
                    // Stage 3 reports success: config becomes 1 and a handler Message carries the
                    // outcome. A cancel sends what 3 and reportFinish(0, 0). A normal commit sends
                    // what 1 with the first result bean and reportFinish(0, 1). An empty results
                    // list throws in get(0), and the catch below turns that into a failure.
                    case 3: {
                        this.task.readLock.lock();
                        if (this.task.started) {
                            this.task.readLock.unlock();
                            continue;
                        }
                        this.task.readLock.unlock();
                        this.task.config = 1;
                        Message finishMsg = this.task.handler.obtainMessage();
                        if (this.task.resumed) {
                            finishMsg.what = 3;
                            finishMsg.sendToTarget();
                            this.task.reportFinish(0, 0);
                        } else {
                            if (TextUtils.isEmpty(this.task.mediaType) || !TextUtils.equals(this.task.mediaType, "video")) {
                                com.bytedance.bduploaderlite.javabean.FileCommitBody.ResultsBean fileResultBean = this.task.fileCommitBody.results.get(0);
                                finishMsg.what = 1;
                                finishMsg.obj = fileResultBean;
                            } else {
                                com.bytedance.bduploaderlite.javabean.CommitResponseBody.ResultsBean commitResultBean = this.task.commitResponse.Results.get(0);
                                finishMsg.what = 1;
                                finishMsg.obj = commitResultBean;
                            }
                            finishMsg.sendToTarget();
                            this.task.reportFinish(0, 1);
                        }
                        break;
                    }
                    // Stage 4 switches to the backup node at index 1, closing and dropping the
                    // uploader that served node 0.
                    case 4: {
                        this.task.readLock.lock();
                        if (this.task.started) {
                            this.task.readLock.unlock();
                            continue;
                        }
                        this.task.readLock.unlock();
                        if (this.task.manualMerge == 0) {
                            this.task.sliceTask.close();
                            this.task.sliceTask = null;
                        }
                        this.task.manualMerge = 1;
                        // Stage 1 is retried only if a second node exists, is non-null and
                        // listener.tryBackupNode() returns 1. The checks short-circuit, so
                        // tryBackupNode is not called when there is no such node. This method
                        // queues stage 4 only from node 0.
                        if (this.task.applyResponse.InnerUploadAddress.UploadNodes.size() <= this.task.manualMerge
                                || this.task.applyResponse.InnerUploadAddress.UploadNodes.get(this.task.manualMerge) == null || 1 != this.task.listener.tryBackupNode()) {
                            this.task.stageState.enqueue(Integer.valueOf(5));
                        } else {
                            this.task.stageState.enqueue(Integer.valueOf(1));
                        }
                        break;
                    }
                    // Stage 5 reports the failure: config becomes 3 and the handler receives
                    // successResult, with what 4 for a cancel or what 0 otherwise. reportFinish
                    // gets the error's stage, with 0 for a cancel and -1 otherwise. In the normal
                    // path reportFinish is skipped when successResult is null.
                    case 5: {
                        this.task.readLock.lock();
                        if (this.task.started) {
                            this.task.readLock.unlock();
                            continue;
                        }
                        this.task.readLock.unlock();
                        this.task.config = 3;
                        Message failMsg = this.task.handler.obtainMessage();
                        if (this.task.resumed) {
                            failMsg.what = 4;
                            failMsg.obj = this.task.successResult;
                            failMsg.sendToTarget();
                            this.task.reportFinish(this.task.successResult.stage, 0);
                        } else {
                            failMsg.what = 0;
                            failMsg.obj = this.task.successResult;
                            failMsg.sendToTarget();
                            if (this.task.successResult != null) {
                                this.task.reportFinish(this.task.successResult.stage, -1);
                            }
                        }
                        break;
                    }
                    default:
                        // Unknown stage codes are dropped, and the next code is taken.
                        continue;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (task != 5) {
                    this.task.successResult = new UploadError(this.task.stage, -39999, e.toString());
                    this.task.stageState.enqueue(Integer.valueOf(5));
                }
            }
        }
        // A config of 2, which this method never writes, becomes 4 once the loop ends. The 1 and 3
        // written by stages 3 and 5 are left as they are.
        if (this.task.config == 2) {
            this.task.config = 4;
        }
        // The semaphore is released before waitForAck is cleared, and only here, after the loop.
        // An Exception thrown by a stage is caught inside the loop, so it does not skip this step.
        this.task.ackSemaphore.release();
        this.task.waitForAck = false;
        return null;
    }
}
