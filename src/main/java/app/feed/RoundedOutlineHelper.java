/*
 * Builds a view's outline inside its padding, as a circle or a rounded rectangle, and turns it
 * into a clip region limited to that padded area; bounds, path and clipRegion must be set before
 * updateOutline runs.
 */
package app.feed;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.view.View;

public final class RoundedOutlineHelper {

    public RectF bounds;
    public Path path;
    public Region clipRegion;
    public Paint paint;

    public float[] radii = new float[8];

    public int borderWidth;
    public ColorStateList borderColor;
    public int borderStyle;
    public boolean hasBorder;
    public boolean circle;

    public final void updateOutline(View host) {

        int width = (int) this.bounds.width();
        int height = (int) this.bounds.height();
        RectF rectF = new RectF();
        rectF.left = host.getPaddingLeft();
        rectF.top = host.getPaddingTop();
        rectF.right = width - host.getPaddingRight();
        rectF.bottom = height - host.getPaddingBottom();
        this.path.reset();
        if (this.circle) {
            // Half the shorter padded side: bounds 200x100 with padding 10 leave 180x80, giving
            // radius 40, centred at (100, 50) of the full bounds.
            float radius = (rectF.width() >= rectF.height() ? rectF.height() : rectF.width()) / 2;
            PointF center = new PointF((float) (width / 2), (float) (height / 2));
            // 不同系统版本使用不同的圆形路径构造方式
            if (Build.VERSION.SDK_INT <= 27) {
                // Here the circle is added first, then the pen moves to both corners of the full
                // bounds without drawing.
                path.addCircle(center.x, center.y, radius, Path.Direction.CW);
                this.path.moveTo((float) 0, (float) 0);
                this.path.moveTo((float) width, (float) height);
            } else {
                this.path.moveTo(rectF.left, (center.y - radius));
                // The y term reduces to center.y, the same centre as in the other branch.
                this.path.addCircle(center.x, center.y - radius + radius, radius, Path.Direction.CW);
            }
        } else {
            // radii holds four x/y corner pairs, as addRoundRect expects.
            this.path.addRoundRect(rectF, this.radii, Path.Direction.CW);
        }
        int left1 = (int) rectF.left;
        int top1 = (int) rectF.top;
        int right1 = (int) rectF.right;
        int bottom1 = (int) rectF.bottom;
        Region region = new Region(left1, top1, right1, bottom1);
        this.clipRegion.setPath(this.path, region);
    }
}
