/*
 * Starts the creation flow from an activity. launchCreationActivity maps the context's mode to a
 * page for timing and builds an intent carrying the context, its extras and a launch time. If a
 * live CreationActivity is the valid top activity, the context is pushed to it as a fragment;
 * otherwise the intent is started. provideCreationIntent is open, so subclasses can change the
 * intent target. checkReadVideoAndImagePermission runs its action at once when storage access is
 * granted; otherwise it requests access and passes the action along.
 */
package app.feed

import androidx.fragment.app.FragmentActivity
import android.app.Activity
import android.content.Intent
import com.bytedance.ies.ugc.appcontext.ActivityStack
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.ss.android.ugc.aweme.creativetool.common.CreationContext
import com.ss.android.ugc.aweme.creativetool.CreationActivity

abstract class CreationLauncher {

    /**
     * The ActionBindingHandler is built only when the context has a position; otherwise null is
     * passed in its place.
     */
    private fun FragmentStackHelper.startFragment(info: CreationContext) {
        init(
            AnchorLoadCallback(
                info, if (info.position == null) null else ActionBindingHandler(
                    info,
                    114
                ), 21
            )
        )
    }

    fun FragmentActivity.checkReadVideoAndImagePermission(
        function: () -> Unit
    ) {
        if (CreativePermissionManager.instance.isGranted(this)) {
            function()
        } else {
            // The action is wrapped in FunctionCallbackAdapter, so it runs only if the permission
            // callback invokes it.
            CreativePermissionManager.instance.requestStoragePermission(
                this, FunctionCallbackAdapter(function),
                "upload"
            )
        }
    }

    fun launchCreationActivity(
        fromActivity: Activity,
        creationContext: CreationContext,
        addTask: Boolean = false
    ) {
        LevelFilteredLogger.info("launchCreationActivity, page: ${creationContext.mode}")
        // Modes with no matching page skip timing and log an error, but the launch still
        // continues.
        val enterPage = when (creationContext.mode) {
            CreationPageType.Record -> CreationPage.Record
            CreationPageType.Edit -> CreationPage.Edit
            CreationPageType.ImageEdit -> CreationPage.ImageEdit
            CreationPageType.Publish -> CreationPage.Publish
            CreationPageType.Music -> CreationPage.Music
            CreationPageType.Media -> CreationPage.Media
            else -> null
        }
        if (enterPage != null) {
            CreationPageUtil.startPageTiming(enterPage)
        } else {
            LevelFilteredLogger.error("launchCreationActivity, fpsScene not found, enterPage = ${creationContext.mode}")
        }
        val targetAppCompat = ActivityStack.getValidTopActivity()
        val intent = fromActivity.provideCreationIntent(false).apply {
            // A positive context timestamp is kept as the launch time; zero or negative falls back
            // to now.
            val launchTime = if (creationContext.timestamp > 0L) {
                creationContext.timestamp
            } else {
                System.currentTimeMillis()
            }
            // The launch time is written into the extras before the bundle is attached, so it
            // travels both inside the bundle and as a top-level extra.
            creationContext.extras.putLong("key_creation_launch_time", launchTime)
            val bundle = creationContext.extras
            putExtra("@creation.context", creationContext)
            putExtra("@creation.bundle", bundle)
            putExtra("key_creation_launch_time", launchTime)
        }
        // When the valid top activity is a live CreationActivity, the creation opens as a
        // fragment inside it and the intent built above is not used.
        if(targetAppCompat is CreationActivity && !targetAppCompat.isFinishing) {
            LevelFilteredLogger.info("launchCreationActivity, topActivity is CreationActivity, start fragment")
            FragmentStackHelper.getHelper(targetAppCompat as FragmentActivity).startFragment(creationContext)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            fromActivity.startActivity(intent)
        }
    }

    open fun Activity.provideCreationIntent(addTask: Boolean): Intent {
        // Only an active FragmentActivity routes through the home page class; every other caller gets
        // the implicit creation action.
        return if (this is FragmentActivity) {
            // An active FragmentActivity targets the home page class.
            val homeState = HomeStateHolder.of(this)
            if (homeState.isActive()) {
                val homePageCls =
                    HomePageServiceImpl.getHomePageService(false)
                        .getMainActivityClass()
                val intent = Intent(this, homePageCls)
                var justStartHome = true
                // The activity stack is scanned by canonical class name. main_activity_oncreate is
                // set only when no home instance is found; for example, a stack of [Splash,
                // Detail] sets it.
                for (i in ActivityStack.getActivityStack()) {
                    if (i.javaClass.canonicalName == homePageCls.canonicalName) {
                        justStartHome = false
                        break
                    }
                }
                if (justStartHome) {
                    intent.putExtra("main_activity_oncreate", true)
                }
                intent
            } else {
                Intent("com.ss.android.ugc.aweme.creativetool.creation")
            }
        } else {
            Intent("com.ss.android.ugc.aweme.creativetool.creation")
        }
    }
}
