/*
 * Base view holder that caches the view's context and the last bound item. Subclasses render the
 * item in `onBind` and can override the attach and detach hooks.
 */
package app.feed;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseItemViewHolder<T> extends RecyclerView.ViewHolder {
  public T item;

  public final Context context;

  public BaseItemViewHolder(View view) {
    super(view);
    this.context = view.getContext();
  }

  /**
   * `item` is assigned before `onBind` runs, so a subclass can read `this.item` while binding. The
   * list holds the adapter's partial-update payloads.
   */
  public final void bind(T t, List<? extends Object> list) {
    SystemClock.elapsedRealtimeNanos();
    this.item = t;
    onBind(t, list);
    SystemClock.elapsedRealtimeNanos();
  }

  public abstract void onBind(T t, List<? extends Object> list);

  public void onViewAttached() {}

  public void onViewDetached() {}
}
