/*
 * Mutable static server settings: an enabled flag, host list and log host.
 */
package app.feed;

public final class ServerConfig {
    public static boolean enabled = false;

    public static String[] hosts;
    public static String logHost = "log.service.example";
}
