/*
 * Mutable settings for an invite dialog: a title pair, a titleColor value, two cancel flags, four
 * string resources, padding, margin and an optional dim amount. The constructor fills defaults
 * from a bit mask. equals, hashCode and toString all work from the same twelve-slot values()
 * array.
 */
package app.feed;

import com.zhiliaoapp.musically.tg.R;

import java.util.Objects;

import kotlin.Pair;

public final class SharedInviteDialogStyle {
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public Float dimAmount;
    public int margin;
    public final int messageRes;
    public final int negativeRes;
    public int padding;
    public final int positiveRes;
    public final int titleRes;
    public Pair<Integer, Integer> titleText;
    public int titleColor;

    private Object[] values() {
        // The ninth slot is always null, so it never affects equality or hashing. The fields are
        // mutable, so the hash changes when any of them is set.
        return new Object[]{this.titleText, Integer.valueOf(this.titleColor), Boolean.valueOf(this.cancelable), Boolean.valueOf(this.canceledOnTouchOutside), Integer.valueOf(this.titleRes), Integer.valueOf(this.messageRes), Integer.valueOf(this.positiveRes), Integer.valueOf(this.negativeRes), null, Integer.valueOf(this.padding), Integer.valueOf(this.margin), this.dimAmount};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof SharedInviteDialogStyle) {
            return StringFormatter.arrayEquals(((SharedInviteDialogStyle) obj).values(), values());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(values());
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("SharedInviteDialogStyle:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", values());
    }

    public SharedInviteDialogStyle() {
        // 4095 sets all twelve low bits, so every argument is replaced by its default.
        this(null, 0, false, false, 0, 0, 0, 0, 0, 0, null, 4095);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    public SharedInviteDialogStyle(Pair titleText, int titleColor, boolean cancelable, boolean canceledOnTouchOutside, int titleRes, int messageRes, int positiveRes, int negativeRes, int padding, int margin, Float dimAmount, int defaultsMask) {
        // Bits by argument: 1 titleText, 2 titleColor, 4 cancelable, 8 canceledOnTouchOutside, 16
        // to 128 the four resources, 512 padding, 1024 margin, 2048 dimAmount. Bit 256 is not
        // read.
        if ((defaultsMask & 1) != 0) {
            // The default titleText pairs -1 with 240 dp converted to pixels.
            titleText = new Pair<>(Integer.valueOf(-1), Integer.valueOf(PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(240)))));
        }
        int resolvedTitleColor = (defaultsMask & 2) != 0 ? PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(48))) : titleColor;
        int resolvedPadding = (defaultsMask & 512) != 0 ? PixelRoundingUtils.round(DimenConverter.dpToPx(Integer.valueOf(24))) : padding;
        this.titleText = titleText;
        this.titleColor = resolvedTitleColor;
        this.cancelable = (defaultsMask & 4) != 0 ? false : cancelable;
        // The only flag whose default is true.
        this.canceledOnTouchOutside = (defaultsMask & 8) != 0 ? true : canceledOnTouchOutside;
        this.titleRes = (defaultsMask & 16) != 0 ? R.string.df1 : titleRes;
        this.messageRes = (defaultsMask & 32) != 0 ? R.string.df4 : messageRes;
        this.positiveRes = (defaultsMask & 64) != 0 ? R.string.df0 : positiveRes;
        this.negativeRes = (defaultsMask & 128) != 0 ? R.string.df3 : negativeRes;
        this.padding = resolvedPadding;
        // This test is written inverted compared with the others but means the same: a set bit
        // gives 0.
        this.margin = (defaultsMask & 1024) == 0 ? margin : 0;
        this.dimAmount = (defaultsMask & 2048) != 0 ? null : dimAmount;
    }
}
