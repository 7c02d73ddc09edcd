/*
 * A background task that starts InputAnrOpt only when the API level is 27 to 33, the ABI is one of
 * three ARM values, AnrOptSwitch is non-zero and AnrProcessLevel is at least 5. Before starting,
 * it disables the "bytehook" and "shadowhook" features.
 */
package com.ss.android.ugc.aweme.performance.task

import android.content.Context
import android.os.Build
import app.feed.AnrOptSwitch
import app.feed.AnrProcessLevel
import app.feed.AnrThresholdProvider
import app.feed.CpuAbiProvider
import app.feed.FeatureSwitch
import app.feed.LegoTask
import app.feed.ProcessType
import app.feed.TaskDependencies
import app.feed.TaskType
import com.bytedance.sysoptimizer.InputAnrOpt
import com.ss.android.ugc.aweme.lego.LegoTaskDefaults

class AnrOptTask : LegoTask {
    override fun processType(): Int = ProcessType.CPU

    override fun priority(): Int = 3

    override fun targetProcess(): Int = 1048575

    override fun type(): TaskType = TaskType.BACKGROUND

    override fun run(context: Context) {
        if (Build.VERSION.SDK_INT < 27 || Build.VERSION.SDK_INT > 33) return
        val abi = CpuAbiProvider.abi(context)
        if (abi != "arm64-v8a" && abi != "armeabi" && abi != "armeabi-v7a") return
        if ((AnrOptSwitch.enabled.value as Number).toInt() == 0) return
        // Zero or negative thresholds fall back to 3; for example, -1 gives 3 and 5 gives 5. The
        // provider is called twice, once to test and once to read.
        val t = if (AnrThresholdProvider.threshold() > 0) AnrThresholdProvider.threshold() else 3
        if (AnrProcessLevel.level() >= 5) {
            FeatureSwitch.enable("bytehook", false, null)
            FeatureSwitch.enable("shadowhook", false, null)
            // The current process level is passed again along with the threshold chosen above.
            InputAnrOpt.inputAnrOptStart(context, AnrProcessLevel.level(), 2, true, t)
        }
    }

    override fun dependencies(): TaskDependencies = LegoTaskDefaults.dependencies(this)

    override fun name(): String = javaClass.simpleName

    override fun taskName(): String = name()
}
