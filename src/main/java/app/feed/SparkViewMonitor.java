package app.feed;

/**
 * Set in a spark page's context when the host monitors the page view itself; the fragment then
 * leaves the page's start report to it.
 */
public interface SparkViewMonitor {
}
