package app.feed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The SMS step of a contact invite (ContactInviteClickListener): given the invite text, it opens the
 * SMS app addressed to the contact's number with that text, then runs onOpened; without a text or
 * a current activity it runs onFailed instead. Both close the invite's loading dialog.
 */
public final class SmsInviteTask implements Function1<Object, Unit> {
    public final Function0<?> onFailed;
    public final String phone;
    public final Function0<?> onOpened;

    public SmsInviteTask(Function0<?> onFailed, String phone, Function0<?> onOpened) {
        this.onFailed = onFailed;
        this.phone = phone;
        this.onOpened = onOpened;
    }

    @Override
    public Unit invoke(Object text) {
        Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
        if (!(text instanceof String) || TextUtils.isEmpty((String) text) || activity == null) {
            onFailed.invoke();
            return Unit.INSTANCE;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone != null ? phone : "")));
        intent.putExtra("sms_body", (String) text);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            onFailed.invoke();
            return Unit.INSTANCE;
        }
        onOpened.invoke();
        return Unit.INSTANCE;
    }
}
