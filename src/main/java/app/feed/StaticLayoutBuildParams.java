/*
 * Mutable bundle of settings for building a static text layout; equals, hashCode and toString all
 * work on the 26-slot snapshot from toArray, so two instances are equal when every slot matches.
 * Because the fields stay mutable, changing one after the object is used as a hash key changes its
 * hash.
 */
package app.feed;

import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextUtils;

import java.util.Objects;

public final class StaticLayoutBuildParams {
    public CharSequence word = null;
    public int maxLines = Integer.MAX_VALUE;
    public int minLines = 0;
    public int minWidth = 0;
    public int maxWidth = Integer.MAX_VALUE;
    public Layout.Alignment alignment;
    public float zScale;
    public boolean includePad;
    public TextUtils.TruncateAt ellipsize;
    public int ellipsizedWidth;
    public TextDirectionHeuristic textDirection;
    public int width;
    public int height;
    public float extraSpacing;
    public float letterSpacing;
    public int breakStrategy;
    public int lineLimit;
    public int flags;

    /**
     * Alignment, direction heuristic, width and height come from the caller; every other setting
     * starts at a default, such as zScale 1, includePad true and lineLimit -1.
     */
    public StaticLayoutBuildParams(Layout.Alignment alignment, TextDirectionHeuristic textDirectionHeuristic, int i, int i2) {
        this.alignment = alignment;
        this.zScale = 1.0f;
        this.includePad = true;
        this.ellipsize = null;
        this.ellipsizedWidth = 0;
        this.textDirection = textDirectionHeuristic;
        this.width = i;
        this.height = i2;
        this.extraSpacing = 0.0f;
        this.letterSpacing = 0.0f;
        this.breakStrategy = 0;
        this.lineLimit = -1;
        this.flags = 0;
    }

    private final Object[] toArray() {
        // Slot order is fixed and shared with toString's 26 placeholders, so a new field needs a
        // slot here and one more %s there.
        Object[] objArr = new Object[26];
        objArr[0] = this.word;
        objArr[1] = Integer.valueOf(this.maxLines);
        objArr[2] = Integer.valueOf(this.minLines);
        objArr[3] = Integer.valueOf(this.minWidth);
        objArr[4] = Integer.valueOf(this.maxWidth);
        // Slots 5, 8, 13 to 16, 19 and 23 hold constants, so they never make two instances differ.
        objArr[5] = Integer.valueOf(0);
        objArr[6] = this.alignment;
        objArr[7] = Float.valueOf(this.zScale);
        objArr[8] = Float.valueOf(0.0f);
        objArr[9] = Boolean.valueOf(this.includePad);
        objArr[10] = this.ellipsize;
        objArr[11] = Integer.valueOf(this.ellipsizedWidth);
        objArr[12] = this.textDirection;
        objArr[13] = Integer.valueOf(0);
        objArr[14] = Integer.valueOf(0);
        objArr[15] = Integer.valueOf(0);
        objArr[16] = Boolean.valueOf(false);
        objArr[17] = Integer.valueOf(this.width);
        objArr[18] = Integer.valueOf(this.height);
        objArr[19] = Float.valueOf(0.0f);
        objArr[20] = Float.valueOf(this.extraSpacing);
        objArr[21] = Float.valueOf(this.letterSpacing);
        objArr[22] = Integer.valueOf(this.breakStrategy);
        objArr[23] = Float.valueOf(0.0f);
        objArr[24] = Integer.valueOf(this.lineLimit);
        objArr[25] = Integer.valueOf(this.flags);
        return objArr;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StaticLayoutBuildParams)) {
            return false;
        }
        return FormatUtils.arrayEquals(((StaticLayoutBuildParams) obj).toArray(), toArray());
    }

    @Override
    public final int hashCode() {
        // The array goes straight in as the varargs, so this is the content hash of the 26 slots.
        return Objects.hash(toArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format("TuxTextLayoutBuilder$TextLayoutParams:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", toArray());
    }
}
