/*
 * Provides compliance business operations: a locator-backed shared instance, the privacy settings
 * init task, a bottom-sheet privacy confirmation dialog, and the check for whether publishing
 * needs a private-policy confirmation. That check combines a layered config switch, the current
 * user's accepted flag and a "secret" value read from stored user info. When the stored value is
 * 1, the method accepts the policy through the helper instead of asking for a prompt.
 */
package com.ss.android.ugc.aweme.compliance.business.serviceimpl;

import app.feed.ExposeCallbackHandler;
import app.feed.AppEnvironmentHolder;
import app.feed.BottomSheet;
import app.feed.ButtonRowSectionKt;
import app.feed.BottomSheetBuilder;
import app.feed.ConsentCallbackTask;
import app.feed.LayeredConfigManager;
import app.feed.LegoTask;
import app.feed.LoaderFactory;
import app.feed.PrivacyPolicyHelper;
import app.feed.ProviderFallbackServiceLocator;

import android.app.Activity;

import com.ss.android.ugc.aweme.compliance.api.services.business.IComplianceBusinessService;
import com.ss.android.ugc.aweme.compliance.privacy.init.PrivacySettingsInitTask;
import com.ss.android.ugc.aweme.profile.model.User;
import com.zhiliaoapp.musically.tg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class ComplianceBusinessServiceImpl
        implements IComplianceBusinessService {
    /**
     * A registered provider comes first. Otherwise a single fallback is created under a lock on
     * the interface class.
     */
    public static IComplianceBusinessService getInstance() {
        Object obj = ProviderFallbackServiceLocator.getService(
                IComplianceBusinessService.class, false);
        if (obj != null) {
            return (IComplianceBusinessService) obj;
        }
        if (ProviderFallbackServiceLocator.complianceBusinessService == null) {
            synchronized (IComplianceBusinessService.class) {
                if (ProviderFallbackServiceLocator.complianceBusinessService == null) {
                    ProviderFallbackServiceLocator.complianceBusinessService =
                            new ComplianceBusinessServiceImpl();
                }
            }
        }
        return (ComplianceBusinessServiceImpl)ProviderFallbackServiceLocator.complianceBusinessService;
    }

    @Override
    public final LegoTask createInitTask() {
        return new PrivacySettingsInitTask();
    }

    @Override
    public final void showPrivacyConfirmDialog(
            Activity activity,
            Function0<Unit> callback) {
        // A null activity returns without showing a sheet or calling the callback.
        if (activity == null) return;
        BottomSheetBuilder builder =
                new BottomSheetBuilder(activity);
        builder.setTitleText(activity.getString(R.string.cfu));
        builder.setMessageText(activity.getString(R.string.cft));

        // The caller's callback is handed to the button row's task rather than called here.
        ConsentCallbackTask buttonAction = new ConsentCallbackTask(
                callback, activity, 18);
        ButtonRowSectionKt.withButtonRow(builder, buttonAction);

        // The listener and the buttons are set on the builder before the BottomSheet is created
        // from it.
        builder.setOnShowListener((kotlin.jvm.functions.Function1) new ExposeCallbackHandler(activity, 96));
        BottomSheet sheet = new BottomSheet(builder);
        sheet.getDialog().show();
    }

    @Override
    public final boolean needAcceptPolicy(Activity activity) {
        LayeredConfigManager.getInstance();
        // The config value defaults to 0. It decides the result only after the user and secret
        // checks have passed, and any non-zero value means a prompt is needed.
        int showAlert = LayeredConfigManager.getInt(
                true, "publish_privacy_account_confirm", 0);
        User user =
                PrivacyPolicyHelper.getAccountService().getCurrentUser();
        // No current user, or a policy already accepted, means no prompt.
        if (user == null || user.acceptPrivatePolicy) {
            return false;
        }

        String uid = PrivacyPolicyHelper.getAccountService().getUid();
        boolean isSecret;
        // User info is looked up under "userInfo" plus the uid, for example "userInfo123". A
        // non-string value, a JSON parse failure or a missing "secret" key all end in the catch,
        // which counts the account as not secret.
        try {
            String storeKey = "userInfo" + uid;
            Object userInfo = LoaderFactory.createLoader(AppEnvironmentHolder.application, "").getParam(storeKey);
            String secretCheck = (userInfo instanceof String) ? (String) userInfo : "";
            JSONObject secret = new JSONObject(secretCheck);
            isSecret = (1 == secret.getInt("secret"));
        } catch (Exception e) {
            isSecret = false;
        }
        // A stored "secret" flag means no confirmation prompt is needed.
        if (isSecret) {
            // For a secret account the policy is accepted through the helper and false is
            // returned, so the caller shows no prompt.
            PrivacyPolicyHelper.acceptPrivacyPolicy2(activity);
            return false;
        }
        return showAlert != 0;
    }
}
