package lambdas;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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

import com.ss.android.ugc.aweme.creativetool.sysshare.ToolsSystemShareActivity;
import com.zhiliaoapp.musically.tg.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Runnables over one activity, chosen by index. 149 hands the files shared into a
 * ToolsSystemShareActivity to the media import; 158 queues the push permission guide on it; 319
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
            case 149: {
                // ToolsShareCallback: storage was granted, so the files shared into the activity
                // (one EXTRA_STREAM uri, or a list for SEND_MULTIPLE) go to the media import. 0 means
                // the editor was opened, so the share screen closes; any other code is shown.
                ToolsSystemShareActivity shareActivity = (ToolsSystemShareActivity) activity;
                Intent intent = shareActivity.getIntent();
                List<Uri> uris = new ArrayList<>();
                if (intent != null) {
                    if (Intent.ACTION_SEND_MULTIPLE.equals(intent.getAction())) {
                        ArrayList<Uri> streams = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                        if (streams != null) {
                            uris.addAll(streams);
                        }
                    } else {
                        Uri stream = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                        if (stream != null) {
                            uris.add(stream);
                        }
                    }
                }
                shareActivity.shareFiles(uris, intent != null ? intent.getExtras() : null, code -> {
                    if (code != null && code == 0) {
                        shareActivity.finish();
                    } else {
                        shareActivity.showErrorDialog(code != null ? code : -1000);
                    }
                    return Unit.INSTANCE;
                });
                return;
            }
            default:
                throw new IllegalArgumentException("no runnable " + index);
        }
    }
}
