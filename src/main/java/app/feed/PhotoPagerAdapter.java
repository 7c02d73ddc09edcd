/*
 * Pager adapter that recycles page holders. instantiateItem reuses a pooled holder or creates one
 * via createItem, and stores it as a tag on its itemView. It then records the position, adds the
 * view and binds it. destroyItem removes the view, reads the holder back from the tag, calls
 * bindRecycled and returns the holder to the pool. Each page object is the item view itself, which
 * is why isViewFromObject compares identity. Subclasses supply creation, binding, recycling and
 * the page count.
 */
package app.feed;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zhiliaoapp.musically.tg.R;

import java.util.LinkedList;

public abstract class PhotoPagerAdapter<VH extends ViewHolderBase> extends PagerAdapter {
   // Recycled holders, all pooled under view type 0.
   public final SparseArray<LinkedList<VH>> pools;

   public PhotoPagerAdapter() {
      this.pools = new SparseArray<>(1);
   }

   public abstract VH createItem(ViewGroup container);

   public abstract void bindItem(VH holder, int position);

   public abstract void bindRecycled(VH holder);

   @Override
   public final boolean isViewFromObject(View view, Object object) {
      return view == object;
   }

   @Override
   public final int getCount() {
      // The page count is whatever getItemTypeCount returns.
      return this.getItemTypeCount();
   }

   public abstract int getItemTypeCount();

   @Override
   public final Object instantiateItem(ViewGroup container, int position) {
      LinkedList<VH> queue = this.pools.get(0);
      VH holder;
      if (queue == null) {
         holder = this.createItem(container);
         // The tag lets destroyItem recover the holder from the view alone.
         holder.itemView.setTag(R.id.btg, holder);
      } else {
         // push adds at the head while pollLast takes from the tail, so the oldest recycled holder
         // is reused first.
         VH last = queue.pollLast();
         if (last == null) {
            holder = this.createItem(container);
            holder.itemView.setTag(R.id.btg, holder);
         } else {
            holder = last;
         }
      }

      holder.position = position;
      container.addView(holder.itemView);
      this.bindItem(holder, position);
      return holder.itemView;
   }

   @Override
   public final void destroyItem(ViewGroup container, int position, Object object) {
      View itemView = (View)object;
      container.removeView(itemView);
      Object holder = itemView.getTag(R.id.btg);
      this.bindRecycled((VH)holder);
      LinkedList<VH> queue = this.pools.get(0);
      if (queue == null) {
         queue = new LinkedList<>();
         this.pools.append(0, queue);
      }

      queue.push((VH)holder);
   }
}
