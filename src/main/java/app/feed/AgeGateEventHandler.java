/*
 * Handles age-gate page callbacks. It marks the account as logged in, runs the user callback with
 * code 202, and opens prompt pages through SchemeRouter. isShownFor chooses one page for mixed-age
 * results and another for underage results, then posts a birthday event. isBlockingFor opens a
 * page that carries the current user's age gate time. isShownForEvent opens an appeal URL in an
 * external browser and closes the age gate when the error has one; otherwise it falls back to the
 * base handler.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.pns.agegate.PNSAgeGateServiceImpl;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

// 年龄验证页面回调
public final class AgeGateEventHandler extends PageHandler {
    public Context context;
    public SimpleDateFormat dateFormat;
    
    public AgeGateEventHandler(Context context) {
        this.context = context;
        // Birthdays are formatted as year-month-day with Locale.ROOT, so the edit_dob_success
        // value does not change with the device locale.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
    }
    
    /**
     * Encodes a boolean as a query flag: true gives "1" and false gives "0".
     */
    public static String boolToFlag(boolean flag) {
        String str = "0";
        return flag ? "1" : str;
    }
    
    @Override
    public final boolean isBlocking() {
        // Sets the shared logged-in flag before running the callback, then leaves the blocking
        // decision to the base class.
        AccountManager.loggedIn = true;
        AccountManager.getInstance().runUserCallback(202);
        return super.isBlocking();
    }
    
    @Override
    public final boolean isShown() {
        return true;
    }
    
    @Override
    public final boolean isShownFor(AgeGateResult pnsAgeGateResult) {
        super.isShownFor(pnsAgeGateResult);
        AccountManager.loggedIn = true;
        // A null isMixedAge counts as false. When it is true, the page opens and the method
        // returns early, so neither the underage page nor the birthday event follows.
        if (pnsAgeGateResult.isMixedAge != null && pnsAgeGateResult.isMixedAge) {
            String url = Uri.parse("aweme://lynxview/?surl=https%3A%2F%2Fstatic.example%2Fobj%2Fsource%2Flite%2Fpages%2Fpns_age_gate%2Fmixed-age-user-consent/template.js&dynamic=1&hide_nav_bar=1&use_spark=1&block_back_press=1").buildUpon().appendQueryParameter("enter_from", "from_existing_agegate").appendQueryParameter("is_prompt", AgeGateEventHandler.boolToFlag(pnsAgeGateResult.hasUnderage)).build().toString();
            SchemeRouter.INSTANCE.open(url);
            return true;
        }

        // Reached only when the result is not mixed-age. Here is_prompt is fixed to "1", unlike
        // the mixed-age branch, which copies hasUnderage.
        if (pnsAgeGateResult.hasUnderage) {
            String url2 = Uri.parse("aweme://lynxview/?surl=https%3A%2F%2Fstatic.example%2Fobj%2Fsource%2Flite%2Fpages%2Fpns_age_gate%2Fremove-videos-alert/template.js&dynamic=1&hide_nav_bar=1&use_spark=1&block_back_press=1").buildUpon().appendQueryParameter("enter_from", "from_existing_agegate").appendQueryParameter("is_prompt", "1").appendQueryParameter("age_gate_post_action", "2").appendQueryParameter("is_kids", "0").build().toString();
            SchemeRouter.INSTANCE.open(url2);
        }

        AdEvent event;
        // The event is built only when a date is present; with no date, null is what gets passed
        // to EventBus.post.
        Date date = pnsAgeGateResult.date;
        if (date != null) {
            Map<String, Object> v2 = new LinkedHashMap<>();
            v2.put("birthday", this.dateFormat.format(date));
            event = EventFactory.newEvent("edit_dob_success", v2);
        } else {
            event = null;
        }

        EventBus.post(event);
        return true;
    }
    
    @Override
    public final boolean isBlockingFor(AgeGateResult pnsAgeGateResult) {
        // ageGateTime is turned into text by string concatenation, so the query carries its
        // decimal form.
        String url = Uri.parse("aweme://lynxview/?surl=https%3A%2F%2Fstatic.example%2Fobj%2Fsource%2Flite%2Fpages%2Fpns_age_gate%2Fdelete-account-alert/template.js&dynamic=1&hide_nav_bar=1&use_spark=1&block_back_press=1").buildUpon().appendQueryParameter("age_gate_time", (""+AccountManager.getInstance().getCurrentUser().ageGateTime).toString()).appendQueryParameter("enter_from", "from_existing_agegate").appendQueryParameter("is_prompt", AgeGateEventHandler.boolToFlag(pnsAgeGateResult.hasUnderage)).appendQueryParameter("age_gate_post_action", "2").build().toString();
        SchemeRouter.INSTANCE.open(url);
        return true;
    }
    
    @Override
    public final boolean isShownForEvent(ErrorModel errorModel) {
        // With an appeal URL the handler returns false, and it skips both the 202 callback and the
        // base handler.
        if (errorModel.getAppealUrl() != null) {
            Intent intent5 = new Intent("android.intent.action.VIEW", Uri.parse(errorModel.getAppealUrl()));
            intent5.addFlags(268435456);
            intent5.addCategory("android.intent.category.BROWSABLE");
            // A failed launch is only logged to pns_analysis_event; the age gate is closed whether
            // or not the launch worked.
            try {
                this.context.startActivity(intent5);

            } catch (Exception e) {
                EventParams eventParams = new EventParams();
                eventParams.put("exception", "external browser: opening url failed");
                eventParams.put("ultralite", "1");
                AppLogEventTracker.logMap("pns_analysis_event", eventParams.params);
            }

            PNSAgeGateServiceImpl.getInstance().closeAgeGate();
            return false;
        }

        AccountManager.getInstance().runUserCallback(202);
        return super.isShownForEvent(errorModel);
    }
}
