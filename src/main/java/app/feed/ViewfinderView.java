/*
 * Draws the scanner overlay: a dark mask around a centred frame, an animated laser (a moving line
 * or a trailing grid), the frame border, L-shaped corner marks, an optional label and recent
 * candidate points. The constructor reads styled attributes and display metrics and fixes the
 * frame size. onMeasure turns that size into frameRect, centred on the screen rather than on the
 * view. onDraw does nothing until frameRect exists; after that it paints one animation step and
 * reposts itself every refreshDelay ms, so scanLineY moves down by laserStep per frame. Setters
 * only assign fields, and the next posted frame picks the change up.
 */
package app.feed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

public final class ViewfinderView extends View {
   public int borderWidth;
   public int cornerColor;
   public int cornerLength;
   public int cornerWidth;
   /**
    * Set by onMeasure. While it is null, onDraw neither draws nor posts a next frame.
    */
   public Rect frameRect;
   public int frameColor;
   public int frameHeight;
   public int frameWidth;
   /**
    * Fraction of the shorter screen side used for any frame dimension that is missing or out of
    * range.
    */
   public float frameRatio;
   public int laserColor;
   public int laserHeight;
   public int laserStep;
   public LaserStyle laserStyle;
   /**
    * Number of grid columns. The frame width split by this count gives square cells, so it also
    * sets the row spacing.
    */
   public int gridCount;
   /**
    * Height of the grid band that trails the scan line once the line has moved further than this.
    * A value of zero or less lets the band reach up to the frame top.
    */
   public int gridSpacing;
   public List<ResultPoint> lastPossibleResultPoints;
   public int maskColor;
   public Paint paint;
   /**
    * Points collected since the last draw. drawResultPoints swaps in a new list on each frame in
    * which it finds points.
    */
   public List<ResultPoint> possibleResultPoints;
   public String labelText;
   public int labelTextColor;
   /**
    * Read once in the constructor. The frame is sized and centred from these screen values, not
    * from the view's measured size.
    */
   public int screenHeight;
   public int screenWidth;
   public boolean resultPointEnabled;
   public int resultPointColor;
   /**
    * Top of the laser in canvas pixels. 0 means not yet set, and onDraw then starts the laser at
    * the frame top.
    */
   public int scanLineY;
   public int scanLineMaxY;
   /**
    * Milliseconds between animation frames.
    */
   public int refreshDelay;
   public TextPaint textPaint;
   public LabelPosition labelPosition;
   public float labelTextSize;
   public float labelMargin;
   public float cornerRadius = RoundedDpUtils.dpToPx(3.0);

   public ViewfinderView(Context context, AttributeSet attrs) {
      // This is the inflation constructor; it passes a zero byte to the constructor below.
      this(context, attrs, (byte)0);
   }

