/*
 * Mutable per-index monitor state; pending starts true, so the first isMonitoring call on an
 * enabled state activates it.
 */
package app.feed;

public final class VmState {
    public boolean active;

    public boolean enabled;
    public int errorCode;

    public boolean finished;
    public boolean pending = true;
}
