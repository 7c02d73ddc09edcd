/*
 * Static slot for one Keva store; it is null until something assigns it.
 */
package app.feed;

import com.bytedance.keva.Keva;

public final class KevaHolder4 {
    public static Keva kevaInstance;
}
