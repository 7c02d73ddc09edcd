/*
 * Starts the publish notification service with a publish config, and checks whether that service
 * is currently running.
 */
package app.feed

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import com.ss.android.ugc.aweme.creativetool.integration.config.PublishServiceConfig
import com.ss.android.ugc.aweme.creativetool.publish.PublishNotifyService

object PublishServiceLauncher {
    @JvmStatic
    fun startPublishService(context: Context, config: PublishServiceConfig) {
        val intent = Intent(context, PublishNotifyService::class.java).apply {
            putExtra("extra_publish_config", config)
        }
        // Any Throwable from startService is caught and only logged, so a refused start never
        // reaches the caller.
        try {
            context.startService(intent)
        } catch (ignored: Throwable) {
            CreativeToolLog.info2("PublishService", "start failed")
        }
    }

    @JvmStatic
    fun isPublishServiceRunning(context: Context): Boolean {
        val activityManager = context.getSystemService("activity") as? ActivityManager ?: return false
        // Asks for all running service entries and returns true on the first one whose class name
        // equals the service class. A missing ActivityManager or a null list gives false.
        val runningServices = activityManager.getRunningServices(Int.MAX_VALUE) ?: return false
        val expectedClassName = PublishNotifyService::class.java.name
        for (serviceInfo in runningServices) {
            val currentClassName = serviceInfo.service.className
            if (expectedClassName == currentClassName) {
                return true
            }
        }
        return false
    }
}
