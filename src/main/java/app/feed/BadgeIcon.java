/*
 * Builds one icon path in the constructor and fills it with the inherited paint, passing 48 to
 * drawScaled to match the 0 to 48 range of its coordinates. The outer contour is a rounded body
 * spanning x 6 to 42 and y 19 to 45, topped by a radius-11 arch from x 13 to 35.
 */
package app.feed;

import android.graphics.Canvas;
import android.graphics.Path;

public final class BadgeIcon extends PathDrawable {
    public BadgeIcon() {
        pathBuilder.moveTo(13.0f, 19.0f);
        pathBuilder.horizontalLine(-1.0f);
        pathBuilder.arcBy(6.0f, 6.0f, false, false, -6.0f, 6.0f);
        pathBuilder.verticalLine(15.0f);
        pathBuilder.curveBy(0.0f, 3.31f, 2.69f, 5.0f, 6.0f, 5.0f);
        pathBuilder.horizontalLine(24.0f);
        pathBuilder.arcBy(6.0f, 6.0f, false, false, 6.0f, -6.0f);
        pathBuilder.verticalLine(-14.0f);
        pathBuilder.arcBy(6.0f, 6.0f, false, false, -6.0f, -6.0f);
        pathBuilder.horizontalLine(-1.0f);
        pathBuilder.verticalLine(-6.0f);
        pathBuilder.arcBy(11.0f, 11.0f, true, false, -22.0f, 0.0f);
        pathBuilder.verticalLine(6.0f);
        pathBuilder.close();
        // The outer contour starts and ends at (13,19), so this offset starts the second contour
        // at (19,19), a radius-5 arch spanning x 19 to 29 nested inside the outer arch.
        pathBuilder.moveBy(6.0f, 0.0f);
        pathBuilder.horizontalLine(10.0f);
        pathBuilder.verticalLine(-6.0f);
        pathBuilder.arcBy(5.0f, 5.0f, false, false, -10.0f, 0.0f);
        pathBuilder.verticalLine(6.0f);
        pathBuilder.close();
        // EVEN_ODD turns the inner arch into a hole whichever way it is traced.
        pathBuilder.setFillType(Path.FillType.EVEN_ODD);

        paints.add(paint);
    }

    @Override
    public final void drawShape(Canvas canvas) {
        drawScaled(canvas, 48.0f);
        canvas.drawPath(pathBuilder.path, paint);
    }
}
