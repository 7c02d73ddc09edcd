/*
 * Delayed task that preconnects the manager's session-check hosts, but only while the HTTP/2
 * session check flag is on and at least one host is listed, then calls scheduleSessionCheck.
 */
package app.feed;

public final class ConditionalFlushTask extends TimedTask {

    public NetConfigManager buffer;

    public ConditionalFlushTask(NetConfigManager buffer, long delayMs) {
        super(delayMs, 0L);
        this.buffer = buffer;
    }

    @Override
    public final void run() {
        if (!this.buffer.h2SessionCheckEnabled.get()) return;
        if (this.buffer.sessionCheckHosts.isEmpty()) return;

        NetConfigManager.preconnect(this.buffer.sessionCheckHosts);
        this.buffer.scheduleSessionCheck();
    }
}
