/*
 * CropMaskView draws a half-transparent dark overlay across the whole view and cuts a clear
 * rectangle out of it. It then outlines that rectangle in white and can add a three-by-three grid
 * of guide lines. onMeasure derives a base preview size from the view size and `aspectRatio`.
 * getTransparentRect scales that size by the factor for an index and centres it in the view. When
 * not animating, onDraw cuts the rectangle for `cropIndex`. animateCropArea runs a short animator
 * whose RectAnimListener writes each in-between rectangle to `animatedRect`, and onDraw reads that
 * field while the animator is running.
 */
package app.feed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Pair;

public final class CropMaskView extends View {
 /**
  * Black at alpha 128 of 255, so content under the mask is dimmed to about half; assigned in the
  * static block.
  */
 public static final int OVERLAY_COLOR;
 /**
  * Index handed to PhotoLayoutHelper.scaleForIndex whenever no animation is running; starts at 4.
  */
 public int cropIndex = 4;
 /**
  * Written by RectAnimListener on every animation frame and read by onDraw only while cropAnimator
  * is running.
  */
 public RectF animatedRect = new RectF();
 /**
  * Overwritten by every getTransparentRect call, so it holds the most recently computed rectangle,
  * including animation endpoints.
  */
 public RectF cropAreaRect = new RectF();
 public float maxCropAreaWidth;
 public Pair<Float, Float> aspectRatio;
 /**
  * Base width/height pair before per-index scaling; recomputed on every onMeasure, which replaces
  * any value set through the setter.
  */
 public Pair<Float, Float> imagePreviewSize;
 public final Paint paint;
 public final PorterDuffXfermode clearXfermode;
 public final LazyFactoryValue strokeWidthSource;
 public final LazyFactoryValue insetSource;
 public boolean showAuxiliaryLines;
 /**
  * Grid-line stroke width, taken from ValueWrapper.convert of 0.5 once at construction.
  */
 public final float auxiliaryLineWidth;
 /**
  * Most recent animator; a new animation cancels it before replacing it.
  */
 public ValueAnimator cropAnimator;

 /**
  * The byte and char overloads only chain toward the three-argument View constructor with
  * defStyleAttr 0; their extra arguments are ignored.
  */
 public CropMaskView(Context context, AttributeSet attrs){
   this(context, attrs, (byte) 0);
 }

 public CropMaskView(Context context, AttributeSet attrs, byte flags){
   this(context, attrs, '\0');
 }

 public CropMaskView(Context context, AttributeSet attrs, char marker){
   super(context, attrs, 0);
   Float zero = Float.valueOf(0.0F);
   aspectRatio = new Pair(zero, zero);
   imagePreviewSize = new Pair(zero, zero);
   paint = new Paint();
   clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
   // Outline stroke width, computed on first read through the lazy factory using the context.
   LazyFactoryValue strokeWidthSource = LazyFactory.create((LazyInitializer)(new LazyInitializer(context, 280)));
   this.strokeWidthSource = strokeWidthSource;
   // Outline inset, computed on first read through the lazy factory using this view.
   LazyFactoryValue insetSource = LazyFactory.create((LazyInitializer)(new LazyInitializer(this, 279)));
   this.insetSource = insetSource;
   auxiliaryLineWidth = (float)ValueWrapper.convert(Double.valueOf(0.5));
   // A software layer gives the view its own bitmap, so the CLEAR fill in onDraw erases the
   // overlay inside the rectangle.
   this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
 }

 private final int getInset(){
   return ((Number)this.insetSource.getValue()).intValue();
 }

 public final float getStrokeWidth(){
   return ((Number)this.strokeWidthSource.getValue()).floatValue();
 }

 public final boolean isAnimating(){
   ValueAnimator animator = this.cropAnimator;
   return animator != null && animator.isRunning();
 }

 /**
  * Besides returning it, stores the rectangle in cropAreaRect and logs it, so each call has side
  * effects. For example, a 1080×1920 view with a scaled size of 800×600 gives left 140, top 660,
  * right 940, bottom 1260. Measured size must already be known, or the rectangle is centred on
  * 0,0.
  */
 public static final RectF getTransparentRect(CropMaskView view, int index){
   float scale = PhotoLayoutHelper.scaleForIndex(index);
   Pair size = GeometryKt.fitSize((Float)view.imagePreviewSize.getFirst(), (Float)view.imagePreviewSize.getSecond(), scale);
   float width = ((Number)size.getFirst()).floatValue();
   float height = ((Number)size.getSecond()).floatValue();
   float left = ((float)view.getMeasuredWidth() - width) / 2.0F;
   float top = ((float)view.getMeasuredHeight() - height) / 2.0F;
   float right = ((float)view.getMeasuredWidth() + width) / 2.0F;
   float bottom = ((float)view.getMeasuredHeight() + height) / 2.0F;
   RectF rect = new RectF(left, top, right, bottom);
   view.cropAreaRect = rect;
   StringBuilder builder = new StringBuilder().append("ImageCropMaskView, getTransparentRect: ").append(view.cropAreaRect).append(", size: ");
   float cropWidth = view.cropAreaRect.width();
   builder.append(cropWidth).append(", ").append(view.cropAreaRect.height());
   String msg = builder.toString();
   CreativeToolLog.info(msg);
   return view.cropAreaRect;
 }

