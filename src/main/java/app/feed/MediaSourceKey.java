/*
 * Identifies a media source by name, id and decode mode.
 */
package app.feed;

public final class MediaSourceKey {

    public String name;
    public String id;
    public DecodeType decodeMode;

    public MediaSourceKey(String name, String id, DecodeType decodeMode) {
        this.decodeMode = DecodeType.VE_DECODE_PLAY_VIDEO;
        this.name = name;
        this.id = id;
        this.decodeMode = decodeMode;
    }

    public final boolean isSameSource(MediaSourceKey other) {
        // Both names and both ids must be non-empty, so a key with an empty name or id never
        // matches, not even itself.
        return !name.isEmpty() && !other.name.isEmpty() && !id.isEmpty() && !other.id.isEmpty() &&
                name.equals(other.name) && id.equals(other.id) &&
                decodeMode == other.decodeMode;
    }

    public final boolean hasName(String name) {
        // An empty argument or an empty own name always gives false.
        return !name.isEmpty() && !this.name.isEmpty() && this.name.equals(name);
    }

    @Override
    public final String toString() {
        // Joins the three parts with underscores, with decodeMode in its default string form.
        return name + "_" + id + "_" + decodeMode;
    }
}
