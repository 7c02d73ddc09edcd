/*
 * Deferred step that releases a pager view and detaches it from its parent when allowed. It then
 * returns the view to the adapter's recycled-view list for cacheKey.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import com.ss.android.ugc.aweme.main.homepage.viewholder.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class ViewHolderRemoveTask implements Runnable {

    public FeedPagerAdapter owner;
    public View view;
    public AnimatorRef viewHolderRef;
    public ViewGroup parent;
    public List targetList;
    public int cacheKey;

    public ViewHolderRemoveTask(FeedPagerAdapter owner, View view, AnimatorRef viewHolderRef, ViewGroup parent, List targetList , int cacheKey){

        this.owner = owner;
        this.view =view;
        this.viewHolderRef = viewHolderRef;
        this.parent=parent;
        this.targetList=targetList;
        this.cacheKey=cacheKey;

    }

    @Override
    public final void run() {
        owner.releaseHolder(view);

        // With ConfigBoolA off, the view is always detached. With it on, the view is detached only
        // when the holder exists and is marked pendingRemove.
        boolean shouldRemove = true;

        if(ConfigBoolA.isEnabled()) {
            VideoViewHolder holder = (VideoViewHolder)viewHolderRef.element;
            shouldRemove = holder != null && holder.pendingRemove;
        }

        if(shouldRemove) {
            parent.removeView(view);
            VideoViewHolder holder = (VideoViewHolder)viewHolderRef.element;
            if(holder != null) {
                // Clearing the mark keeps a later run with ConfigBoolA on from detaching this
                // holder's view again.
                holder.pendingRemove = false;
            }
        }

        targetList.add(view);
        // The list is stored back under cacheKey, replacing whatever was mapped there.
        owner.recycledViewsByType.put(cacheKey, targetList);

        // For key 9997 with pagerReady true, the list just stored is swapped for a new empty one
        // and pagerReady is cleared. Only the first such run does this.
        if(cacheKey == 9997) {
            if(owner.pagerReady) {
                owner.pagerReady = false;
                owner.recycledViewsByType.put(9997, new ArrayList<>());
            }
        }
    }

}
