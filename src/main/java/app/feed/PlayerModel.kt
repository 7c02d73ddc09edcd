/*
 * Describes where the loader found playable audio data. hasPlayUrl treats null and empty playUrl
 * alike, so the default "" fails it. toString leaves out model.
 */
package app.feed

import android.content.res.AssetFileDescriptor
import com.bytedance.ies.xelement.audiott.bean.PlayModel

internal data class PlayerModel(
  val playUrl: String? = "",
  val localFilePath: String? = null,
  val cacheKey: String? = null,
  val assetFd: AssetFileDescriptor? = null,
  val model: PlayModel? = null,
) {
    fun hasPlayUrl(): Boolean {
        return !playUrl.isNullOrEmpty()
    }

    override fun toString(): String {
        return "PlayerModel(playUrl=$playUrl, localFilePath=$localFilePath, cacheKey=$cacheKey, assetFd=$assetFd)"
    }
}
