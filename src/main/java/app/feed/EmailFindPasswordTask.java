package app.feed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * PassportFlowHelper.startEmailFindPassword's request: sends the find-password code to the email
 * address through the passport API, answered on the callback the helper hands in.
 */
public final class EmailFindPasswordTask implements Function1<BaseCallback, Unit> {
    public final String email;
    public final BaseAccountFragment presenter;
    public final int type;
    public final Map<String, String> extra;
    public final String captcha;
    public final String next;

    public EmailFindPasswordTask(String email, BaseAccountFragment presenter, int type, Map<String, String> extra,
                                 String captcha, String next) {
        this.email = email;
        this.presenter = presenter;
        this.type = type;
        this.extra = extra;
        this.captcha = captcha;
        this.next = next;
    }

    @Override
    public Unit invoke(BaseCallback callback) {
        this.presenter.getEmailApi().sendEmailCode(this.email, this.captcha, this.type, this.next, this.extra, callback);
        return Unit.INSTANCE;
    }
}