   public ViewfinderView(Context context, AttributeSet attrs, byte ignored) {
      super(context, attrs, 0);
      // Each typedArray index below is a position in this attribute array. Adding to or reordering
      // the array therefore means renumbering every get call.
      TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.ara, R.attr.arg, R.attr.arh, R.attr.avy, R.attr.avz, R.attr.aw0, R.attr.aw2, R.attr.aw3, R.attr.aw7, R.attr.aw8, R.attr.ayf, R.attr.ayg, R.attr.ayh, R.attr.ayi, R.attr.ayj, R.attr.ayl, R.attr.aym, R.attr.b1t, R.attr.b5h, R.attr.b6f, R.attr.b6g, R.attr.b6h, R.attr.b70});
      // Each colour falls back to an app colour resource when its attribute is absent.
      this.maskColor = typedArray.getColor(17, ContextCompatUtils.getColor(context, R.color.yy));
      this.frameColor = typedArray.getColor(3, ContextCompatUtils.getColor(context, R.color.yw));
      this.cornerColor = typedArray.getColor(0, ContextCompatUtils.getColor(context, R.color.yv));
      this.laserColor = typedArray.getColor(15, ContextCompatUtils.getColor(context, R.color.yx));
      this.resultPointColor = typedArray.getColor(18, ContextCompatUtils.getColor(context, R.color.yz));
      this.labelText = typedArray.getString(10);
      this.labelTextColor = typedArray.getColor(11, ContextCompatUtils.getColor(context, R.color.z0));
      float textSize = typedArray.getDimension(14, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0F, this.getResources().getDisplayMetrics()));
      this.labelTextSize = textSize;
      this.labelMargin = typedArray.getDimension(13, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0F, this.getResources().getDisplayMetrics()));
      // Finds the LabelPosition whose value equals the attribute by a linear search. If nothing
      // matches, position stays null and falls back to TOP, so an attribute of 5 gives TOP.
      int positionValue = typedArray.getInt(12, 0);
      LabelPosition[] positions = LabelPosition.values();
      int count = positions.length;
      LabelPosition none = null;
      int index = 0;

      LabelPosition position;
      while(true) {
         position = none;
         if (index >= count) {
            break;
         }

         position = positions[index];
         if (position.value == positionValue) {
            break;
         }

         ++index;
      }

      if (position == null) {
         position = LabelPosition.TOP;
      }

      this.labelPosition = position;
      this.resultPointEnabled = typedArray.getBoolean(22, false);
      this.frameWidth = typedArray.getDimensionPixelSize(7, 0);
      this.frameHeight = typedArray.getDimensionPixelSize(4, 0);
      // The same search for the laser style, falling back to LINE when the attribute is missing or
      // matches no constant, for example 7.
      int styleValue = typedArray.getInt(16, LaserStyle.LINE.mValue);
      LaserStyle[] styles = LaserStyle.values();
      count = styles.length;
      LaserStyle noStyle = null;
      int styleIndex = 0;

      LaserStyle style;
      while(true) {
         style = noStyle;
         if (styleIndex >= count) {
            break;
         }

         style = styles[styleIndex];
         if (style.mValue == styleValue) {
            break;
         }

         ++styleIndex;
      }

      if (style == null) {
         style = LaserStyle.LINE;
      }

      this.laserStyle = style;
      this.gridCount = typedArray.getInt(8, 20);
      // The dimension defaults are dp values scaled by density. At density 3, 40 dp of grid
      // spacing is 120 px and 5 dp of laser height is 15 px. The int casts drop fractional pixels.
      this.gridSpacing = (int)typedArray.getDimension(9, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0F, this.getResources().getDisplayMetrics()));
      this.cornerWidth = (int)typedArray.getDimension(2, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4.0F, this.getResources().getDisplayMetrics()));
      this.cornerLength = (int)typedArray.getDimension(1, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, this.getResources().getDisplayMetrics()));
      this.laserStep = (int)typedArray.getDimension(21, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2.0F, this.getResources().getDisplayMetrics()));
      this.laserHeight = (int)typedArray.getDimension(20, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, this.getResources().getDisplayMetrics()));
      this.borderWidth = (int)typedArray.getDimension(5, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1.0F, this.getResources().getDisplayMetrics()));
      this.refreshDelay = typedArray.getInteger(19, 15);
      this.frameRatio = typedArray.getFloat(6, 0.625F);
      // Recycling must come after the last read from typedArray.
      typedArray.recycle();
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      this.paint = new Paint(1);
      this.textPaint = new TextPaint(1);
      this.possibleResultPoints = new ArrayList<>(5);
      this.lastPossibleResultPoints = null;
      this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
      this.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
      // A missing or out-of-range width or height becomes frameRatio times the shorter screen
      // side. On a 1080×2340 screen with the default 0.625 that is 675 px for both, which gives a
      // square frame. A set width of 2000 is over 1080, so it is replaced the same way.
      int minSide = Math.min(this.screenWidth, this.screenHeight);
      int defaultSize = (int)(this.frameRatio * (float)minSide);
      int size = this.frameWidth;
      if (size <= 0 || size > this.screenWidth) {
         this.frameWidth = defaultSize;
      }

      size = this.frameHeight;
      if (size <= 0 || size > this.screenHeight) {
         this.frameHeight = defaultSize;
      }

   }

   // Replaces the alpha byte of the color with 0x01, keeping its RGB part.
   public static int withMinimalAlpha(int color) {
      // For 0xFF00FF00, masking off the alpha byte and setting it to 0x01 gives 0x0100FF00.
      return (color & 0x00FFFFFF) | 0x01000000;
   }

   /**
    * Draws candidate points as circles of radius 10 px in resultPointColor, but only when enabled.
    * Each frame that finds points stores them as the previous batch and starts a new list. A batch
    * is therefore drawn in exactly two frames, first as current and then as previous, and after
    * that it is dropped. Each list is locked while it is read, so additions made under the same
    * monitor cannot interleave with drawing.
    */
   private void drawResultPoints(Canvas canvas) {
      if (this.resultPointEnabled) {
         List<ResultPoint> currentPoints = this.possibleResultPoints;
         List<ResultPoint> lastPoints = this.lastPossibleResultPoints;
         if (currentPoints.isEmpty()) {
            // No new points arrived, so the previous batch is forgotten for the next frame. The
            // local lastPoints still draws it this one time.
            this.lastPossibleResultPoints = null;
         } else {
            this.possibleResultPoints = new ArrayList<>(5);
            this.lastPossibleResultPoints = currentPoints;
            this.paint.setAlpha(160);
            this.paint.setColor(this.resultPointColor);
            synchronized(currentPoints) {
               for (ResultPoint point : currentPoints) {
                  canvas.drawCircle(point.getX(), point.getY(), 10.0F, this.paint);
               }
            }
         }

         if (lastPoints != null) {
            this.paint.setAlpha(80);
            this.paint.setColor(this.resultPointColor);
            synchronized(lastPoints) {
               for (ResultPoint point : lastPoints) {
                  canvas.drawCircle(point.getX(), point.getY(), 10.0F, this.paint);
               }
            }
         }
      }
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Until onMeasure sets frameRect, nothing is drawn and no next frame is posted.
      if (this.frameRect != null) {
         // Starts the laser at the frame top on first use. scanLineMaxY keeps the band's bottom at
         // the frame bottom: a frame spanning 832 to 1507 with a 15 px laser lets the top run from
         // 832 to 1492.
         if (this.scanLineY == 0 || this.scanLineMaxY == 0) {
            Rect initialFrame = this.frameRect;
            this.scanLineY = initialFrame.top;
            this.scanLineMaxY = initialFrame.bottom - this.laserHeight;
         }

         float origin = 0.0F;
         int canvasWidth = canvas.getWidth();
         int canvasHeight = canvas.getHeight();
         Rect frame = this.frameRect;
         this.paint.setColor(this.maskColor);
         float canvasRight = (float)canvasWidth;
         // Four rectangles cover the areas above, left of, right of and below the frame, leaving
         // the frame itself clear.
         canvas.drawRect(origin, origin, canvasRight, (float)frame.top, this.paint);
         canvas.drawRect(origin, (float)frame.top, (float)frame.left, (float)frame.bottom, this.paint);
         canvas.drawRect((float)frame.right, (float)frame.top, canvasRight, (float)frame.bottom, this.paint);
         canvas.drawRect(origin, (float)frame.bottom, canvasRight, (float)canvasHeight, this.paint);
         frame = this.frameRect;
         if (this.laserStyle != null) {
            this.paint.setColor(this.laserColor);
            switch (this.laserStyle) {
               case LINE: {
                  // Vertical gradient from the laser colour at alpha 1 to the full laser colour
                  // across laserHeight, mirrored beyond that span.
                  LinearGradient gradient = new LinearGradient(frame.left, this.scanLineY, frame.left, this.scanLineY + this.laserHeight, withMinimalAlpha(this.laserColor), this.laserColor, Shader.TileMode.MIRROR);
                  this.paint.setShader(gradient);
                  // Once past the limit, the line jumps back to the frame top and skips drawing
                  // for this frame. Otherwise an oval inset by 2×laserHeight on each side is
                  // drawn, and the line moves down by laserStep.
                  if (this.scanLineY > this.scanLineMaxY) {
                     this.scanLineY = frame.top;
                  } else {
                     canvas.drawOval(new RectF((float)(frame.left + this.laserHeight * 2), (float)this.scanLineY, (float)(frame.right - this.laserHeight * 2), (float)(this.scanLineY + this.laserHeight)), this.paint);
                     this.scanLineY += this.laserStep;
                  }
                  break;
               }
               case GRID: {
                  this.paint.setStrokeWidth(2.0F);
                  int gridTop;
                  // After the line has moved more than gridSpacing below the frame top, the grid
                  // is a band gridSpacing tall trailing the line. Before that, it spans from the
                  // frame top.
                  if (this.gridSpacing > 0 && this.scanLineY - frame.top > this.gridSpacing) {
                     gridTop = this.scanLineY - this.gridSpacing;
                  } else {
                     gridTop = frame.top;
                  }

                  // cellWidth sets both the column and the row spacing. For example, 675 px / 20
                  // gives 33.75 px.
                  float cellWidth = (float)frame.width() * 1.0F / (float)this.gridCount;
                  // The gradient runs along the frame's vertical centre line, from
                  // near-transparent at the band top to full colour at the scan line, and is
                  // clamped outside that range.
                  LinearGradient gradient = new LinearGradient((float)(frame.left + frame.width() / 2), (float)gridTop, (float)(frame.left + frame.width() / 2), (float)this.scanLineY, new int[]{withMinimalAlpha(this.laserColor), this.laserColor}, new float[]{0.0F, 1.0F}, Shader.TileMode.CLAMP);
                  this.paint.setShader(gradient);

                  // Only interior columns are drawn: a gridCount of 20 gives 19 lines, and the
                  // frame edges are left to the border.
                  for(int column = 1; column < this.gridCount; ++column) {
                     canvas.drawLine((float)frame.left + (float)column * cellWidth, (float)gridTop, (float)frame.left + (float)column * cellWidth, (float)this.scanLineY, this.paint);
                  }

                  int gridHeight;
                  if (this.gridSpacing > 0 && this.scanLineY - frame.top > this.gridSpacing) {
                     gridHeight = this.gridSpacing;
                  } else {
                     gridHeight = this.scanLineY - frame.top;
                  }

                  float row = 0.0F;

                  // Rows are drawn upward from the scan line, one every cellWidth. A 120 px band
                  // with 33.75 px cells gives 120/33.75 = 3.55, so rows 0 to 3 are drawn, four
                  // lines in all.
                  while (row <= (float)gridHeight / cellWidth) {
                     canvas.drawLine((float)frame.left, (float)this.scanLineY - row * cellWidth, (float)frame.right, (float)this.scanLineY - row * cellWidth, this.paint);
                     ++row;
                  }

                  // GRID wraps as soon as the line reaches scanLineMaxY, and it draws on that
                  // frame; LINE wraps only after the line has passed the limit.
                  if (this.scanLineY < this.scanLineMaxY) {
                     this.scanLineY += this.laserStep;
                  } else {
                     this.scanLineY = frame.top;
                  }
                  break;
               }
               default:
                  break;
            }

            // Removing the shader makes the border and corners below use plain colours.
            this.paint.setShader(null);
         }

         frame = this.frameRect;
         this.paint.setColor(this.frameColor);
         float border = (float)this.borderWidth;
         // The border is four rectangles, borderWidth thick, lying inside the frame edges.
         canvas.drawRect((float)frame.left, (float)frame.top, (float)frame.right, (float)frame.top + border, this.paint);
         canvas.drawRect((float)frame.left, (float)frame.top, (float)frame.left + border, (float)frame.bottom, this.paint);
         canvas.drawRect((float)frame.right - border, (float)frame.top, (float)frame.right, (float)frame.bottom, this.paint);
         canvas.drawRect((float)frame.left, (float)frame.bottom - border, (float)frame.right, (float)frame.bottom, this.paint);
         frame = this.frameRect;
         this.paint.setColor(this.cornerColor);
         float radius = this.cornerRadius;
         // Each corner gets two rounded bars, one vertical and one horizontal. Each bar is
         // cornerLength long and cornerWidth thick, and together they meet at the frame corner to
         // form an L.
         canvas.drawRoundRect((float)frame.left, (float)frame.top, (float)frame.left + (float)this.cornerWidth, (float)frame.top + (float)this.cornerLength, radius, radius, this.paint);
         radius = this.cornerRadius;
         canvas.drawRoundRect((float)frame.left, (float)frame.top, (float)frame.left + (float)this.cornerLength, (float)frame.top + (float)this.cornerWidth, radius, radius, this.paint);
         radius = this.cornerRadius;
         canvas.drawRoundRect((float)frame.right - (float)this.cornerWidth, (float)frame.top, (float)frame.right, (float)frame.top + (float)this.cornerLength, radius, radius, this.paint);
         radius = this.cornerRadius;
         canvas.drawRoundRect((float)frame.right - (float)this.cornerLength, (float)frame.top, (float)frame.right, (float)frame.top + (float)this.cornerWidth, radius, radius, this.paint);
         radius = this.cornerRadius;
         canvas.drawRoundRect((float)frame.left, (float)frame.bottom - (float)this.cornerWidth, (float)frame.left + (float)this.cornerLength, (float)frame.bottom, radius, radius, this.paint);
         radius = this.cornerRadius;
         canvas.drawRoundRect((float)frame.left, (float)frame.bottom - (float)this.cornerLength, (float)frame.left + (float)this.cornerWidth, (float)frame.bottom, radius, radius, this.paint);
         radius = this.cornerRadius;
         canvas.drawRoundRect((float)frame.right - (float)this.cornerWidth, (float)frame.bottom - (float)this.cornerLength, (float)frame.right, (float)frame.bottom, radius, radius, this.paint);
         radius = this.cornerRadius;
         canvas.drawRoundRect((float)frame.right - (float)this.cornerLength, (float)frame.bottom - (float)this.cornerWidth, (float)frame.right, (float)frame.bottom, radius, radius, this.paint);
         Rect labelFrame = this.frameRect;
         if (!TextUtils.isEmpty(this.labelText)) {
            this.textPaint.setColor(this.labelTextColor);
            this.textPaint.setTextSize(this.labelTextSize);
            this.textPaint.setTextAlign(Paint.Align.CENTER);
            // The layout width is the whole canvas, so lines wrap at the canvas width rather than
            // at the frame width.
            StaticLayout layout = new StaticLayout(this.labelText, this.textPaint, canvas.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
            // Saving and restoring the canvas keeps the translation from shifting the result
            // points drawn afterwards.
            canvas.save();
            if (this.labelPosition == LabelPosition.BOTTOM) {
               canvas.translate((float)(labelFrame.left + labelFrame.width() / 2), (float)labelFrame.bottom + this.labelMargin);
               layout.draw(canvas);
            } else {
               // For TOP, subtracting the layout height puts the text's bottom labelMargin above
               // the frame.
               canvas.translate((float)(labelFrame.left + labelFrame.width() / 2), (float)labelFrame.top - this.labelMargin - (float)layout.getHeight());
               layout.draw(canvas);
            }
            canvas.restore();
         }

         this.drawResultPoints(canvas);
         // Schedules the next frame after refreshDelay ms and invalidates only the frame grown by
         // 20 px on each side. This repost is what keeps the animation running.
         this.postInvalidateDelayed((long)this.refreshDelay, this.frameRect.left - 20, this.frameRect.top - 20, this.frameRect.right + 20, this.frameRect.bottom + 20);

      }
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      // Centres the frame on the screen, shifted by the difference in padding. With a 1080×2340
      // screen and a 675 px frame, left = 405/2 = 202 and top = 1665/2 = 832, so frameRect is
      // (202, 832, 877, 1507).
      int left = (this.screenWidth - this.frameWidth) / 2 + this.getPaddingLeft() - this.getPaddingRight();
      int top = (this.screenHeight - this.frameHeight) / 2 + this.getPaddingTop() - this.getPaddingBottom();
      this.frameRect = new Rect(left, top, this.frameWidth + left, this.frameHeight + top);
   }

   public final void setLabelText(String text) {
      // Null or empty text hides the label. There is no invalidate here; the next posted frame
      // shows the change.
      this.labelText = text;
   }

   public final void setLabelTextColor(int color) {
      this.labelTextColor = color;
   }

   public final void setLabelTextColorResource(int colorRes) {
      // Resolves the colour resource immediately through the view's context.
      this.labelTextColor = ContextCompatUtils.getColor(this.getContext(), colorRes);
   }

   public final void setLabelTextSize(float size) {
      this.labelTextSize = size;
   }

   public final void setLaserStyle(LaserStyle style) {
      // With null or NONE no laser is drawn, and scanLineY stops moving.
      this.laserStyle = style;
   }

   public final void setShowResultPoint(boolean show) {
      // When disabled, drawResultPoints returns at once, so collected points stay in the list and
      // are not swapped out.
      this.resultPointEnabled = show;
   }
}
