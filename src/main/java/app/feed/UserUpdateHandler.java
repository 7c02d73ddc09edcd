/*
 * Handles key-value account events for the main activity. A "user_updated" event runs the age-gate
 * follow-up: a pending post action goes to the account manager. Otherwise, if the user needs the
 * age gate and it has not been shown, the age-gate service is given an API, a locale and a reset,
 * and then opened. A "user_ban" event parses the ban payload and starts an appeal status fetch.
 * The fetch uses the payload's fields, or as a fallback the current user while the activity is
 * marked resumed.
 */
package app.feed;

import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceApi;
import com.ss.android.ugc.aweme.main.homepage.MainActivity;
import com.ss.android.ugc.aweme.main.homepage.appeal.AppealDialogCallback;
import com.ss.android.ugc.aweme.main.homepage.appeal.AppealStatusHandler;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.pns.agegate.IPNSAgeGateService;
import com.ss.android.ugc.aweme.pns.agegate.PNSAgeGateServiceImpl;
import com.ss.android.ugc.aweme.pns.agegate.network.PNSAgeGateApi;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class UserUpdateHandler implements KeyValueEventCallback {
    public ConsentStateHolder pendingTask;
    /**
     * Gates the ban fallback; this class only reads it.
     */
    public boolean resumed;
    public AtomicBoolean banChecking = new AtomicBoolean(false);
    public MainActivity activity;

    public UserUpdateHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public static void handleAgeGate(int i) {
        AccountManager.getInstance().runUserCallback(i);
    }

    @Override
    public final void onResult(KeyValuePair eventMessage) {
        if (eventMessage.key.equals("user_updated")) {
            IAccountService accountService = AccountManager.getInstance();
            User user = accountService.getCurrentUser();
            if (user != null) {
                // A post action takes priority: 104 is passed on and no age gate opens, even if
                // one is due.
                if (user.ageGatePostAction > 0) {
                    handleAgeGate(104);
                    return;
                }
                if (user.ageGateAction > 0 && !accountService.isAgeGateShown()) {
                    accountService.setAgeGateUser(user);
                    IPNSAgeGateService ageGateService = PNSAgeGateServiceImpl.getInstance();
                    // The API, locale and reset are applied before openAgeGate, so the service is
                    // set up when it opens. The locale pairs the app's language code with the
                    // region from RegionHelper.
                    ageGateService.setApi(RetrofitFactory.getInstance().createBuilder(ApiConfig.baseUrl).create(PNSAgeGateApi.class));
                    String language = LanguageCodes.toLanguageCode(LocaleProvider.resolveLocale(null, null, AppContextHolder.getContext()));
                    String region = RegionHelper.getRegion();
                    ageGateService.setLocale(new Locale(language, region));
                    ageGateService.reset();
                    ageGateService.openAgeGate(AgeGateType.EXISTING, accountService.getAgeGateConfig(this.activity), this.activity,
                            new AccountRequest(accountService), accountService.getAgeGateCallback(this.activity, user.ageGateInfo),
                            null);
                }
            }
            return;
        }
        if (eventMessage.key.equals("user_ban")) {
            // The value must be a string; a non-string or null value goes straight to the
            // fallback.
            if (eventMessage.value != null && (eventMessage.value instanceof String)) {
                String userId = "";
                // Each field is parsed on its own, so a missing field leaves only that field
                // empty. For example, a payload with user_id and verify_ticket but no
                // passport_domain still fetches, with an empty domain.
                try {
                    userId = new JSONObject(eventMessage.value.toString()).getJSONObject("data").getString("user_id");
                } catch (Exception unused) {
                }
                String verifyTicket = "";
                try {
                    verifyTicket = new JSONObject(eventMessage.value.toString()).getJSONObject("data").getString("verify_ticket");
                } catch (Exception unused) {
                }
                String nickName = "";
                try {
                    nickName = new JSONObject(eventMessage.value.toString()).getJSONObject("data").getString("user_nick_name");
                } catch (Exception unused) {
                }
                String passportDomain = "";
                try {
                    passportDomain = new JSONObject(eventMessage.value.toString()).getJSONObject("data").getString("passport_domain");
                } catch (Exception unused) {
                }
                // The direct path needs both the user id and the ticket. Once both are present the
                // method returns whether or not a fetch is made, so it never reaches the fallback.
                if (!userId.isEmpty() && !verifyTicket.isEmpty()) {
                    // A dismissed pending task stops the fetch.
                    if (this.pendingTask == null || !this.pendingTask.isDismissed()) {
                        try {
                            ComplianceApi.getAppealService().fetchUserAppealStatus(passportDomain, userId,
                                    new AppealDialogCallback(this, verifyTicket, nickName, passportDomain));
                            return;
                        } catch (Exception unused) {
                            // A fetch call that throws clears the flag that the fallback also
                            // uses.
                            this.banChecking.set(false);
                        }
                    }
                    return;
                }
            }
            // Fallback for payloads lacking those fields. It runs only when resumed is true,
            // and compareAndSet lets one check start. Here the flag is cleared only if the call
            // throws.
            if ((this.pendingTask == null || !this.pendingTask.isDismissed()) && this.resumed && this.banChecking.compareAndSet(false, true)) {
                MainActivity mainActivity2 = this.activity;
                try {
                    // The fallback passes an empty domain and the current user id to the appeal
                    // service.
                    ComplianceApi.getAppealService().fetchUserAppealStatus("", AccountManager.getInstance().getCurrentUserId(),
                            new AppealStatusHandler(this, mainActivity2));
                } catch (Exception unused2) {
                    this.banChecking.set(false);
                }
            }
        }
    }
}
