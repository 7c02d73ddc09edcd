/*
 * On create, checks for an active publish: if one exists and a clip feature flag is off, it shows
 * error -3001; otherwise it requests storage permission with a ToolsShareCallback that holds this
 * activity. shareFiles runs a job over the given URIs on the IO thread pool, then continues on the
 * UI executor with a MediaProcessContinuation that gets the callback and bundle. showErrorDialog
 * posts its work to the decor view, so it runs on the main thread. The context is wrapped for
 * locale and split install support in attachBaseContext, split install is redone on configuration
 * changes, and a loading dialog, if set, is dismissed on destroy.
 */
package com.ss.android.ugc.aweme.creativetool.sysshare;

import app.feed.BaseActivity;
import app.feed.ClipFeatureFlags;
import app.feed.DebugModeChecker;
import app.feed.NamedStartupFeatureFlags;
import app.feed.FragmentRiggerKt;
import app.feed.InAppUpdateManager;
import app.feed.ClosableLoadingDialog;
import app.feed.LocaleManager;
import app.feed.MediaProcessContinuation;
import app.feed.CreativePermissionManager;
import app.feed.PublishSessionManager;
import app.feed.TaskExecutor;
import app.feed.ThreadPools;
import app.feed.ToolsShareCallback;

import Y.ACallableS2S0200000_1;
import Y.ARunnableS0S0101000_1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;

import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.ss.android.ugc.aweme.HomePageServiceImpl;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToolsSystemShareActivity extends BaseActivity {
    /**
     * May be null; onDestroy dismisses it only when it is set.
     */
    public ClosableLoadingDialog dialog;
    public List<String> pendingPaths = new ArrayList();

    public final void shareFiles(List<? extends Uri> list, Bundle bundle, Function1<? super Integer, Unit> function1) {
        // The URI work runs off the main thread. continueWith on the UI executor brings the result
        // back to the main thread, where the continuation can touch views and call function1.
        TaskExecutor.call(new ACallableS2S0200000_1(this, list, 20), ThreadPools.ioExecutor(), null).continueWith(new MediaProcessContinuation(this, function1, bundle), TaskExecutor.uiExecutor, null);
    }

    public final void showErrorDialog(int i) {
        // View.post queues the runnable on the main thread, so this can be called from a worker
        // thread such as the share job. The error code i goes along with the runnable.
        getWindow().getDecorView().post(new ARunnableS0S0101000_1(this, i, 8));
    }

    public void attachBaseContext(Context context) {
        Context wrapContext;
        try {
            // Deep link activities skip locale wrapping and split install. Any throwable from the
            // lookup is swallowed, and the normal path below is taken.
            if (HomePageServiceImpl.getHomePageService(false).isDeepLinkActivity(this)) {
                super.attachBaseContext(context);
                return;
            }
        } catch (Throwable unused) {
        }
        wrapContext = LocaleManager.wrapContext(context);
        // With the flag on, installActivity is used and its failures are ignored; otherwise
        // install is called, and its failures are not caught.
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(wrapContext);
            } catch (Throwable unused2) {
            }
        } else {
            SplitCompat.install(wrapContext);
        }
        super.attachBaseContext(wrapContext);
    }

    public final void onActivityResult(int i, int i2, Intent intent) {
        // Request code 19 sends the result code to the in-app update manager; every request still
        // reaches super.
        if (i == 19) {
            InAppUpdateManager.onDialogResult(i2);
        }
        super.onActivityResult(i, i2, intent);
    }

    public final void onConfigurationChanged(Configuration configuration) {
        if (NamedStartupFeatureFlags.isEnabled("split_compat_leak")) {
            try {
                SplitCompat.installActivity(this);
            } catch (Throwable unused) {
            }
        } else {
            SplitCompat.install(this);
        }
        super.onConfigurationChanged(configuration);
        // The locale is applied again after super has handled the new configuration.
        LocaleManager.updateLocale(this);
    }

    public final void onCreate(Bundle bundle) {
        // This runs before super.onCreate, which is where saved fragment state is restored.
        if (DebugModeChecker.isDebugMode()) {
            FragmentRiggerKt.clearSavedFragments(bundle);
        }
        super.onCreate(bundle);
        // When this error path is taken, no storage permission is requested.
        if (PublishSessionManager.hasActivePublish() && !ClipFeatureFlags.isFlagEnabled()) {
            showErrorDialog(-3001);
        } else {
            CreativePermissionManager.instance.requestStoragePermission(this, new ToolsShareCallback(this), "system_upload");
        }
        LocaleManager.updateLocale(this);
    }

    public final void onDestroy() {
        super.onDestroy();
        Dialog dialog2 = this.dialog;
        if (dialog2 == null) {
        } else {
            dialog2.dismiss();
        }
    }

    public final void onStop() {
        super.onStop();
        // A pre-draw dispatch is forced only when the optimizer's static context is set, and any
        // throwable it raises is ignored.
        if (EnterTransitionCrashOptimizer.sContext != null) {
            try {
                getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
            } catch (Throwable unused) {
            }
        }
    }
}
