/*
 * Three UI tasks share one boolean. Kind 0 restarts the home activity and shows a toast, and kind
 * 1 shows a toast over the topmost activity that is not a SparkActivity. Kind 2 reads the current
 * app page and posts a follow-up with it to the main handler. The alternate flag only chooses
 * which of two string resources each toast uses.
 */
package lambdas;

import app.feed.ActivityTracker;
import app.feed.AppContext;
import app.feed.AppContextHolder;
import app.feed.AppPage;
import app.feed.AppPageHelper;
import app.feed.ErrorReporter;
import kotlin.collections.IntIterator;
import app.feed.RangeUtils;
import app.feed.ToastBuilder;
import app.feed.AnchoredPopupToastBuilder;
import app.feed.ToastPresenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import com.bytedance.hybrid.spark.page.SparkActivity;
import com.bytedance.ies.ugc.appcontext.ActivityStack;
import com.zhiliaoapp.musically.tg.R;

import java.util.Iterator;

public class MainLaunchRunnable implements Runnable {
    // Selects which of the static tasks run() performs.
    public final int kind;
    public boolean alternate;

    public MainLaunchRunnable(boolean alternate, int kind) {
        super();
        this.kind = kind;
        this.alternate = alternate;
    }

    public static final void relaunchHome(MainLaunchRunnable task) {
        Intent intent = new Intent();
        // The target activity is named by a class string, so renaming that class breaks the launch
        // without any compile error.
        intent.setClassName(AppContextHolder.application, "com.ss.android.ugc.aweme.main.homepage.MainActivity");
        intent.putExtras(new Bundle());
        intent.setFlags(268468224);
        // With no tracked activity the launch goes through the Application context; otherwise the
        // current activity starts it and then, unless it is already finishing, finishes and
        // removes its own task.
        Activity activity = ActivityTracker.instance.getCurrentActivity();
        if (activity == null) {
            AppContextHolder.application.startActivity(intent);
        } else {
            activity.startActivity(intent);
            if (!activity.isFinishing()) {
                activity.finishAndRemoveTask();
            }
        }

        int textRes;
        if (task.alternate) {
            textRes = R.string.egb;
        } else {
            textRes = R.string.ega;
        }

        Application application = AppContextHolder.application;
        ToastPresenter presenter = new ToastPresenter(application);
        AnchoredPopupToastBuilder toast = presenter.popup;
        // The popup builder can be absent; the text is still resolved separately for the
        // presenter, and it becomes null when the presenter has no context or resources.
        if (toast != null) {
            toast.setTextRes(textRes);
        }
        Context context = presenter.context;
        Resources resources;
        String text;
        if (context != null && (resources = context.getResources()) != null) {
            text = resources.getString(textRes);
        } else {
            text = null;
        }
        presenter.text = text;
        presenter.show();
    }

    public static final void showDialog(MainLaunchRunnable task) {
        try {
            // Indices run from the top of the activity stack downwards, so the first non-Spark
            // activity found is the topmost one, and the loop stops after showing one toast.
            Iterator iterator = RangeUtils.stepRange(ActivityStack.getActivityStack().length - 1, 0, -1).iterator();

            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                if (!(ActivityStack.getActivityStack()[index] instanceof SparkActivity)) {
                    Activity activity = ActivityStack.getActivityStack()[index];
                    boolean alternate = task.alternate;
                    ToastBuilder toast = new ToastBuilder(activity);
                    Context context = AppContextHolder.application;
                    toast.setText(context != null ? context.getString(alternate ? R.string.d6a : R.string.e7g) : null);
                    toast.show();
                    break;
                }
            }

            return;
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
    }

    public static final void postAppPage(MainLaunchRunnable task) {
        // The page is read on the calling thread and handed to the posted action, so the
        // main-thread work gets the page that was current at this moment.
        AppPage page = AppPageHelper.current();
        AppContext.mainHandler.post(new DeferredActionRunnable(task, page, 104));
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                relaunchHome(this);
                return;
            case 1:
                showDialog(this);
                return;
            case 2:
                postAppPage(this);
                return;
            default:
                return;
        }
    }
}
