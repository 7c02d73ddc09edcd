/*
 * Maps integer view types to view holder factories, keyed by the hash code of each registered item
 * class, in insertion order.
 */
package app.feed;

import android.view.ViewGroup;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public class ViewHolderRegistry {

   public final Map<Integer, Function1<ViewGroup, AdCommentViewHolder<?>>> factories = new LinkedHashMap<>();

   /**
    * Unregistered types get UnregisteredRowViewFactory.INSTANCE, never null.
    */
   public final Function1<ViewGroup, AdCommentViewHolder<?>> getFactory(int type) {
      Function1 factory = this.factories.get(type);
      if (factory == null) {
         factory = UnregisteredRowViewFactory.INSTANCE;
      }
      return (Function1)factory;
   }

   public final <T extends ItemComparable> void register(Class<T> forClass, Function1<? super ViewGroup, ? extends AdCommentViewHolder<?>> factory) {
      // getFactory finds this factory only when given forClass.hashCode(); registering the same
      // class again replaces the earlier factory.
      this.factories.put(forClass.hashCode(), (Function1)factory);
   }
}
