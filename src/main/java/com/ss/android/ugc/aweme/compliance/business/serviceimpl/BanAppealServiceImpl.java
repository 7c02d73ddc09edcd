/*
 * Implements the ban-appeal service. It returns a shared instance taken from a service locator or
 * a lazy fallback, and it builds an appeal popup controller around a view model chosen by appeal
 * type. It also decides whether to show the graded punishment warning dialog, fetches a user's
 * appeal status and requests an appeal ticket. Appeal status results are delivered on the UI
 * executor, and the warning dialog is posted there as a task. The warning logic uses
 * GradientPunishWarningHelper both for the current warning and for the per-user clicked state.
 */
package com.ss.android.ugc.aweme.compliance.business.serviceimpl;

import androidx.fragment.app.FragmentActivity;
import app.feed.AppealApiHolder;
import app.feed.AppealStatusFactory;
import app.feed.AppealStatusHandler;
import app.feed.BanAppealStatusFactory;
import app.feed.BanAppealViewModel;
import app.feed.CompliancePopupHandler;
import app.feed.ConsentStateHolder;
import app.feed.GradientPunishWarningHelper;
import app.feed.LazyInitializer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import app.feed.LoginRegistrar;
import app.feed.RequestClient;
import app.feed.ProviderFallbackServiceLocator;
import app.feed.TaskContinuation;
import app.feed.TaskExecutor;
import app.feed.UnbanAppealViewModel;
import app.feed.VerifyTicketCallback;

import app.lambda.ShowWarningCallable;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.compliance.api.model.AppealStatusResponse;
import com.ss.android.ugc.aweme.compliance.api.model.GradientPunishWarning;
import com.ss.android.ugc.aweme.compliance.api.services.banappeal.IBanAppealService;
import com.ss.android.ugc.aweme.compliance.business.banappeal.api.AppealApi;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

