/*
 * Base holder for a user row. The constructor looks up the avatar, card, name, status and menu
 * views, and paints a filled rounded background on the root. It routes clicks on the root, card
 * and menu to this one listener, which subclasses handle. When the holder is attached with an
 * item, that item is handed to the supplied listener. The window attach callbacks are registered
 * but do nothing here.
 */
package app.feed;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.View;
import android.widget.TextView;

import com.zhiliaoapp.musically.tg.R;

public abstract class BaseUserViewHolder extends BaseItemViewHolder<Object> implements View.OnAttachStateChangeListener,
      View.OnClickListener {
   public final DraweeImageView avatarView;
   public final TuxIconView cardView;
   public final MatchStatusViews actionView;
   public final TextView nameView;
   public final RecUserListener callback;
   public final ActionButton menuView;

   public BaseUserViewHolder(View view, RecUserListener listener) {
      super(view);
      this.callback = listener;
      this.avatarView = (DraweeImageView) view.findViewById(R.id.c6_);
      this.cardView = (TuxIconView) view.findViewById(R.id.c6c);
      this.nameView = (TextView) view.findViewById(R.id.cxp);
      this.actionView = (MatchStatusViews) view.findViewById(R.id.cjx);
      this.menuView = (ActionButton) view.findViewById(R.id.cx2);
      // One radius value, built from 2 by ValueWrapper.toDimen, is used for every corner.
      float radius = ValueWrapper.toDimen(Integer.valueOf(2));
      // RoundRectShape reads eight values, an x and a y radius for each of the four corners. The
      // loop fills all eight with the same radius, so every corner is rounded equally.
      float[] radii = new float[8];
      int i = 0;

      do {
         radii[i] = radius;
      } while (++i < 8);

      RoundRectShape shape = new RoundRectShape(radii, null, null);
      ShapeDrawable drawable = new ShapeDrawable(shape);
      Paint paint = drawable.getPaint();
      paint.setColor(context.getResources().getColor(R.color.nh));
      paint.setAntiAlias(true);
      paint.setStyle(Paint.Style.FILL);
      view.setBackground(drawable);
      view.setOnClickListener(this);
      TouchFeedbackHelper.setTouchFeedback(view);
      this.cardView.setOnClickListener(this);
      TouchFeedbackHelper.setTouchFeedbackLinked(this.cardView, null);
      this.menuView.setOnClickListener(this);
      view.addOnAttachStateChangeListener(this);
   }

   @Override
   public final void onViewAttached() {
      super.onViewAttached();
      // Nothing is reported when no item is bound. Otherwise the item must be a Labelled, or the
      // cast throws.
      Labelled labelled = (Labelled) item;
      if (labelled == null) {
         return;
      }
      this.callback.onRemove(labelled);
   }

   @Override
   public void onViewAttachedToWindow(View view) {
   }

   @Override
   public void onViewDetachedFromWindow(View view) {
   }
}
