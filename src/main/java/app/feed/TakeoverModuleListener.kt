/*
 * Describes the df_takeover module, which installs on the LEAVE_FEED trigger and has no
 * dependencies. Its init runs SplitCompat on the main activity, then binds two splash-ad service
 * interfaces to implementation classes named by string.
 */
package app.feed

import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.ad.splash.report.ITakeoverEventLogger
import java.util.Collections

class TakeoverModuleListener : EditSession() {
    override fun getName(): String = "df_takeover"

    override fun getTriggers(): List<InstallTrigger> =
        Collections.singletonList(InstallTrigger.LEAVE_FEED)

    override fun getDependencies(): List<EditSession> = emptyList()

    /**
     * Only the first stack activity whose class matches the home page's main activity class gets
     * SplitCompat, and the loop stops there whether or not that call throws.
     */
    override fun init() {
        val activityStack = ActivityStack.getActivityStack()
        if (activityStack != null) {
            for (activity in activityStack) {
                if (activity::class.java == HomePageServiceImpl.getHomePageService(false).mainActivityClass) {
                    try {
                        SplitCompat.install(activity)
                        SplitCompat.installActivity(activity)
                    } catch (e: Exception) {
                    }
                    break
                }
            }
        }
        registerServiceImpl("com.ss.android.ugc.aweme.ad.splash.core.SplashAdServiceImpl", SplashAdSdk::class.java)
        registerServiceImpl("com.ss.android.ugc.aweme.ad.splash.report.TakeoverEventLogger", ITakeoverEventLogger::class.java)
    }

    companion object {
        /**
         * Holds a single instance, created on first access.
         */
        @JvmField
        val lazyConfig = lazy { TakeoverModuleListener() }

        @JvmStatic
        fun <T> registerServiceImpl(name: String, serviceInterface: Class<T>) {
            val registry =
                EmptyRegistryHolder.registry
            // The result of bind is read with get() at once, during registration.
            registry.bind(serviceInterface, NamedReflectiveFactory(name)).get()
        }
    }
}
