package lambdas;

import android.app.Activity;

import app.feed.ActionBindingHandler;
import app.feed.ButtonRowSection;
import app.feed.FunctionEventHandler;
import app.feed.LambdaHandler;
import app.feed.PopupEnvironment;
import app.feed.PopupManager;
import app.feed.PopupPriority;
import app.feed.PushGuideDialog;
import app.feed.PushPermissionState;
import app.feed.WaitMode;

import com.zhiliaoapp.musically.tg.R;

/**
 * Runnables over one activity, chosen by index. 158 queues the push permission guide on it; 319
 * shows the punish warning dialog once the compliance settings arrived.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int index;

    public ActivityRunnable(Activity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void run() {
        switch (index) {
            case 158: {
                // Same guide as CallbackFactory type 13 builds inline.
                PopupEnvironment popupConfig = new PopupEnvironment(activity);
                popupConfig.manager.setTitle(R.string.e0u);
                ButtonRowSection buttonRow = new ButtonRowSection(popupConfig.context);
                new ActionBindingHandler(activity, 268).invoke(buttonRow);
                popupConfig.manager.contentSection = buttonRow;
                popupConfig.manager.cancelable = false;
                popupConfig.config.priority = PopupPriority.LOW;
                popupConfig.config.waitMode = WaitMode.CANCEL;
                popupConfig.config.listener = new FunctionEventHandler(LambdaHandler.getCached(115));
                if (PushPermissionState.requestCode != -1) {
                    popupConfig.manager.setMessage(PushPermissionState.requestCode);
                    PushPermissionState.requestCode = -1;
                }
                popupConfig.config.name = "push_permission_guide";
                PushGuideDialog dialog = new PushGuideDialog(popupConfig);
                PushPermissionState.dialog = dialog;
                PopupManager.postCallback(dialog, null);
                return;
            }
            case 319:
                // Once the combined compliance settings are in: the punish warning dialog, over a
                // FragmentActivity (ComplianceSettingMode posts this only for one).
                com.ss.android.ugc.aweme.compliance.business.serviceimpl.BanAppealServiceImpl.getInstance()
                        .showPunishWarningDialog((androidx.fragment.app.FragmentActivity) activity);
                return;
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
