/*
 * Mutable state for one clip on a timeline: source path and size, crop, rotation, scale and
 * offset, timing, volume, speed and attached effects. The dimension getters chain together:
 * effectiveWidth and effectiveHeight pick the crop or source size, the quarter-turn check swaps
 * them for the oriented size, and scaleRect then scales that result. toNormalizedRect uses the
 * same crop-aware size to express a pixel rect in 0 to 1 units. copy builds a new clip from a
 * chosen subset of fields, and getSpeed reads speed under speedLock.
 */
package app.feed;

import android.graphics.Rect;
import android.graphics.RectF;

import com.ss.android.vesdklite.utils.MediaSourceHolder;
import com.ss.android.vesdklite.utils.VEResolution;

import java.io.FileDescriptor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MediaClip {

    public float scale;

    /** Normalized crop; its size scales the oriented dimensions. */
    public RectF scaleRect;

    public RectF displayRectF;

    public Point2F translation;
    public int extraRotation;  // Rotation added on top of rotationDegrees
    public int zIndex;
    public long startOffset;
    public long endTime;
    public long startTime;
    public String path;
    public float volume;
    public long trimmedDuration;

    public final Object lock = new Object();
    public long pts;
    public long sourceOffset;
    public int frameCount;

    /** Source pixel dimensions. */
    public int sourceWidth;
    public int sourceHeight;
    /** Width of one source pixel over its height (sample aspect ratio); 1 for square pixels. */
    public float pixelAspect = 1.0f;
    public int rotationDegrees;
    public Rect cropRect;
    public Rect displayRect;
    public float rotationAngle;
    public long position;

    public int layerIndex;
    public int trackIndex;
    public int clipType;
    public int flipMode;
    public float speed;
    public String tag = "";
    public String codecName = "";
    /** Lock guarding reads of {@link #speed}; see {@link #getSpeed()}. */
    public Object speedLock = 1.0f;
    public FileRange keyframeStart;
    public FileRange keyframeEnd;
    /**
     * Copy-on-write, so the list can be iterated while entries are added or removed; copy shares
     * its entries.
     */
    public final List<EffectParamCache> effects = new CopyOnWriteArrayList<>();


    public VEResolution sourceResolution;
    public VEResolution displayResolution;
    public VEResolution outputResolution;

    public int fadeMode;
    /** Sample rate of the clip's audio, in Hz. */
    public int sampleRate;

    public volatile boolean selected = false;

    public VEResolution getResolution() {
        return new VEResolution(sourceWidth, sourceHeight);
    }

    public int clipId = -1;

    private int effectiveWidth() {
        return (cropRect != null && !cropRect.isEmpty()) ? cropRect.width() : sourceWidth;
    }

    private int effectiveHeight() {
        return (cropRect != null && !cropRect.isEmpty()) ? cropRect.height() : sourceHeight;
    }

    // True when the combined rotation swaps width and height.
    private boolean isQuarterTurn() {
        // Java's % keeps the sign, so -90 stays -90 here and the next line lifts it to 270, still
        // a quarter turn.
        int r = (rotationDegrees + extraRotation) % 360;
        if (r < 0) r += 360;
        return r == 90 || r == 270;
    }

    public int getOrientedWidth() {
        // Example: a 1920x1080 source with rotationDegrees 90 and no crop gives an oriented width
        // of 1080 and height of 1920.
        return isQuarterTurn() ? effectiveHeight() : effectiveWidth();
    }

    public int getOrientedHeight() {
        return isQuarterTurn() ? effectiveWidth() : effectiveHeight();
    }

    public int getScaledWidth() {
        float sx = (scaleRect != null && !scaleRect.isEmpty()) ? scaleRect.width() : 1f;
        // The cast truncates: an oriented width of 1080 with a scaleRect 0.333 wide gives 359.64,
        // returned as 359.
        return (int) (getOrientedWidth() * sx);
    }

    public int getScaledHeight() {
        float sy = (scaleRect != null && !scaleRect.isEmpty()) ? scaleRect.height() : 1f;
        return (int) (getOrientedHeight() * sy);
    }

    /**
     * Normalizes a pixel rect by the effective source size and rotates it by
     * {@link #rotationDegrees}. Returns null for a null or empty rect.
     */
    public final RectF toNormalizedRect(RectF rectF) {
        if (rectF == null || rectF.isEmpty()) return null;
        int sw = effectiveWidth();
        int sh = effectiveHeight();
        // Divides by the crop size when a crop is set, else by the source size; a left of 480 over
        // a width of 1920 becomes 0.25.
        RectF rect = new RectF(((float) rectF.left) / ((float) sw), ((float) rectF.top) / ((float) sh), ((float) rectF.right) / ((float) sw), ((float) rectF.bottom) / ((float) sh));
        // Rotates within a unit square by rotationDegrees only; extraRotation is not applied here.
        GeometryUtils.rotateRect(rect, rotationDegrees, 1.0f, 1.0f);
        return rect;
    }

    public final float getSpeed() {
        float f;
        // Reads speed while holding speedLock's monitor; writers are ordered with this read only
        // if they lock the same object.
        synchronized (speedLock) {
            f = speed;
        }
        return f;
    }

    public final FileDescriptor openFileDescriptor() {
        // Each call wraps path in a new MediaSourceHolder and returns its descriptor.
        return new MediaSourceHolder(path).getFileDescriptor();
    }

    public final MediaClip copy() {
        // Fields not assigned below, such as startTime, endTime, alpha, tag, clipId and the
        // pending edits, keep the constructor's values in the copy.
        MediaClip clip = new MediaClip();
        clip.zIndex = zIndex;
        clip.startOffset = startOffset;

        clip.path = path;
        clip.volume = volume;
        clip.trimmedDuration = trimmedDuration;
        clip.pts = pts;
        clip.sourceOffset = sourceOffset;
        clip.frameCount = frameCount;
        clip.rotationDegrees = rotationDegrees;
        clip.extraRotation = extraRotation;
        // Crop, scale rect and translation get new objects, so edits to the copy's geometry do not
        // reach the original.
        clip.cropRect = null == cropRect ? null : new Rect(cropRect);
        clip.scaleRect = null == scaleRect ? null : new RectF(scaleRect);
        clip.scale = scale;
        clip.translation = null == translation ? null : new Point2F(translation);
        clip.layerIndex = layerIndex;
        clip.trackIndex = trackIndex;
        clip.sourceWidth = sourceWidth;
        clip.sourceHeight = sourceHeight;
        clip.sourceResolution = new VEResolution(sourceResolution);
        clip.displayResolution = new VEResolution(displayResolution);
        clip.outputResolution = new VEResolution(outputResolution);
        clip.flipMode = flipMode;
        clip.speed = speed;
        clip.clipType = clipType;
        clip.fadeMode = fadeMode;
        // Only the list is new; both clips hold the same EffectParamCache entries.
        clip.effects.addAll(effects);
        return clip;
    }

    public final boolean hasTransform() {
        // A null translation, which the constructor leaves unset, counts as no offset.
        return !GeometryUtils.floatsEqual(scale, 1.0f) || (translation != null && (translation.x != 0.0f || translation.y != 0.0f)) || extraRotation != 0;
    }

    public MediaClip() {
        speedLock = 1.0f;
        speed = 1.0f;
        alpha = 1.0f;
        scale = 1.0f;
        volume = 1.0f;

        // pts, zIndex and both source sizes start at -1 as unset markers.
        pts = -1L;
        sourceResolution = new VEResolution();
        displayResolution = new VEResolution();
        outputResolution = new VEResolution();
        selected = false;
        fadeMode = 0;
        keyframeStart = null;
        keyframeEnd = null;
        zIndex = -1;
        clipType = ClipType.TEClipType_Unknown;
        sourceWidth = -1;
        sourceHeight = -1;

        path = null;
        volume = 1.0f;
        startOffset = 0L;
    }
    public float alpha;
    public FrameEffect frameEffect;
    /** Staged crop, scale and offset; SourceTable.applyPendingEdits commits them. A scale of 0 or less means none. */
    public Rect pendingCropSrc;
    public float pendingScale;
    public Point2F pendingTranslation;
    /** The video track's color format as probed (VEMediaInfo.colorFormat). */
    public int sourceIndex;

}
