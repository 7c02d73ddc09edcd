/*
 * Maps each AlbumMediaType ordinal to a switch case number: VIDEO 1, IMAGE 2.
 */
package app.feed;

public final class VideoImageIndexMap {

    public static final int[] mediaTypeIndex = new int[AlbumMediaType.values().length];

    static {
        mediaTypeIndex[AlbumMediaType.VIDEO.ordinal()] = 1;
        mediaTypeIndex[AlbumMediaType.IMAGE.ordinal()] = 2;
    }

}
