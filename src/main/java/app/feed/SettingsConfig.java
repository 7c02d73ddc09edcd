/*
 * Client settings with defaults of a 15-second timeout, 10 connections and 5 retries; appVersion
 * stays null until assigned.
 */
package app.feed;

public final class SettingsConfig {
    public String sdkVersion = "Q043";
    public int timeoutSeconds = 15;
    public ConnectMode fallbackPolicy = ConnectMode.FALLBACK;
    public ConnectMode defaultPolicy = ConnectMode.DEFAULT;
    public int maxConnections = 10;
    public int maxRetries = 5;
    public String appVersion;
}
