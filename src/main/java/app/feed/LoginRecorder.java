/*
 * Saves the latest login's platform, mobile, email, time and the AccountNetworkImpl.dTicket value
 * as a string map, through a loader created for the application.
 */
package app.feed;

import com.ss.android.ugc.aweme.login.init.AccountNetworkImpl;

import java.util.Map;

import kotlin.Pair;

public final class LoginRecorder {
    public static void saveLoginInfo(String str, String str2, String str3) {
        String str5;
        String str6 = AccountNetworkImpl.dTicket;
        if (str6 != null) {
            str6.length();
        }
        // Spaces in the mobile become hyphens, so "12 34" is stored as "12-34"; null or empty
        // input is stored unchanged.
        str5 = (str2 != null && str2.length() > 0) ? StringReplaceKt.replace(str2, " ", "-", false) : str2;
        // login_time is in whole seconds since the epoch: the milliseconds value divided by 1000.
        Map<String, String> mapOf = MapUtils.mapOf(new Pair("platform", str), new Pair("mobile", str5), new Pair("email", str3), new Pair("login_time", String.valueOf(System.currentTimeMillis() / 1000)), new Pair("dTicket", AccountNetworkImpl.dTicket));
        LoaderFactory.createLoader(AppEnvironmentHolder.application, "").setParam("saved_login_info", mapOf);
    }
}