import java.util.HashMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BanAppealServiceImpl implements IBanAppealService {
    /**
     * An instance registered with ProviderFallbackServiceLocator wins. Otherwise one shared fallback is created
     * under double-checked locking on the interface class. The final cast assumes nothing else
     * ever stores a different type in that field.
     */
    public static IBanAppealService getInstance() {
        Object obj = ProviderFallbackServiceLocator.getService(IBanAppealService.class, false);
        if (obj != null) {
            return (IBanAppealService) obj;
        }
        if (ProviderFallbackServiceLocator.banAppealService == null) {
            synchronized (IBanAppealService.class) {
                if (ProviderFallbackServiceLocator.banAppealService == null) {
                    ProviderFallbackServiceLocator.banAppealService = new BanAppealServiceImpl();
                }
            }
        }
        return (BanAppealServiceImpl) ProviderFallbackServiceLocator.banAppealService;
    }

    @Override
    public final ConsentStateHolder createAppealController(
            Activity activity,
            AppealStatusResponse response,
            String str1,
            String str2,
            String str3) {
        // Without a FragmentActivity the handler stays null and the controller is still built around
        // it. Appeal type 102 selects BanAppealViewModel. Every other type selects
        // UnbanAppealViewModel, and only that path receives the three strings.
        AppealStatusHandler handler;
        if (!(activity instanceof FragmentActivity)) {
            handler = null;
        } else if (response.appealType == 102) {
            // ViewModelProvider runs the factory only when the activity's store has no
            // BanAppealViewModel yet. A repeat call for the same activity therefore gets the
            // existing view model, built from the first response.
            ViewModelProvider provider = new ViewModelProvider(
                    (ViewModelStoreOwner) activity, new BanAppealStatusFactory(activity, response));
            handler = provider.get(BanAppealViewModel.class);
        } else {
            // The same reuse applies here: the three strings and the response reach the view model
            // only when it is first created for this activity.
            handler = new ViewModelProvider(
                    (ViewModelStoreOwner) activity,
                    new AppealStatusFactory(activity, response, str1, str2, str3))
                    .get(UnbanAppealViewModel.class);
        }

        // The controller is created before the initializer is attached because the initializer
        // needs a reference to it.
        CompliancePopupHandler controller = new CompliancePopupHandler(activity, handler);
        // This check also skips the null handler and the ban view model. Only the unban view model
        // gets an initializer bound to the controller.
        if (handler instanceof UnbanAppealViewModel) {
            ((UnbanAppealViewModel) handler).initializer =
                    new LazyInitializer(controller, 110);
        }
        return controller;
    }

    @Override
    public final GradientPunishWarning getGradientPunishWarning() {
        return GradientPunishWarningHelper.getGradientPunishWarning();
    }

    @Override
    public final void showPunishWarningDialog(FragmentActivity hostActivity) {
        // Each lookup of the account service may return null. A missing service, a null user id or
        // a logged-out state ends the method without touching any stored flag.
        IAccountService service = AccountManager.getAccountService();
        if (service == null) {
            return;
        }
        String uid = service.getCurrentUserId();
        if (uid == null) {
            return;
        }
        IAccountService service2 = AccountManager.getAccountService();
        if (service2 == null || !service2.isLoggedIn()) {
            return;
        }
        GradientPunishWarning warning =
                GradientPunishWarningHelper.getGradientPunishWarning();
        // When there is no warning, or the warn type is 0, the user's clicked-warning state is
        // cleared through the helper before returning.
        if (warning == null || warning.warnType == 0) {
            GradientPunishWarningHelper.setClickedWarning(uid, false);
            return;
        }
        // The dialog goes ahead only when all of these hold: the warn type is 3 or more; message,
        // button text and detail URL are all non-empty (isEmpty treats null as empty); and the
        // per-user key is not set. For uid "42" that key is "has_click_warning_dialog_42".
        if (warning.warnType < 3
                || TextUtils.isEmpty(warning.dialogMessage)
                || TextUtils.isEmpty(warning.dialogButton)
                || TextUtils.isEmpty(warning.detailUrl)
                || GradientPunishWarningHelper.store.getBoolean(
                        "has_click_warning_dialog_".concat(String.valueOf(uid)), false)) {
            return;
        }
        // The display work is wrapped in a callable and posted to the UI executor rather than run
        // inline.
        Callable task =
                new ShowWarningCallable(hostActivity, 31);
        TaskExecutor.submit(task, TaskExecutor.UI_EXECUTOR, null);
    }

    @Override
    public final void fetchUserAppealStatus(
            String domain,
            String userId,
            TaskContinuation<AppealStatusResponse, Void> callback) {
        boolean notEmpty = domain.length() > 0;
        if (notEmpty) {
            RetrofitFactory.getInstance()
                    .createRetrofit("https://" + domain)
                    .create(AppealApi.class)
                    .getUserAppealStatus("6", userId)
                    .continueWith(callback, TaskExecutor.UI_EXECUTOR, null);
        } else {
            AppealApiHolder.appealApi
                    .getUserAppealStatus("6", userId)
                    .continueWith(callback, TaskExecutor.UI_EXECUTOR, null);
        }
    }

    @Override
    public final void requestAppealTicket(String domain, Function1<? super String, Unit> result) {
        // The app_id parameter is added to the URI parsed from the domain argument. This builder
        // goes to the callback and is not used for the request itself.
        Uri.Builder builder = Uri.parse(domain)
                .buildUpon()
                .appendQueryParameter("app_id", "YOUR_APP_ID");
        HashMap<String, String> params = new HashMap<>();
        // Registration runs before each request is sent. The request goes to a fixed passport path
        // with an empty parameter map.
        LoginRegistrar.registerOnce();
        VerifyTicketCallback callback =
                new VerifyTicketCallback(result, builder);
        RequestClient.getInstance()
                .get("/passport/user/appeal_ticket/", params, callback);
    }
}
