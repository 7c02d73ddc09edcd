/*
 * Item-level DiffUtil callback that forwards each comparison and payload query unchanged to the
 * owning adapter's overridable methods.
 */
package app.feed;

import androidx.recyclerview.widget.DiffUtil;

public final class DiffCallbackAdapter extends DiffUtil.ItemCallback<Object> {
  /**
   * This must be the adapter that created the callback. Its default comparisons return false and a
   * null payload.
   */
  public SimpleListAdapter owner;

  public DiffCallbackAdapter(SimpleListAdapter abstractSimpleListAdapter) {
    super();
    this.owner = abstractSimpleListAdapter;
  }

  @Override
  public final boolean areContentsTheSame(Object obj, Object obj2) {
    return this.owner.areContentsTheSame(obj, obj2);
  }

  @Override
  public final boolean areItemsTheSame(Object obj, Object obj2) {
    return this.owner.areItemsTheSame(obj, obj2);
  }

  @Override
  public final Object getChangePayload(Object obj, Object obj2) {
    return this.owner.getChangePayload(obj, obj2);
  }
}
