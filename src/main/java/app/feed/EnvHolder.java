/*
 * Holds the shared environment config that DefaultAppInfo and VerifyWebView read.
 */
package app.feed;

public final class EnvHolder {

    public static EnvConfig env = new EnvConfig((byte) 0);
}
