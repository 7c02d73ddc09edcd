package app.feed;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The centre-crop fit of a child in its parent's rect. */
@RunWith(RobolectricTestRunner.class)
public class CropScaleTypeTest {
    @Test
    public void cropScalesTheChildAndKeepsTheParentsOffset() {
        Matrix m = new CropScaleType().transform(new Matrix(), new Rect(10, 20, 210, 120), 100, 100, 0.5f, 0.5f);
        float[] p = {0f, 0f, 100f, 0f};
        m.mapPoints(p);
        assertEquals(10f, p[0], 0.01f);
        assertEquals(210f, p[2], 0.01f);
    }
}
