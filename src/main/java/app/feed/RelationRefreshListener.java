/*
 * Callback with a single onRefresh method that takes no arguments.
 */
package app.feed;

public interface RelationRefreshListener
{
    void onRefresh();
}
