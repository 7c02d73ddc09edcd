/*
 * Java side of a native QUIC client engine. The constructor loads the native libraries, then
 * creates and starts the native context, recording the start and end time of each phase in the
 * supplied QuicCallback. The native handle is held in mQuicClientContextAdapter and is 0 once the
 * context is shut down; every read or write of it happens under mQuicClientContextAdapterLock. The
 * handshake methods forward to the configured ClientCallback, and mActiveRequestCount, raised and
 * lowered by requests, makes shutDown refuse to run while any request is live.
 */
package com.bytedance.frameworks.baselib.quicclient;

import app.feed.CallCanceledException;
import app.feed.QuicCall;
import app.feed.ClientCallback;
import app.feed.ContextHolder;
import app.feed.QuicCallback;
import app.feed.QuicConfig;
import app.feed.QuicException;
import app.feed.QuicNativeLoader;
import app.feed.QuicRequest;
import app.feed.QuicResultCode;
import app.feed.TrustConfig;

import android.text.TextUtils;

import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.atomic.AtomicInteger;

public class QuicClientContext {
    public static native void clearSession(long j, String str, int i);

    public static native long createQuicClientContext(QuicClientContext quicClientContext);

    public static native void setOwnerThreadName(long j, String str);

    public static native void shutDown(long j);

    public static native int start(long j);

    public long mQuicClientContextAdapter;
    public final Object mQuicClientContextAdapterLock = new Object();
    public final ClientCallback mQuicClientHandShakeListener;
    public final AtomicInteger mActiveRequestCount = new AtomicInteger(0);

    public QuicClientContext(QuicConfig quicConfig, QuicCallback quicCallbackReport) throws QuicException {
        this.mQuicClientHandShakeListener = quicConfig.callback;
        // The timestamps come from currentTimeMillis, so each phase's duration is its end minus
        // its start, in milliseconds.
        quicCallbackReport.loadSoStart = System.currentTimeMillis();
        try {
            QuicNativeLoader.loadAll();
        } catch (Throwable th) {
            // Any load failure, including Errors, is wrapped so that callers only have to handle
            // QuicException.
            throw new QuicException(th);
        }
        quicCallbackReport.loadSoEnd = System.currentTimeMillis();
        synchronized (this.mQuicClientContextAdapterLock) {
            quicCallbackReport.createEngStart = System.currentTimeMillis();
            this.mQuicClientContextAdapter = createQuicClientContext(this);
            quicCallbackReport.createEngEnd = System.currentTimeMillis();
            if (!TextUtils.isEmpty(quicConfig.host)) {
                setOwnerThreadName(this.mQuicClientContextAdapter, quicConfig.host);
            }
            quicCallbackReport.startEngStart = System.currentTimeMillis();
            int start = start(this.mQuicClientContextAdapter);
            quicCallbackReport.startEngEnd = System.currentTimeMillis();
            // A non-zero start code shuts the engine down and zeroes the handle before throwing,
            // so a failed context holds no live handle; the code travels in the exception.
            if (start != 0) {
                shutDown(this.mQuicClientContextAdapter);
                this.mQuicClientContextAdapter = 0;
                throw new QuicException(start);
            }
        }
    }

    /**
     * Returns a numeric result code; each of the three listed exceptions maps to the FAILED code,
     * and any other exception propagates.
     */
    public static int verifyServerCertificates(byte[][] bArr, String str, String str2) {
        try {
            return ContextHolder.verify(bArr, str, str2).config.code;
        } catch (KeyStoreException unused) {
            return new TrustConfig(QuicResultCode.FAILED).config.code;
        } catch (NoSuchAlgorithmException unused2) {
            return new TrustConfig(QuicResultCode.FAILED).config.code;
        } catch (IllegalArgumentException unused3) {
            return new TrustConfig(QuicResultCode.FAILED).config.code;
        }
    }

    /**
     * Without a listener, a failed handshake reports false, while OnHandshakeInquired reports
     * true.
     */
    public boolean OnHandshakeFailed(String str, int i, int i2) {
        if (this.mQuicClientHandShakeListener != null) {
            return this.mQuicClientHandShakeListener.onHandshakeFailed(str, i, i2);
        }
        return false;
    }

    /**
     * Only the first argument reaches the listener; str2 is not forwarded.
     */
    public void OnHandshakeFinished(String str, String str2) {
        if (this.mQuicClientHandShakeListener != null) {
            this.mQuicClientHandShakeListener.onHandshakeFinished(str);
        }
    }

    public boolean OnHandshakeInquired(String str) {
        if (this.mQuicClientHandShakeListener != null) {
            return this.mQuicClientHandShakeListener.onHandshakeInquired(str);
        }
        return true;
    }

    public void OnHandshakeStarted(String str, String[] strArr) {
        if (this.mQuicClientHandShakeListener != null) {
            this.mQuicClientHandShakeListener.onHandshakeStarted(str, strArr);
        }
    }

    private boolean contextIsShutDown() {
        return this.mQuicClientContextAdapter == 0;
    }

    public void clearSession(String str, int i) {
        synchronized (this.mQuicClientContextAdapterLock) {
            if (!contextIsShutDown()) {
                clearSession(this.mQuicClientContextAdapter, str, i);
            }
        }
    }

    /**
     * After shutdown, this throws CallCanceledException with code 100, which makes a request's
     * start fail before any native request is created.
     */
    public long getQuicClientContextAdapter() throws CallCanceledException {
        long j;
        synchronized (this.mQuicClientContextAdapterLock) {
            if (!contextIsShutDown()) {
                j = this.mQuicClientContextAdapter;
            } else {
                throw new CallCanceledException(100);
            }
        }
        return j;
    }

    /**
     * Called under the request's lock rather than this context's lock, which is why the count is
     * atomic.
     */
    public void onRequestCompleted() {
        this.mActiveRequestCount.decrementAndGet();
    }

    public void onRequestStarted() {
        this.mActiveRequestCount.incrementAndGet();
    }

    /**
     * The check and the construction share the lock, so shutDown cannot run between them.
     */
    public QuicCall newCall(QuicRequest quicRequest) {
        QuicCall cancelableCall;
        synchronized (this.mQuicClientContextAdapterLock) {
            if (!contextIsShutDown()) {
                cancelableCall = new QuicCall(this, quicRequest);
            } else {
                throw new IllegalStateException("");
            }
        }
        return cancelableCall;
    }

    /**
     * Throws IllegalStateException both while requests are active and when the context is already
     * shut down, so a second call is an error rather than a no-op.
     */
    public void shutDown() {
        synchronized (this.mQuicClientContextAdapterLock) {
            if (!contextIsShutDown()) {
                if (this.mActiveRequestCount.get() <= 0) {
                    shutDown(this.mQuicClientContextAdapter);
                    this.mQuicClientContextAdapter = 0;
                } else {
                    throw new IllegalStateException("");
                }
            } else {
                throw new IllegalStateException("");
            }
        }
    }
}
