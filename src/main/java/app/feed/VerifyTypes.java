/*
 * Maps server verify-way keys to an AccountFlowPage and to a title string from resources.
 */
package app.feed;

import android.content.Context;

import com.zhiliaoapp.musically.tg.R;

public final class VerifyTypes {
    public static AccountFlowPage toTwoStepType(String type) {
        // Unknown keys, including "", fall through to TWO_STEP_SMS; a null key makes the string
        // switch throw NullPointerException.
        switch (type) {
            case "mobile_sms_verify": {
                return AccountFlowPage.TWO_STEP_SMS;
            }
            case "email_verify": {
                return AccountFlowPage.TWO_STEP_EMAIL;
            }
            case "pwd_verify": {
                return AccountFlowPage.TWO_STEP_PWD;
            }
        }
        return AccountFlowPage.TWO_STEP_SMS;
    }

    public static String getVerifyTitle(String type, Context context) {
        // The same three keys are recognised as in toTwoStepType; a null key throws here as well.
        switch (type) {
            case "mobile_sms_verify": {
                return context.getString(R.string.dj_);
            }
            case "email_verify": {
                return context.getString(R.string.dj9);
            }
            case "pwd_verify": {
                return context.getString(R.string.cst);
            }
        }
        // Unrecognised keys get the same title as email_verify.
        return context.getString(R.string.dj9);
    }

}
