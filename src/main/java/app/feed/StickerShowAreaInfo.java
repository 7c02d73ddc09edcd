package app.feed;

import java.util.Objects;

public final class StickerShowAreaInfo {
    public final int width;
    public final int height;

    public StickerShowAreaInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }

    private Object[] valuesArray() {
        return new Object[]{this.width, this.height};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerShowAreaInfo)) {
            return false;
        }
        StickerShowAreaInfo otherStickerShowAreaInfo = (StickerShowAreaInfo) other;
        return FormatUtils.arrayEquals(otherStickerShowAreaInfo.valuesArray(), this.valuesArray());
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.valuesArray());
    }

    @Override
    public final String toString() {
        String string = FormatUtils.format2("StickerShowAreaInfo:%s,%s", this.valuesArray());
        return string;
    }
}
