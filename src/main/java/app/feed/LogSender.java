/*
 * Runs a single background thread that moves records from LogManager's in-memory queue into a
 * LogStore and then uploads stored rows one at a time through each channel's ReportSender. Each
 * loop pass persists one queued record, sometimes purges old rows, then fetches the next row after
 * lastSeq, sends it to a custom URL, the last working host or a host from the list, and records
 * the outcome with updateStatus. LogManager shares the queue and the stop flag and wakes the
 * thread through lock after adding a record. When nothing is pending, the thread sleeps for
 * retryDelay, or until notified when that is zero.
 */
package app.feed;

import android.content.Context;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class LogSender extends Thread {
    /**
     * Monitor the thread waits on between passes; LogManager.addRecord calls notify on it after
     * each enqueue.
     */
    public final Object lock = new Object();
    public final Context context;
    public final LinkedList<LogUploadRequest> queue;
    public final AtomicBoolean stopped;
    public final LogStore store;
    public LogManager manager;
    /**
     * Row id the next fetch starts after; -1 marks the end of a pass, which allows cleanup and
     * restarts the scan from 0.
     */
    public long lastSeq = -1L;
    /**
     * Starting at 0 lets the first pass, where lastSeq is -1, run cleanup at once.
     */
    public long lastCleanupTime = 0;
    /**
     * Idle wait in ms between passes; 0 means wait until notified.
     */
    public long retryDelay = 2 * 60 * 1000L;
    /**
     * Position in the configured host list, used when there is no custom URL and no remembered
     * host.
     */
    public int hostIndex;

    public LogSender(Context context,
                     LogManager manager,
                     LinkedList<LogUploadRequest> queue,
                     AtomicBoolean stopped) {
        super("LogSender");
        this.manager = manager;
        this.context = context;
        this.queue = queue;
        this.stopped = stopped;
        this.store = LogStore.getInstance(context);
    }

    /**
     * Moves at most one record from the memory queue into the store and returns whether more
     * remain, so run keeps looping without waiting while the queue drains.
     */
    private boolean sendOne() {
        if (stopped.get()) {
            return false;
        }

        LogUploadRequest req = null;
        boolean drain = false;
        // The queue is shared with addRecord, so poll and the emptiness check happen under its
        // lock, while the insert runs outside it.
        synchronized (queue) {
            if (stopped.get()) {
                return false;
            }

            if (!queue.isEmpty()) {
                req = queue.poll();
            }
            drain = !queue.isEmpty();
        }
        if (req != null) {
            try {
                long result = this.store.insert(req.url, req.payload);
                if (result >= Long.MAX_VALUE) {
                    this.store.trim();
                }
            } catch (SQLiteFullException e) {
                // On a full database the store's trim is called; this record is not re-queued.
                this.store.trim();
            }
        }
        return drain;
    }

    /**
     * Queues one log record through the shared LogManager, under the channel tag of the given
     * number: the JSON data with the map's entries added. Returns false as addRecord does (closed,
     * empty, or no channel registered for the tag). Written with little to go on: its one caller,
     * kind 0 of FeedReportCallable, is a branch nothing dispatches, and nothing shows what the last
     * flag changes, so it is not used.
     */
    public static boolean send(Context context, int channel, Map params, JSONObject data, boolean flag) {
        if (context == null) {
            return false;
        }
        // data is merged first and each map entry is then put with a string key, so a map key
        // replaces the same key from data.
        JSONObject record = new JSONObject();
        try {
            CrashJsonUtils.merge(record, data);
            if (params != null) {
                for (Object entry : params.entrySet()) {
                    Map.Entry<?, ?> e = (Map.Entry<?, ?>) entry;
                    record.put(String.valueOf(e.getKey()), e.getValue());
                }
            }
        } catch (org.json.JSONException e) {
            // A JSON failure while building the record returns false and queues nothing.
            return false;
        }
        // The channel number becomes the tag, for example 3 becomes "3", and the record is queued
        // as UTF-8 bytes.
        return LogManager.getInstance(context).addRecord(String.valueOf(channel),
                record.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    public static boolean trySend(ReportSender sender,
                                  String host,
                                  byte[] payload) {
        // An empty payload, a null sender or an empty host returns false before ReportSender.send
        // is called; otherwise the result is send's own return value.
        if (payload == null || payload.length <= 0
                || sender == null || TextUtils.isEmpty(host)) {
            return false;
        }
        return sender.send(host, payload);
    }

    @Override
    public final void run() {
        // The shared closed flag is checked again between steps, so a stop takes effect without
        // finishing the pass.
        while (!stopped.get()) {
            // 先把内存队列中的一条写入存储
            boolean draining = sendOne();
            if (stopped.get()) {
                break;
            }
            ReportConfig config = null;
            boolean success = false;
            boolean emptyPayload = false;

            if (!stopped.get()) {
                // Cleanup runs only at the end of a pass (lastSeq below zero) and at most every
                // ten minutes; setting lastSeq to 0 restarts the scan from the start.
                if (lastSeq < 0L && System.currentTimeMillis() - lastCleanupTime > 10 * 60 * 1000L) {
                    lastSeq = 0L;
                    if (!stopped.get()) {
                        Map<String, ReportSender> channels = manager.channels;
                        if (!channels.isEmpty()) {
                            for (String key : channels.keySet()) {
                                if (stopped.get()) {
                                    break;
                                }
                                ReportSender sender = channels.get(key);
                                if (sender != null) {
                                    ReportConfig senderConfig = sender.config;
                                    if (senderConfig != null) {
                                        int count = senderConfig.getRetryCount();
                                        // Each channel's key and retry count are passed with a
                                        // 7-day age of 604,800,000 ms.
                                        store.cleanup(key, count, 60 * 60 * 24 * 7 * 1000L);
                                    }
                                }
                            }
                        }
                        // A final call with no key and -1 passes a 10-day age of 864,000,000 ms.
                        store.cleanup(null, -1, 60 * 60 * 24 * 10 * 1000L);
                    }

                    lastCleanupTime = System.currentTimeMillis();
                }
                // When the check returns false, no row is fetched and the next wait is two
                // minutes.
                if (!(DisableState.checker.check())) {
                    retryDelay = 2 * 60 * 1000L;
                } else {
                    LogUploadRequest req = this.store.fetch(this.lastSeq);
                    if (req == null) {
                        // Nothing found on a fresh scan of an empty store sets retryDelay to 0, so
                        // the thread sleeps until addRecord notifies it.
                        if (lastSeq == 0L && this.store.count() == 0L) {
                            retryDelay = 0L;
                        } else {
                            // Otherwise the pass ends and lastSeq goes back to -1; a two-minute
                            // wait is set only if lastSeq was already -1.
                            if (lastSeq == -1) {
                                retryDelay = 2 * 60 * 1000L;
                            }
                            lastSeq = -1;
                        }
                    } else {
                        // 先更新，后续上传工作真的出事了再说
                        if (lastSeq < req.rowId) {
                            // Example: lastSeq 5 and rowId 9 give 9, while a rowId of 5 or less
                            // gives 6, so lastSeq still moves forward.
                            lastSeq = req.rowId;
                        } else {
                            lastSeq++;
                        }

                        // 为true时不更新该条数据的状态
                        boolean skipUpdate = false;
                        // A row without payload is not sent and is later marked done with zero age
                        // and zero retry count.
                        if (req.payload == null || req.payload.length <= 0) {
                            emptyPayload = true;
                            success = false;
                        } else {
                            // The row's url is looked up as a channel key, the role the tag plays
                            // in addRecord.
                            ReportSender sender = manager.getChannel(req.url);
                            if (sender == null || sender.config == null) {
                                // 可能会出现日志注册别的工具类的事件
                                // 失败先不删除
                                skipUpdate = true;
                            } else {
                                config = sender.config;
                                ReportSwitchConfig switchConfig = sender.switchConfig;
                                long now = System.currentTimeMillis();
                                long timeout = config.getTimeoutMillis();

                                // An enabled switch counts the row as sent without calling
                                // trySend.
                                if (switchConfig != null && switchConfig.isEnabled()) {
                                    // 直接打开上报开关
                                    success = true;
                                } else {
                                    if (switchConfig != null) {
                                        long delay = switchConfig.getDelayMillis();
                                        // Per-sender throttle: with a 60,000 ms delay and the last
                                        // report 20,000 ms ago, the row is left for a later pass;
                                        // otherwise lastReportTime is stamped now.
                                        if (delay > 0 && now - sender.lastReportTime < delay) {
                                            // 尚未到达可以上报的时间
                                            skipUpdate = true;
                                        } else {
                                            sender.lastReportTime = System.currentTimeMillis();
                                        }
                                    }

                                    // 按照实际请求次数计算倍数
                                    if (!skipUpdate && timeout > 0 && req.retryCount > 0
                                            && now - req.createTime < timeout * req.retryCount) {
                                        // 退避时间未到，暂不重试，也不更新状态
                                        skipUpdate = true;
                                    }
                                    // The backoff check above is an example of this: with a 30,000
                                    // ms timeout and retryCount 2, the row waits until 60,000 ms
                                    // after its createTime.
                                    if (!skipUpdate) {
                                        String tag = sender.tag;
                                        List<String> hosts = config.getHosts();
                                        // Without a host list the row stays unsent and unchanged,
                                        // even when a custom report URL is configured.
                                        if (hosts == null) {
                                            // 没有配置，不删除数据，等配置后再发送
                                            skipUpdate = true;
                                        } else {
                                            try {
                                                // 优先使用自定义上报地址
                                                String customUrl = config.getReportUrl();
                                                // A custom URL is used for every row and leaves
                                                // sender.tag and hostIndex alone.
                                                if (!TextUtils.isEmpty(customUrl)) {
                                                    success = trySend(sender, customUrl, req.payload);

                                                } else {
                                                    // sender.tag holds the last host that accepted a
                                                    // row; it is reused until a send fails, then cleared
                                                    // so the next row falls back to the host list.
                                                    if (!TextUtils.isEmpty(tag)) {

                                                        success = trySend(sender, tag, req.payload);
                                                        if (!success) {

                                                            // 当前线路失败，重置容错重上报
                                                            sender.tag = "";
                                                        }
                                                    } else {

                                                        // 没有上次成功的host，按顺序轮换
                                                        if (switchConfig != null && switchConfig.isRealtimeEnabled()) {
                                                            // hostIndex advances for each row only while
                                                            // realtime is enabled; otherwise the same list
                                                            // position is tried again.
                                                            hostIndex++;
                                                        }
                                                        // Out-of-range indexes wrap to 0, for example three
                                                        // hosts and hostIndex 3 give 0; an empty list makes
                                                        // hosts.get throw, which the catch turns into a
                                                        // failed send.
                                                        if (hosts.size() <= hostIndex || hostIndex < 0) {
                                                            hostIndex = 0;
                                                        }

                                                        String host;
                                                        success = trySend(sender, host = hosts.get(hostIndex), req.payload);
                                                        if (success) {
                                                            // A host that worked becomes sender.tag for the
                                                            // following rows.
                                                            sender.tag = host;
                                                        }
                                                    }
                                                }
                                            } catch (Throwable e) {
                                                // 发送异常按失败处理
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Skipped rows keep their stored state; for a non-empty row reaching here,
                        // config is non-null because the sending path set it.
                        if (!skipUpdate && !stopped.get()) {

                            // 空数据直接标记为完成
                            if (emptyPayload) {
                                store.updateStatus(req.rowId, true, 0L, 0);

                            } else if (store.updateStatus(req.rowId, success, 60 * 60 * 24 * 7 * 1000L, config.getRetryCount())) {

                                // 按重试次数计算下次等待时间，最长2分钟
                                long timeout = config.getTimeoutMillis();
                                // Example of the capped wait: a 30,000 ms timeout with retryCount
                                // 1 gives 60,000 ms, and retryCount 4 gives 150,000, cut to
                                // 120,000. A non-positive product keeps the previous wait, which
                                // is still capped.
                                timeout = timeout * (req.retryCount + 1);
                                if (timeout > 0) {
                                    retryDelay = timeout;
                                }
                                retryDelay = Math.min(2 * 60 * 1000L, retryDelay);
                            } else {
                                // A false result from updateStatus sets the two-minute wait.
                                retryDelay = 2 * 60 * 1000L;
                            }
                        }
                        // After a fetched row the loop continues without waiting, so stored rows
                        // are handled back to back.
                        draining = true;
                    }
                }
            }
            if (stopped.get()) {
                break;
            }

            if (draining) {
                continue;
            }
            // Idle wait; an interrupt is swallowed and the loop checks the stop flag again.
            synchronized (lock) {
                try {
                    // A zero delay waits with no timeout, until addRecord calls notify.
                    if (retryDelay == 0) {
                        lock.wait();
                    } else {
                        lock.wait(retryDelay);
                    }
                } catch (InterruptedException e) {
                }
            }
        }
    }
}
