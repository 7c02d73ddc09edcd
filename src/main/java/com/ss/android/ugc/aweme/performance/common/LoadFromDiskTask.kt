/*
 * A background startup task that preloads drawables, and it runs only when DebugState is enabled
 * and the app is in the foreground. If the saved "version" string differs from the current version
 * name, it resets "count" and skips loading. Otherwise it parses the "cold_boot_ids" preference
 * into DebugState.coldBootIdStore. For every id in that store it caches the drawable's constant
 * state in DebugState.drawableCache, then removes ids whose lookup threw.
 */
package com.ss.android.ugc.aweme.performance.common

import android.content.Context
import app.feed.PlayerKitAppContext
import app.feed.ContextCompatUtils
import app.feed.DebugModeSwitch
import app.feed.DebugState
import app.feed.DeviceUtil
import app.feed.ColdLaunchProgress
import app.feed.LegoTask
import app.feed.ProcessForegroundChecker
import app.feed.ProcessType
import app.feed.TaskDependencies
import app.feed.TaskType
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults

class LoadFromDiskTask : LegoTask {
    override fun processType(): Int = ProcessType.CPU

    override fun priority(): Int = 3

    override fun targetProcess(): Int = 1

    override fun type(): TaskType = TaskType.BACKGROUND

    override fun run(context: Context?) {
        if (context == null || !DebugState.enabled) return
        System.nanoTime()
        DebugState.foregroundState =
            if (ProcessForegroundChecker.isAppForeground(context)) 1 else 0
        // The foreground flag is written to DebugState before this check, so a background run
        // still records 0 and then skips all disk and drawable work.
        if (DebugState.foregroundState == 0) return
        val coldBootListener = DebugModeSwitch()
        ColdLaunchProgress.register(coldBootListener)
        val versionInfo = PlayerKitAppContext.versionInfo
        val storedVersion = DebugState.prefs().getString("version", "")
        // On a version mismatch only the count is reset; the stored id pairs are not read in this
        // run.
        if (versionInfo.versionName != storedVersion) {
            DebugState.prefs().storeInt("count", 0)
        } else {
            // Stored as "id,count" pairs separated by ';'
            val raw = DebugState.prefs().getString("cold_boot_ids", "")
            val store = DebugState.coldBootIdStore
            if (raw.isNotEmpty()) {
                // A malformed pair such as "12" with no comma, or "a,3", throws and stops parsing.
                // Pairs already put before it stay in the store.
                try {
                    raw.split(";").forEach {
                        val parts = it.split(",")
                        store.put(parts[0].toInt(), parts[1].toInt())
                    }
                } catch (_: Throwable) {
                }
            }
        }
        DebugState.coldBootProbeResult = DeviceUtil.isRtl(context)
        // Ids whose drawable lookup throws are collected here and removed only after the loop over
        // ids() has finished.
        val stale = mutableListOf<Int>()
        DebugState.coldBootIdStore.ids().forEach {
            try {
                val drawable = ContextCompatUtils.getDrawable(context, it)
                if (drawable != null) {
                    val constantState = drawable.constantState
                    // Only the constant state is cached. A drawable without one is skipped, and
                    // its id stays in the store.
                    if (constantState != null) {
                        DebugState.drawableCache.put(it, constantState)
                    }
                }
            } catch (e: Throwable) {
                stale.add(it)
            }
        }
        try {
            stale.forEach { DebugState.coldBootIdStore.idCounts.remove(it) }
        } catch (_: Throwable) {
        }
    }

    override fun dependencies(): TaskDependencies = LegoTaskDefaults.dependencies(this)

    override fun name(): String = javaClass.simpleName

    override fun taskName(): String = name()
}
