/*
 * Ad settings: an enabled flag, target url, tags, max count, and the raw config text parsed by
 * AdLandingPageConfigLoader.
 */
package app.feed;

public interface AdConfigProvider {
    boolean isEnabled();
    String getTargetUrl();
    String[] getTags();
    String getRawConfig();
    Integer getMaxCount();
}
