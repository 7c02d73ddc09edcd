/*
 * Starts the next page load when an attached row comes near the end of the list. It acts only
 * while the shared state is Loading or Pending. It then sets the state to Done before calling the
 * loader, so the load fires once until the state changes back.
 */
package app.feed

import androidx.recyclerview.widget.RecyclerView

internal class PreloadScrollListener(var state: ScrollState, d: ViewHolderFactory) : ViewHolderListener<AdCommentViewHolder<*>>(d) {
    override fun onItemAttached(viewHolder: AdCommentViewHolder<*>) {
        super.onItemAttached(viewHolder)
        val b = state
        val position = viewHolder.adapterPosition
        val totalCount = getTotalCount()
        // Repeated attaches at the same adapter position are ignored.
        if (b.lastPosition != position) {
            b.lastPosition = position
            if (b.loadState == LoadStateLoading.VALUE || b.loadState == LoadStatePending.VALUE) {
                val autoLoadConfig = b.autoLoadConfig
                if (autoLoadConfig == null) {
                    return
                }
                val threshold = autoLoadConfig.threshold
                val load = autoLoadConfig.loader
                // With 20 items and threshold 5, position 16 leaves 4 and triggers the load;
                // position 15 leaves 5 and does not.
                if (totalCount - position < threshold) {
                    b.loadState = LoadStateDone.VALUE
                    load.invoke()
                }
            }
        }
    }

    /**
     * Sends every attach through onItemAttached, casting the holder to AdCommentViewHolder.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        onItemAttached(holder as AdCommentViewHolder<*>)
    }
}
