/*
 * Wraps each listener of a given list in a PendantListenerHolder, in the same order, and starts a
 * cursor index at zero.
 */
package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class PendantItemList {
    public ArrayList<PendantListener> sourceList;
    public final List<PendantListenerHolder> itemWrappers;
    public int index;

    public PendantItemList(ArrayList<PendantListener> arrayList) {
        // The source list is kept by reference, and itemWrappers is built only once, so later
        // changes to the source list are not reflected in itemWrappers.
        this.sourceList = arrayList;
        this.itemWrappers = new ArrayList<>();
        this.index = 0;
        this.itemWrappers.clear();
        for (PendantListener pendantTask : this.sourceList) {
            this.itemWrappers.add(new PendantListenerHolder(pendantTask));
        }
    }
}
