package app.feed;

/**
 * The parameter handed to a page's "hybridMonitor" Lynx module. The same object is stored on the
 * container session under this class, so later steps of that session find the module's holder.
 */
public final class HybridMonitorHolder {
    public HybridMonitorHolder(byte unused) {
    }
}
