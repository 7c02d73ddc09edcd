/*
 * A task list that discards additions and removals while reporting success, and always polls null.
 * On API 31 and later, each poll also reloads MessageQueueReflection.queueTasks from the reflected
 * field, ignoring failures.
 */
package app.feed;

import android.os.Build;

import java.util.LinkedList;

public final class NoOpQueue extends LinkedList<Runnable> {
    @Override
    public boolean add(Runnable element) {
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Runnable poll() {
        try {
            if (Build.VERSION.SDK_INT >= 31) {
                MessageQueueReflection.queueTasks = (LinkedList<Runnable>) MessageQueueReflection.queueField.get(null);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    @Override
    public boolean remove(Object element) {
        return true;
    }
}
