/*
 * Uploads a file to a storage node in slices and then asks the node to merge them, driven by calls
 * to execute. execute runs a state machine: state 2 picks or creates the next slice, state 1 sends
 * it with uploadSlice, and state 3 ends the loop. A fully uploaded file then moves phase to 2, and
 * finishUpload runs through uploadWithRetry. uploadMode 1 creates slices lazily through a shared
 * FileState whose slice size follows measured speed, while other modes cut fixed slices up front.
 * Under encryptionMode 2, slices are AES-encrypted with a random per-instance key, and finishing
 * waits for unlock or cancel to release ackSemaphore.
 */
package app.feed;

import android.util.Base64;

import com.bytedance.bduploaderlite.javabean.ApplyResponse;
import com.bytedance.bduploaderlite.javabean.VideoUploadLog;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.Semaphore;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public final class NodeUploader implements SliceTask {
    public VideoUploadLog uploadLog;
    /**
     * Shared slice bookkeeping used only when uploadMode is 1; execute creates it lazily the first
     * time it picks a slice.
     */
    public FileState fileState;
    /**
     * Position in slices of the next fixed slice to hand out when uploadMode is not 1.
     */
    public int nextSliceIndex;
    /**
     * Receives progress values through notifyErrorCode. In uploadMode 1, getState on its nested
     * listener decides whether a failed slice stops the loop.
     */
    public UploadSession listener;
    /**
     * Error reported by getError. reportError keeps an existing one, while most other failure
     * paths overwrite it.
     */
    public UploadError error;
    public UploadConfig config;
    /**
     * Starts with no permits. Under encryptionMode 2, uploadWithRetry blocks on it until unlock or
     * cancel releases one.
     */
    public Semaphore ackSemaphore;
    public HttpClient httpClient;
    /**
     * Number of fixed slices, computed once from the file length; stays 0 when the length is 0 or
     * cannot be read.
     */
    public int sliceCount;
    public ApplyResponse.InnerUploadAddressBean.UploadNodesBean uploadNode;
    public FileSlice currentSlice;
    // 1: upload the current slice, 2: pick the next slice, 3: stop
    public int state = 2;
    /**
     * 1 while slices are being uploaded, 2 once only the finish request remains.
     */
    public int phase;
    /**
     * Code field of the last finish response, or 0 when none was parsed; uploadWithRetry reads it
     * to decide whether to repeat.
     */
    public int responseCode;
    /**
     * Fixed slices built up front when uploadMode is not 1, in index order.
     */
    public List<FileSlice> slices;
    /**
     * Source file. In uploadMode 1 it is the FileState's file; otherwise it is opened from
     * config.filePath.
     */
    public RandomAccessFile file;
    public boolean cancelled;
    /**
     * Slices finished so far in fixed mode, used as the numerator of the progress percentage.
     */
    public int completedSlices;
    /**
     * Sixteen random alphanumeric characters whose UTF-8 bytes form a 128-bit AES key; set only
     * when encryptionMode is 2.
     */
    public String encryptionKey;

    /**
     * Starts in phase 1 with state 2, so the first execute picks a slice before anything is
     * uploaded.
     */
    public NodeUploader(UploadConfig conf, ApplyResponse.InnerUploadAddressBean.UploadNodesBean node, UploadSession listen, VideoUploadLog log) {
        this.slices = new ArrayList<>();
        this.nextSliceIndex = 0;
        this.httpClient = new HttpClient();
        this.completedSlices = 0;
        this.ackSemaphore = new Semaphore(0);
        this.responseCode = 0;
        this.config = conf;
        this.uploadNode = node;
        this.phase = 1;
        this.listener = listen;
        this.uploadLog = log;
        // The key is drawn once per uploader from SecureRandom, 16 characters out of a
        // 62-character alphabet, so every slice and the finish request use the same key.
        if (conf.encryptionMode == 2) {
            Random rand = new SecureRandom();
            StringBuffer buf = new StringBuffer();
            String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
            int i = 0;
            do {
                int idx = rand.nextInt(chars.length());
                char ch = chars.charAt(idx);
                buf.append(ch);
                i = i + 1;
            } while (i < 16);
            this.encryptionKey = buf.toString();
        }
    }

    /**
     * Records a failure of the current slice and chooses whether to go on. In uploadMode 1, a
     * getState of 1 on the nested listener sends the loop back to picking the next slice;
     * otherwise the loop stops. When FileState exists, the matching slice is marked status 4, so
     * it counts as not uploaded when pending slices are later collected.
     */
    private void reportError(String msg) {
        if (this.error == null) {
            this.error = new UploadError(0x3eb, 0xffff63c0, msg);
        }
        if (this.config.uploadMode == 1) {
            int state = this.listener.listener.getState();
            if (state == 1) {
                this.state = 2;
            } else {
                this.state = 3;
            }
        } else {
            this.state = 3;
        }
        if (this.fileState != null) {
            int idx = this.currentSlice.index;
            for (FileSlice slice : this.fileState.slices) {
                if (idx == slice.index) {
                    slice.status = 4;
                    break;
                }
            }
        }
    }

    /**
     * Sends currentSlice to the node and updates progress. On success the slice stores the CRC32
     * echoed by the server, gets status 3, and state returns to 2. Read and encryption failures
     * stop the loop with state 3, while send and response failures go through reportError.
     */
    private void uploadSlice() {
        if (this.cancelled) {
            return;
        }
        if (this.currentSlice == null) {
            this.state = 3;
            return;
        }
        StringBuilder urlBuilder = new StringBuilder();
        if (this.uploadNode == null) {
            this.state = 3;
            this.error = new UploadError(0x3eb, 0xffff63c0, "mUploadNodesBean is null");
            return;
        }
        urlBuilder.append("https://");
        if (this.uploadNode.UploadHost != null) {
            urlBuilder.append(this.uploadNode.UploadHost);
            this.uploadLog.tos_host = this.uploadNode.UploadHost;
        }
        // Only the first store entry is used. When it or its UploadID is null, the path is left
        // off and the URL ends after the host.
        ApplyResponse.InnerUploadAddressBean.UploadNodesBean.StoreInfosBean storeInfo = this.uploadNode.StoreInfos.get(0);
        if (storeInfo != null && storeInfo.UploadID != null) {
            Object[] fmtArgs = new Object[]{storeInfo.StoreUri, storeInfo.UploadID, Integer.valueOf(this.currentSlice.index)};
            // part_number is the slice's own index: store uri a/b, upload id u and slice 3 give
            // /upload/v1/a/b?uploadid=u&part_number=3&phase=transfer.
            String uploadPath = String.format(Locale.ENGLISH, "/upload/v1/%s?uploadid=%s&part_number=%d&phase=transfer", fmtArgs);
            urlBuilder.append(uploadPath);
            this.uploadLog.store_id = storeInfo.StoreUri;
            this.uploadLog.upload_id = storeInfo.UploadID;
        }
        String url = urlBuilder.toString();
        HttpRequest request = new HttpRequest();
        request.url = url;
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("User-Agent", "LiteUploader");
        headers.put("Connection", "keep-alive");
        request.method = "post";
        // The slice bytes are read from the slice's offset into a buffer of exactly the slice's
        // size.
        int dataSize = this.currentSlice.size;
        byte[] sliceData = new byte[dataSize];
        try {
            RandomAccessFile source = this.file;
            long seekPos = this.currentSlice.offset;
            source.seek(seekPos);
            source.read(sliceData);
        } catch (IOException ioex) {
            ioex.printStackTrace();
            String desc = ioex.toString();
            this.error = new UploadError(0x3eb, 0xffff63c4, desc);
            this.state = 3;
            return;
        }
        if (this.config.encryptionMode == 2) {
            if (this.encryptionKey != null) {
                try {
                    if (this.encryptionKey.length() != 16) {
                        sliceData = null;
                    } else {
                        byte[] keyBytes = this.encryptionKey.getBytes("utf-8");
                        SecretKeySpec aesKey = new SecretKeySpec(keyBytes, "AES");
                        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                        cipher.init(1, aesKey);
                        // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding always adds 1 to 16 bytes,
                        // so 20 bytes become 32, and 32 bytes become 48 before the truncation
                        // below cuts them back to 32.
                        sliceData = cipher.doFinal(sliceData);
                        // for block-aligned input the trailing padding block is dropped
                        if (dataSize != 0 && dataSize % 16 == 0) {
                            sliceData = Arrays.copyOfRange(sliceData, 0, dataSize);
                        }
                    }
                } catch (Exception encEx) {
                    encEx.printStackTrace();
                    String desc = encEx.toString();
                    this.error = new UploadError(0x3eb, 0xffff63e8, desc);
                    this.state = 3;
                    return;
                }
            }
        }
        // The checksum covers the bytes actually sent, so under encryption it is computed over the
        // ciphertext.
        CRC32 crc = new CRC32();
        crc.update(sliceData, 0, sliceData.length);
        long crcValue = crc.getValue();
        String crcHex = Long.toHexString(crcValue);
        // Left-pads the lowercase hex to eight digits; for example 0x1a2b3c becomes 001a2b3c.
        while (crcHex.length() < 8) {
            crcHex = "0".concat(String.valueOf(crcHex));
        }
        request.body = sliceData;
        headers.put("Authorization", storeInfo.Auth);
        String crcStr = crcHex;
        headers.put("X-Upload-Content-CRC32", crcStr);
        JSONObject headersJson = JsonMapUtil.toJson(headers);
        request.headers = headersJson;
        // Connect, write, read and call timeouts come from buildTimeouts, and the send call also
        // gets requestTimeoutSeconds converted to milliseconds.
        FeedRequest timeouts = this.buildTimeouts();
        request.tracker = timeouts;
        try {
            HttpClient client = this.httpClient;
            int readTimeout = this.config.requestTimeoutSeconds * 1000;
            client.send(request, readTimeout);
        } catch (Throwable t) {
            String desc = t.toString();
            this.reportError(desc);
            return;
        }
        // The client leaves its outcome in its result and error fields rather than returning it. A
        // client error is kept but re-stamped with the same stage value used by the other transfer
        // errors.
        UploadResult resp = this.httpClient.result;
        if (resp == null || resp.data == null) {
            if (this.httpClient.error != null) {
                this.error = this.httpClient.error;
                this.error.stage = 0x3eb;
            } else {
                this.error = new UploadError(0x3eb, 0xffff63c0, "info is null");
            }
            this.reportError("info is null");
            return;
        }
        try {
            if (resp.data == null) {
                throw new IllegalArgumentException("");
            }
            String respStr = new String(resp.data);
            JSONObject json = new JSONObject(respStr);
            // Only code 2000 with a non-null data object counts as success; any other shape,
            // including missing keys, goes to reportError.
            int code = json.getInt("code");
            if (code != 2000) {
                throw new IllegalArgumentException("");
            }
            boolean hasNull = json.isNull("data");
            if (hasNull) {
                throw new IllegalArgumentException("");
            }
            JSONObject dataObj = json.getJSONObject("data");
            String crcResponse = dataObj.getString("crc32");
            // The CRC32 returned by the node is what finishUpload later lists for this slice.
            this.currentSlice.crc32 = crcResponse;
        } catch (Exception jsonEx) {
            jsonEx.printStackTrace();
            String desc = jsonEx.toString();
            this.reportError(desc);
            return;
        }
        this.currentSlice.status = 3;
        this.state = 2;
        int progress;
        // Progress is a percentage. uploadMode 1 uses uploadedBytes, which execute advances when
        // it creates a slice, over the file size. Other modes use completed slices over
        // sliceCount, so 3 of 10 gives 30.
        int uploadMode = this.config.uploadMode;
        if (uploadMode == 1) {
            FileState fs = this.fileState;
            long fileSize = fs.fileSize;
            // A non-positive total would divide by zero, so the listener is given 2 instead and
            // the method returns early.
            if (fileSize <= 0) {
                this.listener.notifyErrorCode(2);
                return;
            }
            long uploadedBytes = fs.uploadedBytes;
            long pct = uploadedBytes * 100 / fileSize;
            progress = (int) pct;
        } else {
            progress = ++this.completedSlices;
            int total = this.sliceCount;
            if (total > 0) {
                progress = progress * 100;
                progress = progress / total;
            } else {
                this.listener.notifyErrorCode(2);
                return;
            }
        }
        // Clamped to 2..96 so slice progress never reaches the 98 that finishUpload reports; 1
        // slice of 100 reports 2, and all slices report 96.
        if (progress < 2) {
            progress = 2;
        }
        if (progress > 96) {
            progress = 96;
        }
        this.listener.notifyErrorCode(progress);
    }

    /**
     * Runs the finish request, first waiting for a permit when encryptionMode is 2. An interrupt
     * during that wait is only logged, and the method goes on. Returns -1 when cancelled,
     * otherwise the last finishUpload result.
     */
    private int uploadWithRetry() {
        int ret;
        if (this.config.encryptionMode == 2) {
            try {
                this.ackSemaphore.acquire();
            } catch (InterruptedException interrupted) {
                interrupted.printStackTrace();
            }
        }
        if (this.cancelled) {
            return -1;
        }
        // the finish request is repeated while the server answers with code 4024
        while (true) {
            // Cleared before each attempt, so a failure that never parsed a response leaves 0 and
            // ends the loop instead of repeating it.
            this.responseCode = 0;
            ret = this.finishUpload();
            if (ret != -1) {
                break;
            }
            int status = this.responseCode;
            if (status != 4024) {
                break;
            }
        }
        return ret;
    }

    /**
     * Posts the merge list of slice checksums to the finish URL of the first store entry. Returns
     * 1 on a 2000 response with a data object, and the listener then gets 98. Otherwise error is
     * set and -1 is returned.
     */
    private int finishUpload() {
        StringBuilder builder = new StringBuilder();
        if (this.uploadNode == null) {
            return -1;
        }
        builder.append("https://");
        if (this.uploadNode.UploadHost != null) {
            builder.append(this.uploadNode.UploadHost);
        }
        ApplyResponse.InnerUploadAddressBean.UploadNodesBean.StoreInfosBean firstStore = this.uploadNode.StoreInfos.get(0);
        Object[] pathArgs = new Object[]{firstStore.StoreUri, firstStore.UploadID};
        String pathTemplate = "/upload/v1/%s?uploadmode=part&phase=finish&uploadid=%s";
        String fmtPath = String.format(Locale.ENGLISH, pathTemplate, pathArgs);
        builder.append(fmtPath);
        String url = builder.toString();
        HttpRequest request = new HttpRequest();
        request.url = url;
        HashMap<String, Object> headers = new HashMap<>();
        headers.put("User-Agent", "LiteUploader");
        headers.put("Connection", "keep-alive");
        request.method = "post";
        String mergeString;
        int uploadMode = this.config.uploadMode;
        // In uploadMode 1 the list follows fs.slices order and stops at the first slice without a
        // checksum. Numbering is by position rather than slice index, so checksums aa and bb give
        // 0:aa,1:bb.
        if (uploadMode == 1) {
            FileState fs = this.fileState;
            StringBuilder parts = new StringBuilder();
            int slicePos = 0;
            for (FileSlice slice : fs.slices) {
                if (slice.crc32 == null) {
                    break;
                }
                if (!slice.crc32.isEmpty()) {
                    if (slicePos != 0) {
                        parts.append(",");
                    }
                    parts.append(slicePos).append(":").append(slice.crc32);
                    slicePos++;
                } else {
                    break;
                }
            }
            mergeString = parts.toString();
        } else {
            // Other modes list every fixed slice in order, in the same position:crc32 format.
            StringBuilder parts = new StringBuilder();
            int partIdx = 0;
            Iterator<FileSlice> iter = this.slices.iterator();
            while (true) {
                FileSlice slice;
                boolean hasMore = iter.hasNext();
                if (!hasMore) {
                    break;
                }
                slice = iter.next();
                if (partIdx == 0) {
                    parts.append(partIdx).append(":").append(slice.crc32);
                } else {
                    parts.append(",").append(partIdx).append(":").append(slice.crc32);
                }
                partIdx++;
            }
            mergeString = parts.toString();
        }
        // An empty list leaves nothing to merge, so no request is sent.
        if (ParamFilter.isEmpty(mergeString)) {
            this.error = new UploadError(0x3ec, 0xffffd8f0, "mergeString is null");
            return -1;
        }
        byte[] mergeBytes = mergeString.getBytes();
        request.body = mergeBytes;
        headers.put("Authorization", firstStore.Auth);
        // The key is sent as Base64 of its UTF-8 bytes; flag 2 is Base64.NO_WRAP, so no newline
        // ends the header value.
        if (this.encryptionKey != null && this.config.encryptionMode == 2) {
            String keyB64;
            try {
                byte[] keyBytes = this.encryptionKey.getBytes("utf-8");
                keyB64 = Base64.encodeToString(keyBytes, 2);
            } catch (UnsupportedEncodingException unsupported) {
                unsupported.printStackTrace();
                keyB64 = null;
            }
            headers.put("X-Upload-Encryption-Key", keyB64);
            headers.put("X-Upload-Encryption-Mode", this.config.encryptionMode);
        }
        JSONObject headersJson = JsonMapUtil.toJson(headers);
        request.headers = headersJson;
        FeedRequest timeouts = this.buildTimeouts();
        request.tracker = timeouts;
        try {
            HttpClient client = this.httpClient;
            int timeout = this.config.requestTimeoutSeconds * 1000;
            client.send(request, timeout);
        } catch (Throwable th) {
            String message = th.toString();
            this.error = new UploadError(0x3ec, 0xffffd8f0, message);
            return -1;
        }
        UploadResult result = this.httpClient.result;
        if (result == null || result.data == null) {
            this.error = new UploadError(0x3ec, 0xffff63c0, "response is null");
            return -1;
        }
        try {
            // Set as soon as code is read, so uploadWithRetry can see a non-2000 code such as 4024
            // even though this path then returns -1.
            this.responseCode = 0;
            if (result.data == null) {
                throw new IllegalArgumentException("");
            }
            String txt = new String(result.data);
            JSONObject resp = new JSONObject(txt);
            int code = resp.getInt("code");
            this.responseCode = code;
            if (code != 2000) {
                throw new IllegalArgumentException("");
            }
            boolean isNull = resp.isNull("data");
            if (isNull) {
                throw new IllegalArgumentException("");
            }
            resp.getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
            String errMsg = e.toString();
            byte[] raw = result.data;
            String str = new String(raw);
            String combined = errMsg + str;
            // The raw response text is appended to the exception text, so the server's answer is
            // kept in the error.
            this.error = new UploadError(0x3ec, 0xffff63c1, combined);
            return -1;
        }
        this.listener.notifyErrorCode(98);
        return 1;
    }

    /**
     * Converts the configured second values to milliseconds; for example 15 becomes 15000. A call
     * timeout is set only when it is positive; otherwise the FeedRequest keeps its own default.
     */
    private FeedRequest buildTimeouts() {
        FeedRequest timeouts = new FeedRequest();
        int connectTimeout = this.config.connectTimeoutSeconds * 1000;
        timeouts.connectTimeout = connectTimeout;
        int writeTimeout = this.config.writeTimeoutSeconds * 1000;
        timeouts.writeTimeout = writeTimeout;
        int readTimeout = this.config.readTimeoutSeconds * 1000;
        timeouts.readTimeout = readTimeout;
        int callTimeout = this.config.callTimeoutSeconds;
        if (callTimeout > 0) {
            int total = this.config.callTimeoutSeconds * 1000;
            timeouts.callTimeout = total;
        }
        return timeouts;
    }

    /**
     * Runs one pass of the upload. Returns the finish result (1 or -1) once every slice is
     * uploaded, -1 when the slice loop ends without that, and 0 for a phase other than 1 or 2. A
     * phase-2 call only repeats the finish request.
     */
    @Override
    public final int execute() {
        // Both cancel flags are cleared, so an uploader that was cancelled earlier can be run
        // again.
        this.cancelled = false;
        this.httpClient.cancelled = false;
        int phaseVal = this.phase;
        if (phaseVal == 1) {
            this.uploadLog.slice_start_time = System.currentTimeMillis();
            // A state of 3 left by an earlier run becomes 1, so that run's current slice is sent
            // again before new ones are picked.
            int stateVal = this.state;
            if (stateVal == 3) {
                this.state = 1;
            }
            while (!this.cancelled) {
                stateVal = this.state;
                if (stateVal == 3) {
                    break;
                }
                if (stateVal == 1) {
                    long startStamp = System.currentTimeMillis();
                    uploadSlice();
                    long elapsed = System.currentTimeMillis() - startStamp;
                    FileSlice sliceRef = this.currentSlice;
                    // Slice size is adapted only after a non-cancelled attempt in uploadMode 1,
                    // where FileState exists.
                    if (sliceRef != null && !this.cancelled) {
                        FileState fs = this.fileState;
                        if (fs != null) {
                            int sliceBytes = this.currentSlice.size;
                            int elapsedMs = (int) elapsed;
                            // the next slice size follows the measured upload speed
                            if (sliceRef.status == 3) {
                                // Bytes per second, with elapsed time floored at 1 ms to avoid
                                // dividing by zero; 524288 bytes in 500 ms gives 1048576.
                                // Thresholds are checked from speedLevel1 downward, and the first
                                // one reached picks its slice size.
                                long speed = (long) sliceBytes * 1000 / Math.max(elapsedMs, 1);
                                int lvl1 = fs.speedLevel1;
                                if (speed < lvl1) {
                                    int lvl2 = fs.speedLevel2;
                                    if (speed < lvl2) {
                                        int lvl3 = fs.speedLevel3;
                                        if (speed < lvl3) {
                                            int lvl4 = fs.speedLevel4;
                                            if (speed < lvl4) {
                                                fs.sliceSize = fs.sliceSizeDefault;
                                            } else {
                                                int sizeLvl4 = fs.sliceSizeLevel4;
                                                fs.sliceSize = sizeLvl4;
                                            }
                                        } else {
                                            int sizeLvl3 = fs.sliceSizeLevel3;
                                            fs.sliceSize = sizeLvl3;
                                        }
                                    } else {
                                        int sizeLvl2 = fs.sliceSizeLevel2;
                                        fs.sliceSize = sizeLvl2;
                                    }
                                } else {
                                    int sizeLvl1 = fs.sliceSizeLevel1;
                                    fs.sliceSize = sizeLvl1;
                                }
                            } else {
                                fs.sliceSize = fs.sliceSizeDefault;
                            }
                        }
                    }
                    continue;
                }
                if (stateVal == 2) {
                    int uploadMode = this.config.uploadMode;
                    if (uploadMode == 1) {
                        // The FileState is opened only once; later picks reuse it and its open
                        // file.
                        if (this.fileState == null) {
                            UploadConfig conf = this.config;
                            FileState opening = new FileState(conf);
                            this.fileState = opening;
                            boolean opened;
                            if (opening.filePath == null) {
                                opening.error = new UploadError(0xffff63c4, "filePath is null");
                                opened = false;
                            } else {
                                try {
                                    String path = opening.filePath;
                                    opening.file = new RandomAccessFile(path, "r");
                                    opening.fileSize = opening.file.length();
                                    // A zero-length file counts as a failure, and its handle is
                                    // closed at once.
                                    if (opening.fileSize != 0) {
                                        opened = true;
                                    } else {
                                        opening.error = new UploadError(0xffff63c4, "mFileSize is 0");
                                        opening.file.close();
                                        opened = false;
                                    }
                                } catch (IOException ioEx) {
                                    ioEx.printStackTrace();
                                    String errStr = ioEx.toString();
                                    opening.error = new UploadError(0xffff63c4, errStr);
                                    opened = false;
                                }
                            }
                            if (!opened) {
                                this.error = new UploadError(0x3ea, 0xffff63c4, "open file failed");
                                // The generic error keeps its stage but takes the code and text of
                                // the more specific FileState error.
                                UploadError fsErr = this.fileState.error;
                                if (fsErr != null) {
                                    UploadError target = this.error;
                                    int errCode = fsErr.code;
                                    target.code = errCode;
                                    String errExtra = fsErr.extra;
                                    target.extra = errExtra;
                                }
                                this.state = 3;
                                continue;
                            }
                        }
                        this.file = this.fileState.file;
                        this.uploadLog.file_size = this.fileState.fileSize;
                        // A checkStatus result of 2 is also what the end of execute treats as
                        // completion, so picking stops there.
                        int checkResult = this.fileState.checkStatus();
                        if (checkResult == 2) {
                            this.state = 3;
                            continue;
                        }
                        FileState fs = this.fileState;
                        FileSlice next = null;
                        boolean allCreated = fs.allSlicesCreated;
                        if (allCreated) {
                            // all slices exist: retry the ones not yet uploaded
                            int pendingCount = fs.pendingSlices.size();
                            if (pendingCount == 0) {
                                for (FileSlice pending : fs.slices) {
                                    if (pending.status != 3) {
                                        fs.pendingSlices.add(pending);
                                    }
                                }
                            }
                            int nextIndex = fs.nextPendingIndex;
                            pendingCount = fs.pendingSlices.size();
                            if (nextIndex < pendingCount) {
                                next = fs.pendingSlices.get(fs.nextPendingIndex++);
                            }
                        } else if (fs.uploadedBytes < fs.fileSize) {
                            // The last slice takes whatever remains and marks all slices created;
                            // 1000000 bytes left with a 2097152-byte slice size gives a final
                            // 1000000-byte slice. uploadedBytes advances when a slice is created,
                            // before it is uploaded.
                            long remaining = fs.fileSize - fs.uploadedBytes;
                            int sliceBytes;
                            if (remaining <= fs.sliceSize) {
                                sliceBytes = (int) remaining;
                                fs.allSlicesCreated = true;
                            } else {
                                sliceBytes = fs.sliceSize;
                            }
                            int nextIndex = fs.sliceCounter++;
                            long offset = fs.uploadedBytes;
                            next = new FileSlice(nextIndex, offset, sliceBytes);
                            fs.uploadedBytes += (long) sliceBytes;
                            fs.slices.add(next);
                        }
                        this.currentSlice = next;
                        if (next == null) {
                            this.state = 3;
                        } else {
                            this.state = 1;
                        }
                        continue;
                    }
                    String filePath = this.config.filePath;
                    if (filePath == null) {
                        this.error = new UploadError(0x3ea, 0xffff63c4, "filePath is null");
                        this.state = 3;
                        continue;
                    }
                    // The file is opened once and kept for later calls until close releases it.
                    if (this.file == null) {
                        try {
                            String path = this.config.filePath;
                            this.file = new RandomAccessFile(path, "r");
                        } catch (FileNotFoundException fileEx) {
                            fileEx.printStackTrace();
                            this.state = 3;
                            String desc = fileEx.toString();
                            String lowerDesc = desc.toLowerCase();
                            this.error = new UploadError(0x3ea, 0xffff63c4, lowerDesc);
                            continue;
                        }
                    }
                    // The fixed slice list is built only while sliceCount is 0, so later calls
                    // reuse it.
                    if (this.sliceCount <= 0) {
                        RandomAccessFile sourceFile = this.file;
                        if (sourceFile != null) {
                            long fileLength = 0;
                            try {
                                fileLength = sourceFile.length();
                                this.uploadLog.file_size = fileLength;
                                if (fileLength > 0) {
                                    UploadConfig cfg = this.config;
                                    // sliceCount is the length divided by config.sliceSize,
                                    // rounded up; 2500000 bytes with 1000000-byte slices gives 3.
                                    double totalSlices = (double) fileLength / cfg.sliceSize;
                                    this.sliceCount = (int) Math.ceil(totalSlices);
                                }
                            } catch (IOException ioEx) {
                                ioEx.printStackTrace();
                            }
                            int idx = 0;
                            while (idx < this.sliceCount) {
                                UploadConfig cfg = this.config;
                                int segSize = cfg.sliceSize;
                                long segOffset = (long) segSize * idx;
                                int limit = this.sliceCount - 1;
                                FileSlice part;
                                // Every slice but the last has the full size. The last gets the
                                // rest, which in the example is 500000 bytes at offset 2000000.
                                if (idx < limit) {
                                    part = new FileSlice(idx, segOffset, segSize);
                                } else {
                                    long remaining = fileLength - segOffset;
                                    int partLen = (int) remaining;
                                    part = new FileSlice(idx, segOffset, partLen);
                                }
                                this.slices.add(part);
                                idx++;
                            }
                            int finalSliceSize = this.config.sliceSize;
                            this.uploadLog.slice_size = finalSliceSize;
                        }
                    }
                    // Fixed slices are handed out in index order. When nextSliceIndex reaches
                    // sliceCount, no slice is left and the loop stops.
                    if (this.file != null && this.sliceCount > 0) {
                        this.currentSlice = null;
                        FileSlice next = null;
                        int nextIdx = this.nextSliceIndex;
                        if (nextIdx < this.sliceCount) {
                            next = this.slices.get(nextIdx);
                            this.nextSliceIndex++;
                            this.state = 1;
                        }
                        this.currentSlice = next;
                        if (next == null) {
                            this.state = 3;
                        }
                        continue;
                    }
                    // Reached when the file yielded no slices, such as a zero or unreadable
                    // length; the message records the logged file size.
                    this.state = 3;
                    StringBuilder sb = new StringBuilder();
                    sb.append("file_size:");
                    long uploadSize = this.uploadLog.file_size;
                    String msg = sb.append(uploadSize).toString();
                    this.error = new UploadError(0x3ea, 0xffff63c4, msg);
                }
            }
            // Stays -1 unless the loop ended in state 3 with every slice uploaded. That is judged
            // by status 3 on each fixed slice, or by checkStatus returning 2 in uploadMode 1.
            int finalState = -1;
            if (this.state == 3) {
                int uploadMode = this.config.uploadMode;
                if (uploadMode != 1) {
                    if (this.file != null && this.sliceCount > 0) {
                        boolean allUploaded = true;
                        for (FileSlice slice : this.slices) {
                            if (slice.status != 3) {
                                allUploaded = false;
                                break;
                            }
                        }
                        if (allUploaded) {
                            finalState = 1;
                        }
                    }
                } else {
                    int checkResult = this.fileState.checkStatus();
                    if (checkResult == 2) {
                        finalState = 1;
                    }
                }
            }
            long endStamp = System.currentTimeMillis();
            this.uploadLog.slice_complete_end = endStamp;
            if (finalState != 1) {
                return finalState;
            }
            // Phase moves to 2 before finishing, so a later execute call after a failed finish
            // goes straight to the finish request.
            this.phase = 2;
            return uploadWithRetry();
        } else if (phaseVal == 2) {
            return uploadWithRetry();
        }
        return 0;
    }

    @Override
    public final void cancel() {
        // The flag is set before the permit is released, so an uploadWithRetry woken by that
        // permit sees cancelled and returns -1. The HTTP client is then cancelled to stop any
        // request in flight.
        this.cancelled = true;
        this.ackSemaphore.release();
        this.httpClient.cancel();
    }

    @Override
    public final void close() {
        // Cancels any running upload before closing the file handle; in uploadMode 1 this handle
        // is the FileState's file.
        this.cancel();
        if (this.file != null) {
            try {
                RandomAccessFile openFile = this.file;
                openFile.close();
            } catch (IOException closeEx) {
                closeEx.printStackTrace();
            }
        }
    }

    @Override
    public final void unlock() {
        // Releases the permit that uploadWithRetry waits for under encryptionMode 2. A release
        // made before the wait is kept, so unlock may come before or after execute.
        this.ackSemaphore.release();
    }

    @Override
    public final UploadError getError() {
        return this.error;
    }
}
