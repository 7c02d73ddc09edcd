/*
 * Draws time-sliced watermark images onto video frames with GL renders, and resizes frames.
 * setWatermarks splits a duration evenly into one pts range [start, end) per item. applyWatermark
 * finds the range that holds a frame's pts, loads or reuses that item's image as a texture, places
 * it at its corner and draws it. Textures are cached by path and deleted together when the active
 * item changes, so only the current item's textures stay alive.
 */
package app.feed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ss.android.vesdklite.editor.frame.VEFrameLite;
import com.ss.android.vesdklite.log.LELogcat;
import com.ss.android.vesdklite.utils.VEResolution;
import com.ss.android.vesdklite.utils.VESize;

import java.util.Arrays;
import java.util.HashMap;

public final class WatermarkProcessor {
    public GLBaseRender overlay;
    public GLBaseRender resizer;
    public TextureManager resources;
    public int currentIndex = -1;
    public WatermarkParam watermarks;
    public long[][] ranges;
    /**
     * Maps an image path to its texture id and draw size.
     */
    public HashMap<String, WatermarkCacheEntry> cache =
            new HashMap<>();

    public WatermarkProcessor(TextureManager textureManager) {
        resources = textureManager;
    }

    /**
     * Returns -1 when there are no watermarks, no range contains pts, or the image cannot be
     * decoded. Otherwise it returns the drawn texture id, or the frame texture when no overlay
     * program could be loaded.
     */
    public final int applyWatermark(VEFrameLite lite, EncodeSession session) {
        long pts = lite.mPts;
        // If the program fails to load, overlay stays null and loading is tried again on the next
        // call.
        if (overlay == null) {
            GLBaseRender _m = new MvpRenderer();
            if (_m.loadProgram() != 0) {
                _m.release();
                overlay = null;
            } else
                overlay = _m;
        }
        if (watermarks == null)
            return -1;
        WatermarkItem[] ms = watermarks.items;
        int idx = -1;
        // With dur 9000 and three items, pts 4500 falls in [3000, 6000) and selects item 1. Taking
        // the first match as current keeps the first frame from clearing the cache.
        for (int i = 0; i < ranges.length; i++) {
            if (pts >= ranges[i][0] && pts < ranges[i][1]) {
                if (currentIndex == -1)
                    currentIndex = i;
                idx = i;
            }
        }
        if (idx == -1)
            return -1;
        if (currentIndex != idx) {
            Object[] keys =
                    cache.keySet().toArray();
            for (Object key : keys) {
                int textureID =
                        (cache.get(key)).textureId;
                session.renderEnv.deleteTexture(
                        textureID);
            }
            cache.clear();
        }
        currentIndex = idx;
        // For any nonzero divisor this evaluates to 0, so the item's first path is used.
        int index =
                0 / ms[idx].divisor %
                        ms[idx].paths.length;
        int textureID;
        int w, h;
        String file = ms[idx].paths[index];
        if (cache.containsKey(file)) {
            WatermarkCacheEntry entry = cache.get(file);
            textureID = entry.textureId;
            w = entry.width;
            h = entry.height;
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(file);
            if (bitmap == null) {
                LELogcat.Log(1, "VEWatermarkProcessor", "no water mark file!");
                return -1;
            }
            // A configured width and height set the draw size only; the texture is uploaded at the
            // bitmap's own size.
            if (ms[idx].width > 0 &&
                    ms[idx].height > 0) {
                w = ms[idx].width;
                h = ms[idx].height;
            } else {
                w = bitmap.getWidth();
                h = bitmap.getHeight();
            }
            textureID =
                    session.renderEnv.uploadBitmap(
                            bitmap.getWidth(), bitmap.getHeight(), bitmap);
            WatermarkCacheEntry
                    entry = new WatermarkCacheEntry();
            entry.textureId = textureID;
            entry.width = w;
            entry.height = h;
            cache.put(file, entry);
            bitmap.recycle();
        }
        // Offsets are measured from the chosen corner. With a 720-wide frame, width 100 and offset
        // 20, BR and TR put x at 720 - 100 - 20 = 600.
        int x = ms[idx].offsetX, y = ms[idx].offsetY;
        WatermarkCorner corner =
                ms[idx].corner;
        // TL_BR switches once pts reaches half of the range's end value, for example at 2000 for
        // [0, 4000).
        if (corner != WatermarkCorner.TL_BR) {
            if (corner != WatermarkCorner.BR) {
                if (corner != WatermarkCorner.BL) {
                    if (corner == WatermarkCorner.TR)
                        x = lite.getRes().mWidth -
                                w - x;
                } else
                    y = lite.getRes().mHeight - h - y;
            } else {
                x = lite.getRes().mWidth - w - x;
                y = lite.getRes().mHeight - h - y;
            }
        } else if (lite.mPts < ranges[idx][1] &&
                lite.mPts >= ranges[idx][1] / 2) {
            // moves to the opposite corner for the second half of its range
            x = lite.getRes().mWidth - w - x;
            y = lite.getRes().mHeight - h - y;
        }
        if (overlay != null) {
            overlay.viewport = new int[]{x, y, w, h};
            overlay.clearColor = null;
            overlay.getTextureIndexFromArray(
                    new int[]{textureID}, lite.mTexture);
            return textureID;
        }
        return lite.mTexture;
    }

    /**
     * Always returns 0. The frame is left untouched when the resolution already matches or the
     * program fails. Otherwise it renders into a new texture of the target size, deletes the old
     * texture, and swaps the new texture and resolution into the frame.
     */
    public final int resizeFrame(
            VEFrameLite lite,
            VEResolution resolution,
            EncodeSession session) {
        if (lite.getRes().equals(resolution))
            return 0;
        if (resizer == null) {
            GLBaseRender _m = new MvpRenderer();
            if (_m.loadProgram() != 0) {
                _m.release();
                return 0;
            } else
                resizer = _m;
        }
        int tex =
                session.renderEnv.createTexture(
                        resolution.mWidth,
                        resolution.mHeight);
        resizer.setOutputSize(
                new VESize(lite.getRes()));
        resizer.setInputSize(
                new VESize(resolution));
        resizer.getTextureIndexFromArray(
                new int[]{lite.mTexture}, tex);
        session.renderEnv.deleteTexture(
                lite.mTexture);
        lite.mTexture = tex;
        lite.setRes(resolution);
        return 0;
    }

    /**
     * A null param keeps the previous watermarks, and the cache and currentIndex are not reset
     * here. Integer division pushes the rounding into later ranges: dur 10 with three items gives
     * [0, 3), [3, 6) and [6, 10), so the last range ends exactly at dur.
     */
    public final void setWatermarks(WatermarkParam param,
                               long dur) {
        if (param == null) {
            return;
        }
        watermarks = param;
        WatermarkItem[] ms = watermarks.items;
        int size = ms.length;
        // splits the duration evenly between the watermark items
        ranges = new long[size][2];
        for (int i = 0; i < size; i++) {
            ranges[i][0] = i * dur / size;
            ranges[i][1] =
                    (i + 1) * dur / size;
        }
        LELogcat.Log(3, "VEWatermarkProcessor", "strat & end positions for water mark: " + Arrays.deepToString(ranges));
    }
}
