package app.feed;

import java.util.ArrayList;
import java.util.List;

public final class PendantItemList {
    public ArrayList<PendantTask> sourceList;
    public final List<PendantListenerHolder> itemWrappers;
    public int index;

    /**
     * Wraps each task in a PendantListenerHolder, keeping list order. The list must be non-null.
     * index starts at 0.
     */
    public PendantItemList(ArrayList<PendantTask> arrayList) {
        this.sourceList = arrayList;
        this.itemWrappers = new ArrayList<>();
        this.index = 0;
        this.itemWrappers.clear();
        for (PendantTask pendantTask : this.sourceList) {
            this.itemWrappers.add(new PendantListenerHolder(pendantTask));
        }
    }
}
