/*
 * Base for the senders of one report channel. The constructor checks both configs and registers
 * the sender with the shared LogManager under the config's service name; subclasses implement
 * send.
 */
package app.feed;

import android.content.Context;
import android.text.TextUtils;

public abstract class ReportSender {
    public ReportConfig config;
    public long lastReportTime;
    public LogManager registry;
    public String serviceName;
    public ReportSwitchConfig switchConfig;
    public String tag;

    public abstract boolean send(String channel, byte[] payload);

    public ReportSender(Context context, ReportConfig reportConfig, ReportSwitchConfig reportSwitchConfig) {
        this.config = reportConfig;
        this.switchConfig = reportSwitchConfig;
        if (reportConfig == null) {
            // A null config, a null switch config or an empty service name each throw an
            // IllegalArgumentException with an empty message.
            throw new IllegalArgumentException("");
        }
        if (reportSwitchConfig == null) {
            throw new IllegalArgumentException("");
        }
        this.serviceName = reportConfig.getServiceName();
        if (TextUtils.isEmpty(this.serviceName)) {
            throw new IllegalArgumentException("");
        }
        this.registry = LogManager.getInstance(context);
        String str = this.serviceName;
        LogManager manager = this.registry;
        // Once the manager is closed, the sender is built but not registered; registration runs
        // before any subclass constructor body.
        if (manager.closed.get()) {
            return;
        }
        manager.channels.put(str, this);
    }

}
