/*
 * Constructing it allocates two Paint objects and keeps neither of them.
 */
package app.feed;

import android.graphics.Paint;

public final class PaintPrewarmer {
	public PaintPrewarmer() {
		new Paint();
		new Paint();
	}
}
