package app.feed;

import android.text.TextUtils;

import com.bytedance.frameworks.baselib.quicclient.QuicClientContext;
import com.bytedance.frameworks.baselib.quicclient.QuicClientRealRequest;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/** 请求管理类：依赖QuicClientRealRequest，向调用方暴露响应读取能力 */
public class QuicCall implements PacketListener {
	// 基于quic client request实现的请求类
	public final QuicClientRealRequest request;
	/**
	 * May be null; every listener callback below is guarded, so a call without a listener still
	 * completes.
	 */
	public final ResolveCallback listener;

    public volatile IOException error;
    public volatile boolean streaming = false;
    /**
     * Default 15000 ms, replaced only by a single parsable x-tt-req-timeout header value. Each
     * read waits this long, and the initial response waits twice as long.
     */
    public volatile int timeoutMs = 15000;
    public volatile ByteBuffer currentBuffer;
    public QuicResponse response = new QuicResponse(new QuicResponseBuilder());
    /**
     * Filled once by the first non-null host list; later lists are ignored and empty names are
     * dropped.
     */
    public final CopyOnWriteArrayList<String> hosts = new CopyOnWriteArrayList<>();
    /**
     * Used only when not streaming: every chunk is kept here, and bufferIndex points at the next
     * one to read.
     */
    public final CopyOnWriteArrayList<ByteBuffer> pendingBuffers = new CopyOnWriteArrayList<>();
    public final AtomicInteger bufferIndex = new AtomicInteger(0);
	
	// 用作阻塞和超时唤醒
	public final BlockingTaskExecutor signal;
    public final AtomicBoolean finished = new AtomicBoolean(false);
    private final AtomicBoolean callbackInvoked = new AtomicBoolean(false);
    public final IntPair stats = new IntPair();
    /**
     * Counts read calls. fillCount counts native reads. Both are reported to the listener as
     * stats.start and stats.end.
     */
    public final AtomicInteger readCount = new AtomicInteger(0);
    public final AtomicInteger fillCount = new AtomicInteger(0);
	// quic client 会对外暴露一个流读取方法
    public final QuicClientInputStream inputStream;

    public QuicCall(QuicClientContext quiche, QuicRequest req) {
        this.signal = new BlockingTaskExecutor();
        inputStream = new QuicClientInputStream(this);
        request = new QuicClientRealRequest(quiche, signal, this, req);
        listener = req.listener;

        Map<String, List<String>> headers = req.headers;
        if (headers != null) {
            List<String> times = headers.get("x-tt-req-timeout");
            List<String> isStreaming = headers.get("x-tt-is-streaming");
            // The header is honoured only when it has exactly one value; an unparsable value keeps
            // the default.
            if (times != null && times.size() == 1) {
                // parse time out
                String timeoutStr = times.get(0);
                try {
                    this.timeoutMs = Integer.parseInt(timeoutStr);
                } catch (Throwable ignored) {
                }
            }
            if (isStreaming != null && isStreaming.size() == 1) {
                // parse is streaming
                this.streaming = isStreaming.get(0).equals("1");
            }
        }
    }
	
	// 启动请求处理，返回对外响应Response和错误
	public final QuicResponse execute() throws IOException {
        int rc = request.start();
        if (rc != 0) {
            throw new QuicCallStatusException(rc);
        }
        // Waits for headers or a terminal callback, for example 15000 ms gives 30000 ms.
        waitForResponse(timeoutMs * 2);
        if (this.error != null) {
            throw this.error;
        }
        QuicResponse resp = this.response;
        // The body is always this call's stream; status and headers come from onHeaders.
        QuicResponseBuilder builder = new QuicResponseBuilder(resp);
        builder.body = this.inputStream;
        return new QuicResponse(builder);
	}
	
    @Override
	public final void onError(int code, String[] hosts) {
        // fail runs first so that error, finished and hosts are already set when the listener sees
        // them.
        fail(new QuicCallStatusException(code), hosts);
        if (this.listener != null) {
            this.stats.start = readCount.get();
            this.stats.end = fillCount.get();
            this.listener.onError(code, this.hosts, this.stats);
        }
	}

    @Override
    public final void onFinished(String[] hosts) {
        addRetryHosts(hosts);
    }

    @Override
	public final void onData(ByteBuffer buffer) {
        // Streaming replaces the single current buffer and wakes the reader. Otherwise chunks only
        // accumulate, and the reader is woken by completion or error.
        if (streaming) {
            this.currentBuffer = buffer;
            signal.stopRunning();
        } else {
            pendingBuffers.add(buffer);
        }
	}

    @Override
	public final void onSuccess(String[] hosts) {
        // A null error marks normal completion. Readers then drain the buffers they already hold
        // and get -1.
        fail(null, hosts);
        if (this.listener != null) {
            this.stats.start = readCount.get();
            this.stats.end = fillCount.get();
            this.listener.onComplete(this.hosts, this.stats);
        }
	}

