/*
 * Java side of a single native QUIC request. start builds a native request on the context's engine
 * from a QuicRequest (method, IPs, headers, timeout and version headers, and body) and starts it.
 * onResponseStarted, onReadCompleted, onSucceeded and onFailed post work to mExecutor, which calls
 * the PacketListener there under mQuicClientRequestAdapterLock. After each onHeaders or onData
 * delivery the caller must call read to pull the next chunk, and mWaitingForRead enforces that
 * order. Destroying the native request also lowers the context's active-request count.
 */
package com.bytedance.frameworks.baselib.quicclient;

import app.feed.CallCanceledException;
import app.feed.PacketListener;
import app.feed.QuicRequest;

import android.text.TextUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class QuicClientRealRequest {
    public static final String TAG = "QuicClientRealRequest";
    public static native void addRequestHeader(long j, String str, String str2);

    public static native void addRequestIP(long j, String str);

    public static native void cancel(long j);

    public static native long createQuicRequestAdapter(long j, QuicClientRealRequest quicClientRealRequest, String str);

    public static native void destroy(long j);

    public static native void read(long j);

    public static native void setHttpMethod(long j, String str);

    public static native void setRequestBody(long j, ByteBuffer byteBuffer, int i);

    public static native int start(long j);

    /**
     * Native handle: 0 before start, after a failed start and after destruction.
     */
    public long mQuicClientRealRequestAdapter;
    public final Object mQuicClientRequestAdapterLock = new Object();
    public final PacketListener mQuicClientRequestCallback;
    public final QuicClientContext mQuicClientContext;
    public final Executor mExecutor;
    public final QuicRequest mQuicRequest;
    /**
     * Stays true after destruction; requestIsDone relies on the zero handle in that case.
     */
    public boolean mStarted = false;
    /**
     * Set when headers or data reach the listener and cleared by read, so each delivery permits
     * exactly one read.
     */
    public boolean mWaitingForRead = false;

    public QuicClientRealRequest(QuicClientContext quicClientContext, Executor executor, PacketListener quicClientRequestCallback, QuicRequest quicRequest) {
        this.mQuicClientContext = quicClientContext;
        this.mExecutor = executor;
        this.mQuicClientRequestCallback = quicClientRequestCallback;
        this.mQuicRequest = quicRequest;
    }

    /**
     * The zero-handle check means the context count is lowered at most once per started request,
     * even if several paths get here; a failed start calls destroy directly and never raised the
     * count, so the count stays balanced.
     */
    private void destroyRequestAdapter() {
        if (this.mQuicClientRealRequestAdapter != 0) {
            this.mQuicClientContext.onRequestCompleted();
            destroy(this.mQuicClientRealRequestAdapter);
            this.mQuicClientRealRequestAdapter = 0;
        }
    }

    /**
     * When the executor rejects the task, the request is torn down without notifying the listener,
     * so that event's callback never arrives.
     */
    private void postTaskToExecutor(final Runnable runnable) {
        try {
            this.mExecutor.execute(runnable);
        } catch (RejectedExecutionException e) {
            synchronized (this.mQuicClientRequestAdapterLock) {
                if (!requestIsDone()) {
                    destroyRequestAdapter();
                }
            }
        }
    }

    private boolean requestIsDone() {
        // For example, after onSucceeded's task runs, mStarted is true but the handle is 0, so any
        // later event is ignored.
        return !this.mStarted || this.mQuicClientRealRequestAdapter == 0;
    }

    public void cancel() {
        synchronized (this.mQuicClientRequestAdapterLock) {
            if (!requestIsDone()) {
                cancel(this.mQuicClientRealRequestAdapter);
            }
        }
    }

    /**
     * onFinished runs right away on the calling thread and may arrive before the posted onError
     * task, so listeners can see onFinished first.
     */
    public void onFailed(final int i, final String[] strArr) {
        postTaskToExecutor(new Runnable() {
            public void run() {
                synchronized (QuicClientRealRequest.this.mQuicClientRequestAdapterLock) {
                    if (!QuicClientRealRequest.this.requestIsDone()) {
                        QuicClientRealRequest.this.destroyRequestAdapter();
                        QuicClientRealRequest.this.mQuicClientRequestCallback.onError(i, strArr);
                    }
                }
            }
        });
        this.mQuicClientRequestCallback.onFinished(strArr);
    }

    public void onReadCompleted(ByteBuffer byteBuffer) {
        // Copy the native buffer so it can be handed to the executor thread.
        final ByteBuffer readableBuffer = ByteBuffer.allocate(byteBuffer.capacity());
        // put copies the source's remaining bytes and flip sets the limit to that count: a source
        // with capacity 4096 and 1000 bytes remaining gives a copy with 1000 readable bytes.
        readableBuffer.put(byteBuffer);
        ((Buffer) readableBuffer).flip();
        postTaskToExecutor(new Runnable() {
            public void run() {
                synchronized (QuicClientRealRequest.this.mQuicClientRequestAdapterLock) {
                    if (!QuicClientRealRequest.this.requestIsDone()) {
                        // Read is re-armed before the data is handed over, and the lock is
                        // reentrant, so the listener may call read from inside onData.
                        QuicClientRealRequest.this.mWaitingForRead = true;
                        QuicClientRealRequest.this.mQuicClientRequestCallback.onData(readableBuffer);
                    }
                }
            }
        });
    }

    public void onResponseStarted(final String[] strArr) {
        postTaskToExecutor(new Runnable() {
            public void run() {
                synchronized (QuicClientRealRequest.this.mQuicClientRequestAdapterLock) {
                    if (!QuicClientRealRequest.this.requestIsDone()) {
                        QuicClientRealRequest.this.mWaitingForRead = true;
                        QuicClientRealRequest.this.mQuicClientRequestCallback.onHeaders(strArr);
                    }
                }
            }
        });
    }

    /**
     * As with onFailed, onFinished is called synchronously and may come before onSuccess.
     */
    public void onSucceeded(final String[] strArr) {
        postTaskToExecutor(new Runnable() {
            public void run() {
                synchronized (QuicClientRealRequest.this.mQuicClientRequestAdapterLock) {
                    if (!QuicClientRealRequest.this.requestIsDone()) {
                        QuicClientRealRequest.this.destroyRequestAdapter();
                        QuicClientRealRequest.this.mQuicClientRequestCallback.onSuccess(strArr);
                    }
                }
            }
        });
        this.mQuicClientRequestCallback.onFinished(strArr);
    }

    public void read() {
        synchronized (this.mQuicClientRequestAdapterLock) {
            // Calling read twice without a delivery in between throws; once the request is done,
            // the flag is still consumed but no native read is issued.
            if (this.mWaitingForRead) {
                this.mWaitingForRead = false;
                if (!requestIsDone()) {
                    read(this.mQuicClientRealRequestAdapter);
                }
            } else {
                throw new IllegalStateException("");
            }
        }
    }

    public int start() throws CallCanceledException {
        int start;
        synchronized (this.mQuicClientRequestAdapterLock) {
            // If the context is shut down, CallCanceledException is thrown here, before any native
            // request exists; the context lock is taken while this request's lock is held.
            this.mQuicClientRealRequestAdapter = createQuicRequestAdapter(this.mQuicClientContext.getQuicClientContextAdapter(), this, this.mQuicRequest.url);
            if (!TextUtils.isEmpty(this.mQuicRequest.method)) {
                setHttpMethod(this.mQuicClientRealRequestAdapter, this.mQuicRequest.method);
            }
            // Null or empty IPs and header values, and headers with empty names, are skipped
            // rather than sent.
            if (this.mQuicRequest.ips != null) {
                for (String str : this.mQuicRequest.ips) {
                    if (!TextUtils.isEmpty(str)) {
                        addRequestIP(this.mQuicClientRealRequestAdapter, str);
                    }
                }
            }
            if (this.mQuicRequest.headers != null) {
                for (Map.Entry<String, List<String>> next : this.mQuicRequest.headers.entrySet()) {
                    String key = next.getKey();
                    if (!TextUtils.isEmpty(key)) {
                        List<String> value = next.getValue();
                        if (value != null) {
                            for (String str2 : value) {
                                if (!TextUtils.isEmpty(str2)) {
                                    addRequestHeader(this.mQuicClientRealRequestAdapter, key, str2);
                                }
                            }
                        }
                    }
                }
            }
            // The timeout is sent only when positive, so 5000 becomes the header value "5000" and
            // zero or a negative value sends nothing.
            if (this.mQuicRequest.timeoutMs > 0) {
                addRequestHeader(this.mQuicClientRealRequestAdapter, "x-tt-req-timeout", String.valueOf(this.mQuicRequest.timeoutMs));
            }
            String str3 = this.mQuicRequest.quicVersion;
            if (!TextUtils.isEmpty(str3)) {
                addRequestHeader(this.mQuicClientRealRequestAdapter, "x-tt-quic-ver", str3);
            }
            // Always added, after the caller's headers.
            addRequestHeader(this.mQuicClientRealRequestAdapter, "x-tt-quic-client", "1");
            if (this.mQuicRequest.body != null && this.mQuicRequest.body.length > 0) {
                int length = this.mQuicRequest.body.length;
                // A direct buffer, whose memory native code can address; its position is left at
                // length after put, so the length is passed separately.
                ByteBuffer allocateDirect = ByteBuffer.allocateDirect(length);
                allocateDirect.put(this.mQuicRequest.body);
                setRequestBody(this.mQuicClientRealRequestAdapter, allocateDirect, length);
            }
            start = start(this.mQuicClientRealRequestAdapter);
            // Only a zero result marks the request started and counts it in the context; any other
            // code destroys the native request, leaves requestIsDone true and is returned to the
            // caller.
            if (start == 0) {
                this.mStarted = true;
                this.mQuicClientContext.onRequestStarted();
            } else {
                destroy(this.mQuicClientRealRequestAdapter);
                this.mQuicClientRealRequestAdapter = 0;
            }
        }
        return start;
    }
}
