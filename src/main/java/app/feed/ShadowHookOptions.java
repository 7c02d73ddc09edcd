/*
 * A plain holder for the hook mode, the debug flag and the native library loader.
 */
package app.feed;

import com.bytedance.shadowhook.ShadowHook.LibLoader;

public class ShadowHookOptions {
    public int mode;
    public boolean debugEnabled;
    public LibLoader loader;
}
