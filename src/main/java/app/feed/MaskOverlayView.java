/*
 * MaskOverlayView paints opaque black over everything outside a rectangle. It does this by drawing
 * four bands around the rectangle rather than clearing a hole. Mode -1, the initial value, masks
 * around editRect, mode 0 masks around cropRect, and any other mode draws nothing. The view never
 * consumes touches.
 */
package app.feed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Iterator;
import java.util.List;

public final class MaskOverlayView extends View {
 public final Paint paint;
 public Rect editRect;
 public RectF cropRect;
 /**
  * Selects which rectangle onDraw masks around; -1 by default.
  */
 public int mode;

 public MaskOverlayView(Context context, AttributeSet attrs){
   this(context, attrs, (byte) 0);
 }

 public MaskOverlayView(Context context, AttributeSet attrs, byte flags){
   this(context, attrs, '\0');
 }

 public MaskOverlayView(Context context, AttributeSet attrs, char marker){
   super(context, attrs, 0);
   this.mode = -1;
   Paint fillPaint = new Paint();
   fillPaint.setColor(Color.BLACK);
   this.paint = fillPaint;
   this.editRect = new Rect();
   new Rect();
   this.cropRect = new RectF();
 }

 public final void setCropRect(Rect cropRect){
   return;
 }

 public final void setEditRect(Rect editRect){
   this.editRect = editRect;
 }

 @Override
 public final boolean dispatchTouchEvent(MotionEvent ev){
   // Returning false reports every touch as unhandled, so the overlay never consumes gestures and
   // the parent can offer them to other children.
   return false;
 }

 @Override
 public final void onDraw(Canvas canvas){
   super.onDraw(canvas);
   Iterator iterator;
   switch(this.mode){
     case -1:
       // editRect is an integer Rect, so it is copied into a RectF for splitting.
       iterator = this.splitOutsideRegions(new RectF(this.editRect)).iterator();
       while(iterator.hasNext()) {
         canvas.drawRect((RectF)iterator.next(), this.paint);
       }
       break;
     case 0:
       iterator = this.splitOutsideRegions(this.cropRect).iterator();
       while(iterator.hasNext()) {
         canvas.drawRect((RectF)iterator.next(), this.paint);
       }
       break;
     default:
   }
 }

 // 返回 rect 上、左、右、下四块外部区域
 private final List<RectF> splitOutsideRegions(RectF rect){
   // For a 1080×1920 view and rect (100,200,980,1700), the bands are (0,0,1080,200),
   // (0,200,100,1700), (980,200,1080,1700) and (0,1700,1080,1920). The full-width top and bottom
   // bands cover the corners, so no band overlaps another. The bands use the measured size, so
   // before measuring they have zero width.
   RectF[] regions = new RectF[4];
   float width = (float)this.getMeasuredWidth();
   float top = rect.top;
   regions[0] = new RectF(0.0F, 0.0F, width, top);
   float middleTop = rect.top;
   regions[1] = new RectF(0.0F, middleTop, rect.left, rect.bottom);
   float right = rect.right;
   top = rect.top;
   float rightEdge = (float)this.getMeasuredWidth();
   float bottom = rect.bottom;
   regions[2] = new RectF(right, top, rightEdge, bottom);
   middleTop = rect.bottom;
   width = (float)this.getMeasuredWidth();
   float height = (float)this.getMeasuredHeight();
   regions[3] = new RectF(0.0F, middleTop, width, height);
   return MutableListUtils.asList(regions);
 }
}
