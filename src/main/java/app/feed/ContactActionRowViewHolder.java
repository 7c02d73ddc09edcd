/*
 * Row holding one action view. bind stores a task built from this holder and the bound contact
 * item, and wires the action view's click. When the row is recycled, the stored task runs if a
 * bind has set it.
 */
package app.feed;

import android.view.View;
import android.view.ViewGroup;

import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContactActionRowViewHolder extends AdCommentViewHolder {
   public Function0<Unit> onClick;

   public ContactActionRowViewHolder(ViewGroup parent) {
      super(ThemedInflater.inflateWithTheme(parent, R.layout.vf));
   }

   @Override
   public final void onRecycled() {
      Function0<Unit> function = this.onClick;
      if (function != null) {
         function.invoke();
      }
   }

   @Override
   public final void bind(ItemComparable item) {
      ContactItemCallbackImpl callbackItem = (ContactItemCallbackImpl) item;
      View actionView = this.itemView.findViewById(R.id.c5t);
      this.onClick = new PopupEventTask(this, callbackItem, 27);
      actionView.setOnClickListener(new SharedViewClickDispatcher(this, 217));
   }
}
