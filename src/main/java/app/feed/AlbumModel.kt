package app.feed

import com.ss.android.ugc.aweme.creativetool.media.model.MediaModelWrap

class AlbumModel(@JvmField val key: String = "") {
    @JvmField
    val videos = mutableListOf<MediaModelWrap>()
    @JvmField
    val images = mutableListOf<MediaModelWrap>()
    // Every media of the album, videos and images alike, in the order added.
    @JvmField
    val items = mutableListOf<MediaModelWrap>()

    /**
     * Any media type other than AlbumMediaType.VIDEO is stored as an image.
     */
    fun addMedia(model: MediaModelWrap) {
        items.add(model)
        if (model.mediaType == AlbumMediaType.VIDEO) {
            videos.add(model)
        } else {
            images.add(model)
        }
    }

    /**
     * Two albums with the same key are equal regardless of their media.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is AlbumModel && key == other.key
    }

    // Equality goes by key, and so does the hash code.
    override fun hashCode(): Int {
        return key.hashCode()
    }

    override fun toString(): String {
        return "AlbumModel(key=$key)"
    }
}
