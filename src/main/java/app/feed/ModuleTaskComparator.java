/*
 * Orders tasks by their module's type, lowest first. The shared INSTANCE orders the task pool's
 * priority queue.
 */
package app.feed;

import java.util.Comparator;

public final class ModuleTaskComparator<T> implements Comparator<ModuleTask> {

    public static final ModuleTaskComparator INSTANCE = new ModuleTaskComparator();

    @Override
    public final int compare(ModuleTask o1, ModuleTask o2) {
        return o1.module.type - o2.module.type;
    }
}
