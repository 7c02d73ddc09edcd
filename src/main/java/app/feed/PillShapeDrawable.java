/*
 * Filled white outline built once in the constructor through pathBuilder and drawn by
 * TintablePathDrawable, which scales it by the 48 by 28 intrinsic size and may replace the white
 * with a tint.
 */
package app.feed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public final class PillShapeDrawable extends TintablePathDrawable {
    public PillShapeDrawable() {
        // Starts at the left midpoint (0, 14) and runs clockwise through (14, 0), (34, 0), (48,
        // 14), (34, 28) and (14, 28) back to it.
        this.pathBuilder.moveTo(0.0f, 14.0f);
        this.pathBuilder.arcTo(0.0f, 6.26801f, 6.26801f, 0.0f, 14.0f, 0.0f);
        this.pathBuilder.horizontalTo(34.0f);
        this.pathBuilder.arcTo(41.732f, 0.0f, 48.0f, 6.26801f, 48.0f, 14.0f);
        this.pathBuilder.verticalTo(14.0f);
        this.pathBuilder.arcTo(48.0f, 21.732f, 41.732f, 28.0f, 34.0f, 28.0f);
        this.pathBuilder.horizontalTo(14.0f);
        this.pathBuilder.arcTo(6.26802f, 28.0f, 0.0f, 21.732f, 0.0f, 14.0f);
        this.pathBuilder.verticalTo(14.0f);
        this.pathBuilder.close();
        this.pathBuilder.setFillType(Path.FillType.WINDING);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
    }

    @Override
    public final int getIntrinsicWidth() {
        return 48;
    }

    @Override
    public final int getIntrinsicHeight() {
        return 28;
    }
}
