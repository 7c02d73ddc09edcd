/*
 * Value holder pairing a title with a list of image URLs; equals, hashCode and toString all use
 * these two fields.
 */
package app.feed;

import java.util.List;

/**
 * Image material sent along with recommendation requests.
 */
public final class ImageRecommendMaterial {
    public final String title;
    public final List<String> imageUrls;

    public ImageRecommendMaterial(String title, List<String> imageUrls) {
        this.title = title;
        this.imageUrls = imageUrls;
    }

    /**
     * This one array fixes the field order for equals, hashCode and toString, so a field added
     * here reaches all three.
     */
    private Object[] toValueArray() {
        return new Object[]{this.title, this.imageUrls};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageRecommendMaterial)) {
            return false;
        }
        ImageRecommendMaterial other = (ImageRecommendMaterial) obj;
        // Equality is delegated to FormatUtils.arrayEquals over both field arrays.
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray());
    }

    @Override
    public final int hashCode() {
        // Objects.hash receives the array as its varargs, so the hash is Arrays.hashCode over the
        // two fields.
        return java.util.Objects.hash(this.toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("ImageRecommendOriginalMaterial:%s,%s",
                this.toValueArray());
    }
}
