/*
 * Runs a password login for account through the presenter's email or phone API, chosen by
 * platform, and returns Unit. It first reports the click through LoginEventSender, which also
 * resets the shared session token and click time. It then builds two callbacks around this task,
 * registers one with the presenter, and passes loginResultHandler to the API call.
 */
package app.feed;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LoginDispatchTask<V> implements Callable {
    public final String account;
    public final Aweme aweme;
    public final String password;
    public final String platform;
    public final BaseAccountFragment presenter;
    public final boolean shouldReport;

    public LoginDispatchTask(Aweme aweme, String str, BaseAccountFragment baseAccountFragment, boolean z, String str2, String str3) {
        this.aweme = aweme;
        this.platform = str;
        this.presenter = baseAccountFragment;
        this.shouldReport = z;
        this.account = str2;
        this.password = str3;
    }

    @Override
    public final Object call() {
        LoginEventSender.reportAwemeClick(this.aweme, Boolean.valueOf(false), this.platform, this.presenter, false, this.shouldReport);
        LoginResultHandler loginResultHandler = new LoginResultHandler(this);
        FindPasswordPhoneCallback findPasswordPhoneCallback = new FindPasswordPhoneCallback(this);
        String str = this.platform;
        // Switching on the hash and then confirming with equals finds the branch without comparing
        // the full text at every step. A null platform throws NullPointerException here.
        int hashCode = str.hashCode();
        // 96619420 is "email".hashCode(), 106642798 is "phone".hashCode()
        if (hashCode == 96619420) {
            if (str.equals("email")) {
                this.presenter.addTask(findPasswordPhoneCallback);
                this.presenter.getEmailApi().loginByEmail(this.account, this.password, "", loginResultHandler);
            } else {
                this.presenter.addTask(loginResultHandler);
                this.presenter.getPhoneApi().login(this.account, this.password, "", loginResultHandler);
            }
        } else if (hashCode == 106642798 && str.equals("phone")) {
            this.presenter.addTask(loginResultHandler);
            this.presenter.getPhoneApi().loginByPhone(this.account, this.password, "", loginResultHandler);
        } else {
            this.presenter.addTask(loginResultHandler);
            this.presenter.getPhoneApi().login(this.account, this.password, "", loginResultHandler);
        }
        return Unit.INSTANCE;
    }
}
