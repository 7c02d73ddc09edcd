/*
 * Sends profile deep links to UserProfileActivity, passing a Lynx profile URL as the schema extra.
 * The resolved scheme chooses the route: //user/profile/ takes the last path segment as the uid, a
 * bare //user/profile copies every query parameter, and a //lynxview URL with the encoded profile
 * template path passes through. //profile only reports an error, and any other URL is not
 * intercepted. A failed or null result is reported and returns false.
 */
package app.feed;

import com.ss.android.ugc.aweme.profile.UserProfileActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ss.android.ugc.aweme.profile.UserProfileActivity;

public final class ProfileSchemaInterceptor implements UrlInterceptor {

    public static void reportRouteError(String url) {
        ProfileEventHelper.logEvent("profile_route_error", url, "");
    }

    @Override
    public final boolean onIntercept(Context context, String url, Integer bizId) {
        String resolvedScheme = SchemeRouter.INSTANCE.resolveSchema(url);
        // A URL the router cannot resolve is not intercepted and not reported.
        if (resolvedScheme == null) {
            return false;
        }
        Object result;
        // This check must come before the //user/profile check, because every URL that matches it
        // also matches that one.
        if (resolvedScheme.startsWith("//user/profile/")) {
            try {
                Uri uri = Uri.parse(url);
                String lastPathSegment = uri.getLastPathSegment();
                String queryParameter = uri.getQueryParameter("sec_uid");
                // The uid and sec_uid pair is recorded only when both are non-empty, but the
                // routing below needs only a non-null uid.
                if (!TextUtils.isEmpty(lastPathSegment) && !TextUtils.isEmpty(queryParameter)) {
                    UserIdMapper.getInstance().record(lastPathSegment, queryParameter);
                }
                // For example, a URL whose last segment is 123 with sec_uid abc yields the profile
                // page URL plus uid=123&sec_uid=abc.
                if (lastPathSegment != null) {
                    Uri.Builder buildUpon = Uri.parse(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.PROFILE)).buildUpon();
                    buildUpon.appendQueryParameter("uid", lastPathSegment);
                    if (queryParameter != null) {
                        buildUpon.appendQueryParameter("sec_uid", queryParameter);
                    }
                    Uri build = buildUpon.build();
                    result = build.toString();
                } else {
                    result = null;
                }
            } catch (Throwable e) {
                result = new ErrorResult(e);
            }
        } else if (resolvedScheme.startsWith("//user/profile")) {
            try {
                Uri uri = Uri.parse(url);
                Uri.Builder buildUpon = Uri.parse(LynxUrlResolver.INSTANCE.resolveUrl(UrlKey.PROFILE)).buildUpon();
                for (String name : uri.getQueryParameterNames()) {
                    buildUpon.appendQueryParameter(name, uri.getQueryParameter(name));
                }
                Uri build = buildUpon.build();
                String uidParameter = build.getQueryParameter("uid");
                // A missing or empty uid is reported, but the page still opens.
                if (uidParameter == null || uidParameter.length() == 0) {
                    reportRouteError(url);
                }
                result = build.toString();
            } catch (Throwable e) {
                result = new ErrorResult(e);
            }
        } else if (resolvedScheme.startsWith("//profile")) {
            reportRouteError(url);
            return false;
        } else if (!resolvedScheme.startsWith("//lynxview") || !StringSearchKt.containsText((CharSequence) url, (CharSequence) "%2Fpages%2Fprofile%2Ftemplate.js", false)) {
            return false;
        } else {
            result = url;
        }
        // An ErrorResult is treated as null, so an exception in either profile branch ends in
        // reportRouteError.
        String str = (String) (result instanceof ErrorResult ? null : result);
        if (str == null) {
            reportRouteError(url);
            return false;
        } else if (str == null) {
            return false;
        } else {
            Context launchContext = ActivityTracker.instance.getCurrentActivity();
            if (launchContext == null) {
                launchContext = PlayerKitAppContext.application;
            }
            Intent intent = new Intent(launchContext, UserProfileActivity.class);
            intent.putExtra("schema", str);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
            // activity from a non-Activity context such as the application fallback.
            if (!(launchContext instanceof Activity)) {
                intent.addFlags(268435456);
            }
            launchContext.startActivity(intent);
            return true;
        }
    }
}
