/*
 * Filter contract; TaskFilters removes rejected items and reports getPriority() as the failure
 * code.
 */
package app.feed;

public interface TaskFilter {
    boolean accepts(OfflineAwemeItem item);
    int getPriority();
}