    @Override
	public final void onHeaders(String[] headers) {
        Map<String, List<String>> headersMap = new HashMap<>();
        if (headers != null) {
            // Headers arrive as a flat array of name and value pairs.
            for (int i = 0; i < headers.length; i = i + 2) {
                String name = headers[i];
                String value = headers[i + 1];
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
                    continue;
                }
                // The status pseudo-header sets the response status and is kept out of the header
                // map.
                if (":status".equals(name)) {
                    // parse response status code
                    int status = Integer.parseInt(value);
                    QuicResponse resp = this.response;
                    QuicResponseBuilder builder = new QuicResponseBuilder(resp);
                    builder.status = status;
                    this.response = new QuicResponse(builder);
                } else {
                    // parse response headers
                    List<String> values = headersMap.get(name);
                    if (values == null) {
                        values = new ArrayList<>();
                        headersMap.put(name, values);
                    }
                    values.add(value);
                }
            }
        }
        QuicResponse resp = this.response;
        QuicResponseBuilder builder = new QuicResponseBuilder(resp);
        builder.headers = headersMap;
        this.response = new QuicResponse(builder);
        // Wakes execute once headers are stored.
        signal.stopRunning();
	}

    /** 从当前缓冲区或后续流中读一个字节，读不到返回-1 */
    public final int readByte() throws IOException {
        readCount.incrementAndGet();
        fillBuffer();
        ByteBuffer buffer;
        if (streaming) {
            buffer = hasBufferedData() ? this.currentBuffer : null;
        } else {
            buffer = nextReadBuffer();
        }
        if (buffer == null) {
            return -1;
        }
        return buffer.get() & 0xFF;
    }
	
	// 封装一个读数据的方法
	public final ByteBuffer nextReadBuffer() {
        if (pendingBuffers.isEmpty()) {
            return null;
        }
        // Moves to the next pending chunk only after the current one is used up.
        if (this.currentBuffer == null || !this.currentBuffer.hasRemaining()) {
            int nextIndex = bufferIndex.get();
            if (nextIndex >= pendingBuffers.size()) {
                return null;
            }
            this.currentBuffer = pendingBuffers.get(bufferIndex.getAndIncrement());
        }
        return currentBuffer;
	}
	
	// 阻塞等待回调唤醒，超时则取消请求
    private void waitForResponse(int timeoutMs) {
		try {
            this.signal.runFor(timeoutMs);
		} catch (Exception e) {
            // A timeout cancels the native request; any other failure records a generic error.
            // Either way it then waits up to 1000 ms more for the closing callback.
            if (e instanceof SocketTimeoutException) {
                // cancel current call
                request.cancel();
            } else {
                fail(this.error = new IOException(""), null);
            }
            this.signal.resetFinished();
            this.signal.runFor(1000);
        }
	}

    private volatile boolean canceled;

    /** Stops the request; a pending or later read fails with "Canceled". */
    public final void cancel() throws IOException {
        canceled = true;
        request.cancel();
        fail(new IOException("Canceled"), null);
    }

    public final boolean isCanceled() {
        return canceled;
    }

    /**
     * After this, fillBuffer never asks for more data, and it rethrows exception if one is set.
     */
    private void fail(IOException exception, String[] hosts) {
        this.error = exception;
        finished.set(true);
        currentBuffer = null;
        addRetryHosts(hosts);
        this.signal.stopRunning();
    }

    private void addRetryHosts(String[] hosts) {
        // Only the first host list is kept.
        if (this.hosts.isEmpty() && hosts != null) {
            List<String> done = new ArrayList<>();
            for(String host : hosts) {
                if(!TextUtils.isEmpty(host)) {
                    done.add(host);
                }
            }
            this.hosts.clear();
            this.hosts.addAll(done);
        }
    }

	// start read data
    public final void fillBuffer() throws IOException {
        // Once finished, no native read is issued. In non-streaming mode readers fall through to
        // the stored chunks.
        if (finished.get()) {
            if (error != null) {
                throw error;
            }
            return;
        }
        // In streaming mode, remaining bytes are consumed before asking for more.
        if (hasBufferedData()) {
            return;
        }
        if (this.currentBuffer != null) {
            this.currentBuffer.clear();
        }
        fillCount.incrementAndGet();
        request.read();
		// 等待读取数据
        waitForResponse(timeoutMs);
        if (error != null) {
            throw error;
        }
	}

    public final boolean hasBufferedData() {
        // Always false when not streaming.
        return streaming && this.currentBuffer != null && this.currentBuffer.hasRemaining();
    }

    public static int readInto(ByteBuffer buffer, byte[] dest, int offset, int byteCount) {
        // Copies at most what the buffer holds, for example 10 left and 4096 asked gives 10.
        int readBytes = Math.min(buffer.limit() - buffer.position(), byteCount);
        buffer.get(dest, offset, readBytes);
        return readBytes;
    }
}
