/*
 * Builds the silent-share targets from the "silent_share_list" setting. It keeps, in list order,
 * only entries that match a known platform model and whose app package is installed, and wraps
 * each one in a ShareItemInfo.
 */
package app.feed

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.share.model.SharePlatformModel

object SilentSharePlatforms {
    fun getSilentShareTargets(): List<ShareItemInfo> {
        val silentShares = SettingsManager.L().L<Array<SilentShare>?>(
            "silent_share_list",
            Array<SilentShare>::class.java,
            SilentShareListConfig.defaultValue
        ) ?: arrayOf()
        // Each shareId is matched against the platform map keys, and only the first match is used.
        // Unmatched ids become null and are dropped here; duplicate ids produce duplicate items.
        return CollectionReadUtils.filterNotNull<SharePlatformModel>(
            silentShares.map { silentShare ->
                PlatformMap.getPlatformModels().entries
                    .firstOrNull { it.key.key == silentShare.shareId }
                    .also { entry ->
                        if (entry == null) {
                            CreativeToolLog.info("not find platform: ${silentShare.shareId}")
                        } else {
                            CreativeToolLog.info("find platform: ${entry.key.key}")
                        }
                    }?.value
            }
        ).filter { model: SharePlatformModel ->
            // Keep only platforms whose app is installed
            runCatching {
                // getPackageInfo throws for a package that is not installed, which runCatching
                // turns into a failure that drops the model.
                AppGlobals.context.packageManager.getPackageInfo(model.packageName, 0)
            }.isSuccess
        }.map { model ->
            ShareItemInfo(
                model.key.key,
                model.iconUrl,
                model.grayUrl,
                0
            )
        }
    }
}
