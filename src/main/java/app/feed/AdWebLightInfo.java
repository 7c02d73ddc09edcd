package app.feed;

/**
 * Information about the light ad web page, kept in ImConfigHolder.webLightInfo.
 */
public class AdWebLightInfo {
}
