/*
 * Supplies the ad web bridge, ad settings and ad event logger.
 */
package app.feed;

public interface AdServiceProvider {
    AdWebBridge getWebBridge();
    AdConfigProvider getSettings();
    AdEventLogger getEventLogger();
}
