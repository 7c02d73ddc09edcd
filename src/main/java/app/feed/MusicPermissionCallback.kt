/*
 * Acts on a permission result before the creative editor opens with a RecordConfig. If all
 * permissions are granted, or audio alone is denied and the flag check passes, the editor opens
 * with the config unchanged. Otherwise it opens only in product mode, with one setting turned off.
 */
package app.feed

import android.app.Activity
import com.ss.android.ugc.aweme.creativetool.api.impl.CreativeToolImpl

class MusicPermissionCallback(
    @JvmField var creativeTool: CreativeToolImpl,
    @JvmField var activity: Activity,
    @JvmField var musicParams: RecordConfig
) : PermissionCallback {

    override fun onGranted() {
        creativeTool.openEditor(activity, musicParams)
        CreativeToolLog.info("downloadMusicAndJumpRecord,  onAllGranted")
    }

    override fun onDenied(deniedPermissions: Array<String>) {
        // This branch applies only when RECORD_AUDIO is the single denied permission. A denial of
        // both RECORD_AUDIO and CAMERA has size 2 and falls through.
        if (deniedPermissions.size == 1 &&
            deniedPermissions[0] == "android.permission.RECORD_AUDIO" &&
            LazyNullableFlag.isNullOrNonZero()) {
            creativeTool.openEditor(activity, musicParams)
            CreativeToolLog.info("downloadMusicAndJumpRecord,  onAllGranted, due to audio ab")
            return
        }

        CreativeToolLog.info("downloadMusicAndJumpRecord,  onNotGranted")

        if (ProductModeChecker.isProductMode()) {
            CreativeToolLog.info("downloadMusicAndJumpRecord,  onNotGranted, launchRecord")
            // The config is rebuilt field by field with the ninth argument forced to false.
            // Outside product mode nothing opens after the log.
            creativeTool.openEditor(
                activity,
                RecordConfig(
                    musicParams.baseParams,
                    musicParams.music,
                    musicParams.challenge,
                    musicParams.effect,
                    musicParams.duetItem,
                    musicParams.duetEnabled,
                    musicParams.replaceEnabled,
                    musicParams.effectEnabled,
                    false,
                    musicParams.replaceMusicContext,
                    musicParams.tag,
                    musicParams.muted
                )
            )
        }
    }
}
