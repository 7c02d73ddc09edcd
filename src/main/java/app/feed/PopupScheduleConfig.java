/*
 * Scheduling settings for one popup. Defaults are an empty name, type NONE, NORMAL priority, WAIT
 * mode and a 180000 ms (three-minute) timeout; lifecycle and listener start null.
 */
package app.feed;

import androidx.lifecycle.Lifecycle;

public final class PopupScheduleConfig
{
    public String name;
    public PopupType type;
    public int priority;
    public int waitMode;
    public long timeoutMillis;
    public Lifecycle lifecycle;
    public PopupEventListener listener;
    
    public PopupScheduleConfig() {
        this.name = "";
        this.type = PopupType.NONE;
        this.priority = PopupPriority.NORMAL;
        this.waitMode = WaitMode.WAIT;
        this.timeoutMillis = 180000L;
    }
}
