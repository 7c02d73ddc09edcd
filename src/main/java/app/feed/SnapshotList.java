/*
 * Synchronized list whose readers get a cached copy. Add and remove mark it dirty, and getSnapshot
 * rebuilds the copy only then, returning the same list object until the next change.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class SnapshotList<E> {
    public List<E> elements = new ArrayList<>();
    public boolean isSnapshotDirty = false;
    public List<E> readOnlySnapshot = new ArrayList<>();

    public final synchronized boolean add(E e) {
        this.isSnapshotDirty = true;
        return this.elements.add(e);
    }

    public final synchronized boolean remove(E e) {
        this.isSnapshotDirty = true;
        return this.elements.remove(e);
    }

    public final synchronized List<E> getSnapshot() {
        if (this.isSnapshotDirty) {
            // A fresh list leaves snapshots already returned unchanged.
            this.readOnlySnapshot = new ArrayList<>(this.elements.size());
            for (E e : this.elements) {
                this.readOnlySnapshot.add(e);
            }
            this.isSnapshotDirty = false;
        }
        return this.readOnlySnapshot;
    }
}
