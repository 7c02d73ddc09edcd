/*
 * One static switch for the whole process, false until assigned.
 */
package app.feed;

public final class VideoPreloadGlobalFlags {
    public static boolean enabled;
}
