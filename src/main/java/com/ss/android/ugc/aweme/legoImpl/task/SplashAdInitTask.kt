/*
 * Initializes the splash ad SDK as a background task. When the splash feature is enabled, `run`
 * first finds the home page's main activity in the activity stack and installs `SplitCompat` into
 * it. It then registers the provider with `ModuleRegistry`, initializes the provider, and asks the
 * registry for the `SplashAdSdk` service. A failure during initialization is logged with the list
 * of installed modules instead of being thrown. The scheduling stage is derived from `type()`,
 * which is fixed at `BACKGROUND`.
 */
package com.ss.android.ugc.aweme.legoImpl.task

import android.app.Activity
import android.content.Context
import app.feed.AsyncMonitor
import app.feed.EmptyRegistryHolder
import app.feed.LegoTask
import app.feed.ModuleRegistry
import app.feed.PriorityChecker
import app.feed.ProcessTypeMapper
import app.feed.ServiceProviderV
import app.feed.SplashAdEnabler
import app.feed.SplashAdSdk
import app.feed.TaskDependencies
import app.feed.TaskType
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import org.json.JSONObject

object SplashAdInitTask : LegoTask {
    /**
     * The stage comes from `type()`, so changing the task type also changes when it is scheduled.
     */
    override fun scheduler(): TaskDependencies =
        ProcessTypeMapper.INSTANCE.toStage(type())

    /**
     * Priority is 4 when `PriorityChecker` is enabled and 3 otherwise.
     */
    override fun priority(): Int =
        if (PriorityChecker.isEnabled()) 4 else 3

    override fun type(): TaskType {
        return TaskType.BACKGROUND
    }

    override fun run(context: Context?) {
        if (SplashAdEnabler.isEnabled()) {
            val activityStack: Array<Activity>? =
                ActivityStack.getActivityStack()
            if (activityStack != null) {
                // The loop stops at the first activity of the main activity class, whether or not
                // the `SplitCompat` install throws. Any exception there is swallowed.
                for (element in activityStack) {
                    // The match uses the exact class, so subclasses of the main activity are
                    // skipped.
                    if (element.javaClass == HomePageServiceImpl.getHomePageService(
                            false
                        ).mainActivityClass
                    ) {
                        try {
                            SplitCompat.install(element)
                            SplitCompat.installActivity(element)
                            break
                        } catch (e: Exception) {
                            break
                        }
                    }
                }
            }

            // This install is outside the try, so an exception here propagates out of `run`.
            ModuleRegistry.install(ServiceProviderV.get())
            try {
                ServiceProviderV.get().init()
                // If the registry returns no `SplashAdSdk` service, `initSplashSDK` is skipped
                // without any error.
                EmptyRegistryHolder.registry.getService(
                    SplashAdSdk::class.java,
                    false
                )?.initSplashSDK(context)
            } catch (e: Throwable) {
                // Errors are caught as well as exceptions. The message joins the installed module
                // names with ", ".
                val jsonObject = JSONObject()
                jsonObject.put(
                    "error_msg",
                    "splashAdService found error, installed list is " +
                        ModuleRegistry.installed().list().joinToString()
                )
                AsyncMonitor.log("df_takeover_install_error", jsonObject, null, null)
            }

        }
    }

    override fun targetProcess(): Int {
        return 1
    }
}
