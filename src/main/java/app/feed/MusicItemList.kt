/*
 * Holds a nullable list of PermissionCheckEntity items, with equality and hashing based on that
 * list and a JSON string form.
 */
package app.feed

class MusicItemList(musicList: List<PermissionCheckEntity>?) {
    private var musicList: List<PermissionCheckEntity>?

    init {
        this.musicList = musicList
    }

    fun getMusicList(): List<PermissionCheckEntity>? = musicList

    fun setMusicList(value: List<PermissionCheckEntity>?) {
        musicList = value
    }

    override fun equals(other: Any?): Boolean {
        return if (this === other) true else other is MusicItemList && musicList == other.musicList
    }

    /**
     * A null list hashes to 0, which matches equals, where two holders whose lists are both null
     * are equal.
     */
    override fun hashCode(): Int = musicList?.hashCode() ?: 0

    override fun toString(): String = com.ss.android.ugc.aweme.utils.GsonHolder.getInstance().gson.toJson(musicList)
}
