/*
 * Sorts each access key's target channels into standard, lazy and version groups and handles each
 * group once. Standard and lazy groups go through UpdateClient.dispatchCheckUpdate with lazyUpdate
 * false or true; version channels skip the check and are reported to the listener with a locally
 * built package. The group sizes are then submitted to the app log executor. Returns false when a
 * guard fails, otherwise true, even if every group is empty.
 */
package app.feed

import Y.ACallableS0S0300000_1
import com.bytedance.geckox.OptionCheckUpdateParams
import com.bytedance.geckox.model.CheckRequestBodyModel
import com.bytedance.geckox.model.LocalPackageModel
import com.bytedance.geckox.model.UpdatePackage
import kotlin.jvm.internal.Ref.IntRef

object UpdateDispatcher {

    @JvmStatic
    fun checkAndDispatchUpdates(
        updateClient: UpdateClient?,
        accessKey: String?,
        channelMap: Map<String, List<CheckRequestBodyModel.TargetChannel>>?,
        params: OptionCheckUpdateParams?
    ): Boolean {
        // A null client, channel map or downgrade list returns false before any channel is
        // examined.
        if (updateClient == null) return false
        if (channelMap == null) return false

        val resolvedParams = params
        val localPackages = LazyUpdater.packages
        val downgrades = GeckoDowngradeChannelsSettings.channelsLazy.value as Array<Any?>?

        if (downgrades == null) return false
        // Params that are already a CheckUpdateOptions, such as the wrappers built below, return
        // false without dispatching.
        if (resolvedParams is CheckUpdateOptions) return false

        // Missing params become a fresh default options object, which the dispatches below mutate.
        val options = resolvedParams ?: OptionCheckUpdateParams()

        var lazyChannelList: LinkedHashMap<String, MutableList<CheckRequestBodyModel.TargetChannel>>? = null

        // stateRef counts standard channels, updateState version channels and downgradeState lazy
        // channels.
        val stateRef = IntRef()
        var versionChannelList: LinkedHashMap<String, MutableList<CheckRequestBodyModel.TargetChannel>>? = null
        stateRef.element = 0
        var updateState = IntRef()
        updateState.element = 0
        var downgradeState = IntRef()
        downgradeState.element = 0

        var standardChannelList: LinkedHashMap<String, MutableList<CheckRequestBodyModel.TargetChannel>>? = null
        val entries = channelMap.entries
        var iterator = entries!!.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            var key = entry.key
            var channels = entry.value

            val standardChannels = ArrayList<CheckRequestBodyModel.TargetChannel>()
            val lazyChannels = ArrayList<CheckRequestBodyModel.TargetChannel>()
            val versionChannels = ArrayList<CheckRequestBodyModel.TargetChannel>()

            val channelIter = channels.iterator()
            while (channelIter.hasNext()) {
                val channel = channelIter.next()
                val config = updateClient.config
                val lz = options.lazyUpdate

                // Channels not on the downgrade list follow the caller's lazyUpdate choice.
                if (!ArrayUtils.contains(downgrades, channel.channelName)) {
                    if (lz) {
                        lazyChannels.add(channel)
                        continue
                    }
                    standardChannels.add(channel)
                    continue
                }

                // Listed channels fall back to standard when there is no local package map or no
                // local version timestamp.
                if (localPackages == null) {
                    standardChannels.add(channel)
                    continue
                }

                // Keyed as accessKey-channelName, so key "abc" with channel "fonts" looks up
                // "abc-fonts".
                val packageInfo = localPackages[key + "-" + channel.channelName] as UpdatePackage?
                val version = ResourcePaths.getVersionTimestamp(config.rootDir, key, channel.channelName)

                if (version != null) {
                    // A local version with no pending package for the same channel pins the
                    // channel to that version; a package for the same channel sends it to the lazy
                    // group instead.
                    if (packageInfo == null || packageInfo.channel == null ||
                        packageInfo.channel != channel.channelName) {
                        channel.targetVersion = version
                        versionChannels.add(channel)
                        continue
                    }
                    lazyChannels.add(channel)
                    continue
                }

                standardChannels.add(channel)
            }

            if (!versionChannels.isEmpty()) {
                if (versionChannelList == null) {
                    versionChannelList = LinkedHashMap<String, MutableList<CheckRequestBodyModel.TargetChannel>>()
                }
                versionChannelList.put(key, versionChannels)
                // Adds one per channel, so the counter grows by the group's size.
                for (ver in versionChannels) {
                    updateState.element++
                }
            }

            if (!lazyChannels.isEmpty()) {
                if (lazyChannelList == null) {
                    lazyChannelList = LinkedHashMap<String, MutableList<CheckRequestBodyModel.TargetChannel>>()
                }
                lazyChannelList.put(key, lazyChannels)
                for (chan in lazyChannels) {
                    downgradeState.element++
                }
            }

            if (!standardChannels.isEmpty()) {
                if (standardChannelList == null) {
                    standardChannelList = LinkedHashMap<String, MutableList<CheckRequestBodyModel.TargetChannel>>()
                }
                standardChannelList.put(key, standardChannels)
                for (chan in standardChannels) {
                    stateRef.element++
                }
            }
        }

        if (lazyChannelList != null) {
            val cp = CheckUpdateOptions()
            // Both wrappers share the same options object, which is left with lazyUpdate false
            // whenever standard channels were dispatched.
            options.lazyUpdate = true
            cp.overrideParams = options
            UpdateClient.dispatchCheckUpdate(updateClient, accessKey, lazyChannelList, cp)
        }

        if (standardChannelList != null) {
            val cp = CheckUpdateOptions()
            options.lazyUpdate = false
            cp.overrideParams = options
            UpdateClient.dispatchCheckUpdate(updateClient, accessKey, standardChannelList, cp)
        }

        // Without a listener, version channels are neither checked nor reported.
        if (versionChannelList != null && options.listener != null) {
            for (versionEntry in versionChannelList.entries) {
                var k = versionEntry.key
                for (viEntry in versionEntry.value) {
                    var chName = viEntry.channelName
                    var version = viEntry.targetVersion

                    val uPkg = UpdatePackage()
                    uPkg.accessKey = k
                    uPkg.channel = chName
                    uPkg.localVersion = version
                    uPkg.version = version

                    val l = options.listener
                    if (l != null) {
                        // targetVersion was set from a non-null timestamp when the channel joined
                        // this group.
                        l.onUpdate(uPkg, version!!)
                    }

                    val local = LocalPackageModel(k, chName)
                    local.latestVersion = version
                    // The ready package's path combines the root dir, access key, channel and
                    // pinned version.
                    val p = ResourcePaths.buildResourcePath(
                        updateClient.config.rootDir, k, chName, version!!)
                    local.channelPath = p

                    val l3 = options.listener
                    if (l3 != null) {
                        l3.onLocalPackageReady(local)
                    }

                    val l4 = options.listener
                    if (l4 != null) {
                        // onFinish fires once per version channel, after onUpdate and
                        // onLocalPackageReady.
                        l4.onFinish()
                    }
                }
            }
        }

        // Passes the standard, lazy and version counts, in that order.
        val r2 = ACallableS0S0300000_1(stateRef, downgradeState, updateState, 8)
        TaskExecutor.execute(r2, AppLogEventTracker.getExecutor(), null)

        return true
    }
}
