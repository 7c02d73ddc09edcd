/*
 * Smaller form of the filled white outline in PillShapeDrawable, built once in the constructor and
 * scaled by TintablePathDrawable to its 38 by 22 intrinsic size, where a tint may recolor it.
 */
package app.feed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class SmallPillShapeDrawable extends TintablePathDrawable {
    public SmallPillShapeDrawable() {
        // Starts at the left midpoint (0, 11) and runs clockwise through (11, 0), (27, 0), (38,
        // 11), (27, 22) and (11, 22) back to it.
        this.pathBuilder.moveTo(0.0f, 11.0f);
        this.pathBuilder.arcTo(0.0f, 4.92486f, 4.92486f, 0.0f, 11.0f, 0.0f);
        this.pathBuilder.horizontalTo(27.0f);
        this.pathBuilder.arcTo(33.075f, 0.0f, 38.0f, 4.92486f, 38.0f, 11.0f);
        this.pathBuilder.verticalTo(11.0f);
        this.pathBuilder.arcTo(38.0f, 17.075f, 33.075f, 22.0f, 27.0f, 22.0f);
        this.pathBuilder.horizontalTo(11.0f);
        this.pathBuilder.arcTo(4.92486f, 22.0f, 0.0f, 17.075f, 0.0f, 11.0f);
        this.pathBuilder.verticalTo(11.0f);
        this.pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.WINDING);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
    }

    @Override
    public final int getIntrinsicWidth() {
        return 38;
    }

    @Override
    public final int getIntrinsicHeight() {
        return 22;
    }
}
