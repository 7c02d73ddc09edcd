/*
 * Runs an avatar flow inside one full-screen container whose first fragment is chosen by the
 * integer "mode" extra, with mode 0 used when the extra is absent. showFragment swaps fragments
 * into that container and records the current one. Back presses pop fragment back-stack entries
 * before leaving the activity. A lazily obtained CropViewModel is observed through four
 * ProfileObserver instances. On destroy, the activity can delete the source file or content URI,
 * then reports whether the view model's completed flag is true to AvatarHelper.pendingCallback, at
 * most once.
 */
package com.ss.android.ugc.aweme.profile.edit

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer
import com.google.android.play.core.splitcompat.SplitCompat
import com.ss.android.ugc.aweme.HomePageServiceImpl
import com.zhiliaoapp.musically.tg.R
import app.feed.AvatarActionResult
import app.feed.AppEnvironmentHolder
import app.feed.AvatarFlowTracker
import app.feed.AvatarHelper
import app.feed.BaseProcessorActivity
import app.feed.CameraFilterFragment
import app.feed.CameraPreviewFragment
import app.feed.CropViewModel
import app.feed.DebugModeChecker
import app.feed.NamedStartupFeatureFlags
import app.feed.InAppUpdateManager
import app.feed.LocaleManager
import app.feed.AvatarCropFragment
import app.feed.PreviewFragmentFactory
import app.feed.FragmentRiggerKt.clearSavedFragments
import app.feed.ProfileViewModelHelper
import Y.ProfileObserver
import java.io.File

class AvatarFlowActivity : BaseProcessorActivity() {
    private var currentFragment: Fragment? = null

    /**
     * The JvmName rename keeps this property's generated getter from clashing with the explicit
     * getViewModel() below. Lazy creation delays the model until its first use in onCreate, which
     * comes after super.onCreate.
     */
    @get:JvmName("getViewModelField") private val viewModel: CropViewModel by lazy { ProfileViewModelHelper.obtainViewerModel(this) }

    fun getViewModel(): CropViewModel = viewModel

    fun showFragment(fragment:Fragment, tag:String){
        currentFragment = fragment
        // No addToBackStack call is made here, so switching fragments through this method never
        // adds back-stack entries.
        supportFragmentManager.beginTransaction().replace(R.id.c8q,fragment,tag).commitAllowingStateLoss()
    }

    override fun onBackPressed() {
        // Back-stack entries pushed by other code are popped one at a time before the activity's
        // own back handling.
        if (supportFragmentManager.backStackEntryCount > 0){
            supportFragmentManager.popBackStack()
        }else{
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 19) {
            InAppUpdateManager.onDialogResult(resultCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun attachBaseContext(newBase: Context) {
        try {
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(newBase)
                return
            }
        } catch (t: kotlin.Throwable) {}
        val context = LocaleManager.wrapContext(newBase)
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(context)
            } catch (t: kotlin.Throwable) {}
        } else {
            SplitCompat.install(context)
        }
        super.attachBaseContext(context)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this)
            } catch (t: kotlin.Throwable) {}
        } else {
            SplitCompat.install(this)
        }
        super.onConfigurationChanged(newConfig)
        LocaleManager.updateLocale(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (DebugModeChecker.isDebugMode()) {
            clearSavedFragments(savedInstanceState)
        }
        super.onCreate(savedInstanceState)
        val f = FrameLayout(this).also { it.id = R.id.c8q }
        setContentView(f, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Each observer is bound to this activity's lifecycle and differs only by its integer
        // argument.
        getViewModel().bitmap.observe(this, ProfileObserver(this,9))
        getViewModel().count.observe(this, ProfileObserver(this,10))
        getViewModel().status.observe(this, ProfileObserver(this,11))
        getViewModel().completed.observe(this, ProfileObserver(this,12))
        //0: crop; 1: preview; 2: album; 3: camera
        when (intent.getIntExtra("mode", 0)) {
            // Either file or uri may be null here; both are passed as they are.
            0 -> {
                val file = intent.getStringExtra("file")
                val uri = intent.getStringExtra("uri")
                val frag = PreviewFragmentFactory.newInstance(file, uri, false)
                showFragment(frag, "CropFragment")
            }
            1 -> {
                // A missing url becomes an empty string before it goes into the fragment
                // arguments.
                val url = intent.getStringExtra("url").orEmpty()
                // The picture given to the flow is shown on the crop page.
                val frag = AvatarCropFragment().also { Bundle().also { b -> b.putString("url", url) }.also(it::setArguments) }
                showFragment(frag, "PreviewFragment")
            }
            2 -> {
                val frag = CameraFilterFragment()
                showFragment(frag, "AlbumFragment")
            }
            3 -> {
                val frag = CameraPreviewFragment()
                showFragment(frag, "CameraFragment")
            }
            else -> finish()
        }
        // A recreated activity (one with saved state) finishes right after its fragment is set up.
        if (savedInstanceState != null) { finish() }
        LocaleManager.updateLocale(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Deletion only happens when the caller asked for it; the same file and uri extras used by
        // mode 0 are read again here.
        if (intent.getBooleanExtra("delete_file", false)) {
            val file = intent.getStringExtra("file")
            val uri = intent.getStringExtra("uri")
            try {
                var deleted = false
                if (file != null) {
                    val f = File(file)
                    // Deleted counts as true only when the file existed and delete returned true.
                    if (f.exists() && f.delete()) deleted = true
                }
                // The content URI is used as a fallback only when no file was deleted. For
                // example, a missing file path with a uri present deletes through the
                // ContentResolver.
                if (!deleted && uri != null) {
                    val u = Uri.parse(uri)
                    AppEnvironmentHolder.application.contentResolver.apply {
                        // ContentResolver.delete(Uri, String, String[]) is available on all API levels
                        delete(u, null, null)
                    }
                }
            } catch (e: kotlin.Throwable) {
                // Deletion errors are swallowed, so the callback below still runs.
                e.message
            }
        }
        // A completed value of null counts as false.
        val result = getViewModel().completed.value == true
        AvatarHelper.pendingCallback?.also {
            // The shared slot is cleared before onResult, so each stored callback gets exactly one
            // result. The tracker is reset only when a callback was pending.
            AvatarHelper.pendingCallback = null
            it.onResult(AvatarActionResult(result))
            AvatarFlowTracker.reset()
        }
    }

    override fun onStop() {
        super.onStop()
        // This is the same forced pre-draw pass used on stop by the profile screen; any errors are
        // ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                window.decorView.viewTreeObserver.dispatchOnPreDraw()
            } catch (t: kotlin.Throwable) {}
        }
    }
}
