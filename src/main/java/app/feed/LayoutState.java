package app.feed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list's layout state as the app's decorations and layout managers receive it.
 */
public class LayoutState extends RecyclerView.State {
}
