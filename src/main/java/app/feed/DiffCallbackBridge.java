/*
 * Index-based DiffUtil callback backed by the diff task's two lists. It resolves each index to an
 * item and delegates to the differ's item callback.
 */
package app.feed;

import androidx.recyclerview.widget.DiffUtil;

import lambdas.DecompressRunnable;

import java.util.List;

/**
 * Turns index-based diff queries on the task's old and new lists into item-based calls on the
 * adapter's callback. The diff task (kind 1) holds the differ in context, the old list in params
 * and the new list in extra.
 */
public final class DiffCallbackBridge extends DiffUtil.Callback {
  public DecompressRunnable callbackState;

  public DiffCallbackBridge(DecompressRunnable diffCalculateTask) {
    super();
    this.callbackState = diffCalculateTask;
  }

  @Override
  public final boolean areContentsTheSame(int i, int i2) {
    // Old positions index the old list in params, and new positions index the new list in extra.
    Object obj =
        ((List) this.callbackState.params).get(i);
    Object obj2 =
        ((List) this.callbackState.extra).get(i2);
    // Only non-null pairs reach the adapter callback. Two nulls count as the same, and exactly one
    // null counts as different.
    if (obj != null && obj2 != null) {
      return ((ListAdapterDiffer)
                  this.callbackState.context)
              .differConfig.getDiffCallback().areContentsTheSame(obj, obj2);
    }
    if (obj == null && obj2 == null) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean areItemsTheSame(int i, int i2) {
    Object obj =
        ((List) this.callbackState.params).get(i);
    Object obj2 =
        ((List) this.callbackState.extra).get(i2);
    // The null rules match `areContentsTheSame`, so a null slot only ever matches another null
    // slot.
    if (obj != null && obj2 != null) {
      return ((ListAdapterDiffer)
              this.callbackState.context)
          .differConfig.getDiffCallback().areItemsTheSame(obj, obj2);
    }
    if (obj == null && obj2 == null) {
      return true;
    }
    return false;
  }

  @Override
  public final Object getChangePayload(int i, int i2) {
    Object obj =
        ((List) this.callbackState.params).get(i);
    Object obj2 =
        ((List) this.callbackState.extra).get(i2);
    // A null on either side yields no payload, so that change is rebound without partial data.
    if (obj == null || obj2 == null) {
      return null;
    }
    return ((ListAdapterDiffer)
            this.callbackState.context)
        .differConfig.getDiffCallback().getChangePayload(obj, obj2);
  }

  /**
   * The sizes come from the same lists the comparisons index, so positions stay in range.
   */
  @Override
  public final int getNewListSize() {
    return ((List) this.callbackState.extra).size();
  }

  @Override
  public final int getOldListSize() {
    return ((List) this.callbackState.params).size();
  }
}
