package app.feed;

import androidx.recyclerview.widget.RecyclerView;

/** A list's scroll listener; subclasses follow the scroll state and offsets they need. */
public abstract class RecyclerScrollListener extends RecyclerView.OnScrollListener {
}
