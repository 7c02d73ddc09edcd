/*
 * A builder for hook options. Mode and loader start from ShadowHook's defaults and debug starts
 * false. build copies the current values into a new ShadowHookOptions.
 */
package app.feed;

import com.bytedance.shadowhook.ShadowHook;
import com.bytedance.shadowhook.ShadowHook.LibLoader;

public final class ShadowHookOptionsBuilder {
    public boolean debug;
    public LibLoader libLoader = ShadowHook.defaultLibLoader;
    public int hookMode = ShadowHook.defaultMode;

    public final ShadowHookOptions build() {
        ShadowHookOptions result = new ShadowHookOptions();
        result.mode = this.hookMode;
        result.debugEnabled = this.debug;
        result.loader = this.libLoader;
        return result;
    }
}
