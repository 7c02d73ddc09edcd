/*
 * Immutable record of one music operation: an AVMusic, a source string and selected and trimmed
 * flags. equals, hashCode and toString use all four fields. Defaults are chosen per argument
 * through a bit mask.
 */
package app.feed;

import com.ss.android.ugc.aweme.creativetool.model.AVMusic;

public final class MusicOperationData {
    public final AVMusic music;
    public final String source;
    public final boolean selected;
    public final boolean trimmed;

    public MusicOperationData() {
        // Mask 15 sets all four bits, so every field gets its default: null, null, false, false.
        this(null, null, false, false, 15);
    }

    // Bits of mask select the default value of the matching argument.
    public MusicOperationData(AVMusic music, String source, boolean selected,
                              boolean trimmed, int mask) {
        // For example, mask 5 (bits 1 and 4) forces music to null and selected to false, but keeps
        // source and trimmed from the arguments.
        AVMusic _music = (mask & 1) != 0 ? null : music;
        String _source = (mask & 2) != 0 ? null : source;
        boolean _selected = (mask & 4) != 0 ? false : selected;
        boolean _trimmed = (mask & 8) != 0 ? false : trimmed;
        this.music = _music;
        this.source = _source;
        this.selected = _selected;
        this.trimmed = _trimmed;
    }

    private Object[] toValueArray() {
        // The flags are boxed as Boolean here, so equals and the hash compare them by value.
        return new Object[]{music, source, selected, trimmed};
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicOperationData)) {
            return false;
        }
        MusicOperationData other = (MusicOperationData) obj;
        return FormatUtils.arrayEquals(other.toValueArray(), this.toValueArray());
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(this.toValueArray());
    }

    @Override
    public final String toString() {
        return FormatUtils.format2("MusicOperationData:%s,%s,%s,%s",
                this.toValueArray());
    }
}
