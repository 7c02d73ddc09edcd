/*
 * Value object for one image to download: its source url, its target local path and its pixel
 * size. equals and hashCode both use the same four-field array, so models with equal fields
 * compare equal and hash alike. toString formats those fields after a fixed prefix.
 */
package app.feed;

import java.util.Objects;

/**
 * 图片模型
 */
public final class ImageModel {
    public final String url;
    public final String localPath;
    public final int width;
    public final int height;

    public ImageModel(String url, String localPath, int width, int height) {
        this.url = url;
        this.localPath = localPath;
        this.width = width;
        this.height = height;
    }

    private Object[] getFieldValues() {
        return new Object[]{url, localPath, width, height};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ImageModel)) return false;
        return StringFormatter.arrayEquals(((ImageModel) other).getFieldValues(), getFieldValues());
    }

    @Override
    public final int hashCode() {
        Object[] values = getFieldValues();
        return Objects.hash(values);
    }

    @Override
    public final String toString() {
        return StringFormatter.format2("MusicReplacePreHelper$ImageModel:%s,%s,%s,%s", getFieldValues());
    }
}
