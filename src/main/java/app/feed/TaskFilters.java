/*
 * Narrows a list of offline items by applying each filter in turn, and fails with that filter's
 * code when one of them empties the list.
 */
package app.feed;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class TaskFilters {
    /**
     * The list inside result is edited in place. Null or empty filters, or a null or empty list,
     * return the same result untouched. Example: with five items, if the first filter keeps two
     * and the second keeps none, the result fails with the second filter's getPriority() and a
     * null value. If any item survives all filters, a new result carries the same list with code
     * 200.
     */
    public static OfflineResult<LinkedList<OfflineAwemeItem>> filter(OfflineResult<LinkedList<OfflineAwemeItem>> result,
                                                                     List<? extends TaskFilter> filters) {
        if (filters != null && !filters.isEmpty()) {
            LinkedList<OfflineAwemeItem> items = result.value;
            if (items != null && !items.isEmpty()) {
                for (TaskFilter taskFilter : filters) {
                    Iterator<OfflineAwemeItem> it = items.iterator();
                    while (it.hasNext()) {
                        OfflineAwemeItem task = it.next();
                        if (!taskFilter.accepts(task)) {
                            it.remove();
                        }
                    }
                    if (items.isEmpty()) {
                        int code = taskFilter.getPriority();
                        OfflineResult<LinkedList<OfflineAwemeItem>> failed = new OfflineResult<>();
                        failed.success = false;
                        failed.value = null;
                        failed.code = code;
                        return failed;
                    }
                }
                LinkedList<OfflineAwemeItem> remaining = result.value;
                OfflineResult<LinkedList<OfflineAwemeItem>> succeeded = new OfflineResult<>();
                succeeded.success = true;
                succeeded.value = remaining;
                succeeded.code = 200;
                return succeeded;
            }
            return result;
        }
        return result;
    }
}