 /**
  * The animation always starts from the fromIndex rectangle, not from the current animatedRect, so
  * an interrupted animation restarts from that endpoint. cropIndex is not changed here, so once
  * the animator stops, onDraw returns to the cropIndex rectangle.
  */
 private final void animateCropArea(int fromIndex, int toIndex){
   ValueAnimator previous = this.cropAnimator;
   if(previous != null) {
     previous.cancel();
   }
   RectF fromRect = getTransparentRect(this, fromIndex);
   // Computed after fromRect, so cropAreaRect ends up holding the target rectangle.
   RectF toRect = getTransparentRect(this, toIndex);
   RectAnimListener listener = new RectAnimListener(this, fromRect, toRect);
   // Animates a 0→1 fraction over 342 ms; the listener maps it onto the two rectangles.
   ValueAnimator newAnimator = ValueAnimator.ofFloat(new float[]{0.0F, 1.0F}).setDuration(342L);
   newAnimator.setInterpolator(new CropElasticInterpolator());
   newAnimator.addUpdateListener(listener);
   newAnimator.start();
   this.cropAnimator = newAnimator;
 }

 /**
  * Redraws only when the flag actually changes; an exception from invalidate is printed and
  * swallowed.
  */
 public final void setCanShowAuxiliaryLines(boolean showAuxiliaryLines){
   if(showAuxiliaryLines != this.showAuxiliaryLines) {
     this.showAuxiliaryLines = showAuxiliaryLines;
     try{
       this.invalidate();
     }catch(Exception e){
       e.printStackTrace();
     }
   }

 }

 public final void setCropAreaRect(RectF cropAreaRect){
   this.cropAreaRect = cropAreaRect;
 }

 public final void setImagePreviewSize(Pair<Float, Float> imagePreviewSize){
   this.imagePreviewSize = imagePreviewSize;
 }

 @Override
 public final void onDraw(Canvas canvas){
   super.onDraw(canvas);
   // 先用半透明遮罩铺满画布，随后清除裁剪区域
   canvas.drawColor(OVERLAY_COLOR);
   // A running animator takes priority; otherwise the rectangle is recomputed from cropIndex on
   // every draw.
   ValueAnimator animator = this.cropAnimator;
   RectF rect;
   if(animator != null && animator.isRunning()) {
     rect = this.animatedRect;
   } else {
     rect = getTransparentRect(this, this.cropIndex);
   }
   // CLEAR turns the filled rectangle fully transparent in the layer, letting the content beneath
   // show through the overlay.
   this.paint.setXfermode(clearXfermode);
   paint.setStyle(Paint.Style.FILL);
   canvas.drawRect(rect, paint);
   // The xfermode must be reset before the outline, or the white stroke would also erase pixels.
   paint.setXfermode(null);
   paint.setColor(Color.WHITE);
   paint.setStyle(Paint.Style.STROKE);
   paint.setStrokeWidth(getStrokeWidth());
   // Shrinking each side by the inset keeps the stroke inside the clear area; with an inset of 4,
   // a 140..940 rectangle is outlined at 144..936.
   RectF rectF = new RectF(rect.left + getInset(),
                           rect.top + getInset(),
                           rect.right - getInset(),
                           rect.bottom - getInset());
   canvas.drawRect(rectF, paint);
   // The paint stays white and in stroke style; only the width changes for the grid.
   paint.setStrokeWidth(auxiliaryLineWidth);
   Paint auxPaint = this.paint;
   if(this.showAuxiliaryLines) {
     // Two vertical and two horizontal lines at thirds; an 800-wide rectangle at left 140 gets
     // vertical lines at about 406.7 and 673.3.
     float segWidth = rect.width() / 3.0F;
     float lineX = rect.left + segWidth;
     canvas.drawLine(lineX, rect.top, lineX, rect.bottom, auxPaint);
     lineX += segWidth;
     canvas.drawLine(lineX, rect.top, lineX, rect.bottom, auxPaint);
     float segHeight = rect.height() / 3.0F;
     float lineY = rect.top + segHeight;
     canvas.drawLine(rect.left, lineY, rect.right, lineY, auxPaint);
     lineY += segHeight;
     canvas.drawLine(rect.left, lineY, rect.right, lineY, auxPaint);
   }

 }

 @Override
 public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
   super.onMeasure(widthMeasureSpec, heightMeasureSpec);
   // Width is capped at a 9:16 portrait frame of the view height: 1080×1920 gives min(1080, 1080)
   // = 1080, and 1080×1600 gives min(900, 1080) = 900.
   this.maxCropAreaWidth = Math.min((float)this.getMeasuredHeight() * 9.0F / 16.0F, (float)this.getMeasuredWidth());
   // The ratio is aspectRatio's first value divided by its second, handed to fitSize together with
   // the capped width and the full height.
   float ratio = ((Number)aspectRatio.getFirst()).floatValue() / ((Number)aspectRatio.getSecond()).floatValue();
   this.imagePreviewSize = GeometryKt.fitSize(this.maxCropAreaWidth, (float)this.getMeasuredHeight(), ratio);
   String msg = "ImageCropMaskView maxCropAreaWidth: " + this.maxCropAreaWidth + ", previewImageSize: " + this.imagePreviewSize;
   CreativeToolLog.info(msg);
 }

 static {
   OVERLAY_COLOR = Color.argb(128, 0, 0, 0);
 }
}
