/*
 * Holds one mutable PageConfig reference, which is null until assigned.
 */
package app.feed;

public final class PageConfigHolder {
    public PageConfig config;
}
