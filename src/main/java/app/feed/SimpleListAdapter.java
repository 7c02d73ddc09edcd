/*
 * Base RecyclerView adapter backed by a list differ. `submitList` chooses between clearing,
 * inserting, a full refresh or a background diff. Item reads, counts and view types all come from
 * the differ's current list. The diff callback forwards to the comparison hooks that subclasses
 * override.
 */
package app.feed;

import lambdas.DecompressRunnable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class SimpleListAdapter<VH extends RecyclerView.ViewHolder, T>
    extends RecyclerView.Adapter<VH> {
  /**
   * Field initializers run in declaration order, so this callback exists before the differ below
   * receives it.
   */
  public final DiffCallbackAdapter diffCallback =
      new DiffCallbackAdapter((SimpleListAdapter) this);

  public ListAdapterDiffer<T, VH>
      differ = new ListAdapterDiffer(this, diffCallback);

  public abstract int getItemType(T t);

  public abstract void onBindItem(VH vh, int i, T t, List<? extends Object> list);

  /**
   * The defaults return null and false, so unless a subclass overrides them the diff treats every
   * old item as removed and every new one as inserted.
   */
  public Object getChangePayload(T t, T t2) {
    return null;
  }

  public boolean areContentsTheSame(T t, T t2) {
    return false;
  }

  public boolean areItemsTheSame(T t, T t2) {
    return false;
  }

  private final void bindItemAt(VH viewHolder, int i, List<Object> list) {
    Object obj =
        CollectionReadUtils.get(this.differ.currentList, i);
    if (obj != null) {
      obj.getClass();
    }
    onBindItem(viewHolder, i, (T) obj, list);
  }

  @Override
  public final int getItemCount() {
    return this.differ.currentList.size();
  }

  @Override
  public final int getItemViewType(int i) {
    // The item is read by position from the current list and cast to `T` unchecked before being
    // passed to the view type hook.
    return getItemType(
        (T) CollectionReadUtils.get(this.differ.currentList, i));
  }

  @Override
  public final void onBindViewHolder(VH viewHolder, int i) {
    // A full bind passes null payloads, so `onBindItem` must accept a null list.
    bindItemAt(viewHolder, i, null);
  }

  @Override
  public final void onBindViewHolder(VH viewHolder, int i, List<Object> list) {
    bindItemAt(viewHolder, i, list);
  }

  public final void submitList(List<? extends T> list, boolean z) {
    List list2;
    // A null or empty list is treated the same, as null, which clears the adapter.
    if (list != null ? list.isEmpty() : true) {
      list2 = null;
    } else {
      list2 = list;
    }
    ListAdapterDiffer listAdapterDiffer =
        this.differ;
    // The version is raised on every call, even when nothing changes. The new value is handed to
    // the background diff task.
    listAdapterDiffer.version++;
    int i =
        listAdapterDiffer.version;
    // Submitting the same list instance again does nothing, so the caller must pass a new list to
    // trigger an update.
    if (list2 != listAdapterDiffer.list) {
      if (list2 == null) {
        int i2;
        List list3 = listAdapterDiffer.list;
        if (list3 != null) {
          i2 = list3.size();
        } else {
          i2 = 0;
        }
        listAdapterDiffer.list = null;
        listAdapterDiffer.currentList = EmptyList.INSTANCE;
        // Clearing reports every old row as removed. If there was no previous list, that is a
        // removal of 0 rows.
        listAdapterDiffer.updateCallback.onRemoved(0, i2);
        return;
      }
      List list4 = listAdapterDiffer.list;
      if (list4 == null) {
        listAdapterDiffer.list = list2;
        // The current list is a read-only view of the caller's list, not a copy, so later changes
        // to that list show through.
        listAdapterDiffer.currentList =
            Collections.unmodifiableList(list2);
        listAdapterDiffer.updateCallback.onInserted(0, list2.size());
        return;
      }
      // With the flag set, the diff is skipped and the whole adapter is refreshed at once.
      if (z) {
        listAdapterDiffer.list = list2;
        listAdapterDiffer.currentList =
            Collections.unmodifiableList(list2);
        listAdapterDiffer.adapter.notifyDataSetChanged();
        return;
      }
      // The background task gets the differ, the version, the old list and the new list, with kind
      // 1.
      listAdapterDiffer.differConfig.getBackgroundThreadExecutor().execute(
          new DecompressRunnable(
              listAdapterDiffer, i, list4, list2, 1));
    }
  }
}
