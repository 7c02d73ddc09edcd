/*
 * Opens the music detail page for a music deep link, or the main page when no server device id
 * exists yet. The music id goes into a Music model that ShareUrlBuilder turns into the page URL,
 * and the visit is tracked only after the page is opened.
 */
package app.feed

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import com.ss.android.common.applog.AppLog
import com.ss.android.ugc.aweme.music.model.Music

class MusicDeepLinkHandler : DeepLinkHandler() {

    override fun getRouteName(uri: Uri): String = "music_detail"

    override fun handleUri(activity: Activity, uri: Uri, fromExternal: Boolean) {
        var url: String
        val deviceId = AppLog.getServerDeviceId()
        if (TextUtils.isEmpty(deviceId)) {
            url = "aweme://main"
        } else {
            var musicId = uri.getQueryParameter("share_music_id")
            // A missing share_music_id or the value "0" falls back to the last path segment, so
            // '/x/77?share_music_id=0' uses "77".
            if (TextUtils.equals(musicId, "0") || TextUtils.isEmpty(musicId)) {
                musicId = uri.lastPathSegment
            }
            url = UrlFactory.appendClickStartTime(
                LynxUrlResolver.resolveUrl(UrlKey.AGGREGATION_MUSIC),
                System.currentTimeMillis()
            )
            val music = Music()
            // A non-numeric or null id only prints the exception and leaves id unset. id_str below
            // still carries the raw value.
            try {
                music.id = java.lang.Long.parseLong(musicId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            music.id_str = musicId
            url = ShareUrlBuilder.buildMusicUrl(url, music, "", "", 0, 0)
        }
        AppRouter.open(url)
        SchemaTracker.track("music_detail", uri, fromExternal)
    }

    override fun canHandle(host: String, path: String): Boolean = host == "music"
}
