/*
 * Logs an event only when the device brand is one of three listed brands and a system service
 * answers a fixed intent action; the event carries one system property flag. `run` checks the
 * brand, queries the package manager for matching services, and sends one parameter map through
 * `AppLogEventTracker`. `type()` picks the scheduling stage from `ImageFlags`, and the priority is
 * always 3.
 */
package com.ss.android.ugc.aweme.legoImpl.task

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.feed.EventParams
import app.feed.AppLogEventTracker
import app.feed.ImageFlags
import app.feed.LegoTask
import app.feed.SystemPropertyUtils
import app.feed.TaskType

class ReportTranssionSuperDeviceTask : LegoTask {

    override fun run(context: Context?) {
        if (isTranssionDevice()) {
            val intent = Intent("com.transsion.tms.sdk.TMS_SERVER")
            // `MATCH_SYSTEM_ONLY` exists only from API 24, so older releases pass 0 and any
            // installed service declaring the action matches.
            val flag = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                PackageManager.MATCH_SYSTEM_ONLY
            } else {
                0
            }

            // A null context yields a null list, so no event is sent.
            val packageNames =
                context?.packageManager?.queryIntentServices(intent, flag)
            if (packageNames != null && packageNames.isNotEmpty()) {
                EventParams()
                    .let {
                        // A missing property becomes "0", so the event always carries
                        // `support_smart_net`.
                        val smartNetFlag = SystemPropertyUtils.get("ro.tran_bandwidth_alloc2_support") ?: "0"
                        it.put("support_smart_net", smartNetFlag)
                        AppLogEventTracker.logMap("support_system_level_perf_sdk", it.params)
                    }
            }
        }
    }

    private fun isTranssionDevice(): Boolean {
        // The brand is lowercased, so a brand such as "TECNO" still matches.
        val brand = Build.BRAND.lowercase()
        return brand == "tecno" ||
                brand == "infinix" ||
                brand == "itel"
    }

    override fun type(): TaskType =
        if (ImageFlags.isFlag()) {
            TaskType.APP_BACKGROUND
        } else {
            TaskType.BOOT_FINISH
        }

    override fun priority(): Int = 3

}
