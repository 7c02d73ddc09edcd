package common;

/**
 * The monitor the app hands to Keva at start-up (KevaBuilder.mMonitor). Keva's stand-in reports
 * nothing to it, so it carries no callbacks yet.
 */
public final class KevaMonitor {
}
