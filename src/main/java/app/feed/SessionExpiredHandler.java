/*
 * Handles error code 8 in a session interceptor chain by logging the expired session and opening
 * the logout dialog. intercept claims a shared ForceLogoutGuard so only one dialog starts, and it
 * needs both a current activity and a logged-in account. It then logs a
 * session_expired_dialog_show event built from request and response headers, records the force
 * logout and starts LogoutDialogActivity. Every code 8 error returns a handled result.
 */
package app.feed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.ugc.account.LogoutDialogActivity;
import com.ss.android.ugc.aweme.account_api.IAccountService;
import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.List;

public final class SessionExpiredHandler extends SessionBaseInterceptor {

    public SessionExpiredHandler(SessionBaseInterceptor nextInterceptor) {
        super(nextInterceptor);
    }

    @Override
    public final SessionInterceptResult intercept(ErrorContext errorData, RequestHolder request, ApiCallResponse<?> response) {

        // Null error data, a null error or a code other than 8 all return NOT_HANDLED.
        if (errorData != null) {
            ErrorInfo error = errorData.error;
            if (error != null) {
                if (error.code == 8) {

                    ForceLogoutGuard forceLogoutGuard = ForceLogoutLogger.getGuard();

                    try {
                        // Only the first session-expired error shows the logout dialog
                        if (forceLogoutGuard.handled.compareAndSet(false, true)) {
                            Context context = ActivityTracker.instance.getCurrentActivity();
                            // Without a current activity the dialog cannot start, so the guard is
                            // reset to let a later code 8 error try again.
                            if (context == null) {
                                forceLogoutGuard.reset();
                                return new SessionInterceptResult(true, false);
                            }

                            IAccountService accountService = AccountManager.getAccountService();
                            // A missing account service or a logged-out user also resets the guard
                            // and skips the dialog.
                            if (accountService == null || !accountService.isLogin()) {
                                forceLogoutGuard.reset();
                                return new SessionInterceptResult(true, false);
                            }

                            // Failures while building the analytics event are caught below, so
                            // they never stop the dialog.
                            try {
                                // Inside this block the request is non-null, because a null
                                // request gives a null url and skips it; an empty url skips the
                                // event but not the dialog.
                                if (!TextUtils.isEmpty(request != null ? request.url : null)) {

                                    List<HttpHeader> requestHeaders = null;
                                    String requestToken;

                                    if (request == null) {
                                        requestToken = null;
                                    } else {
                                        // Keeps the full header list for the size field and the
                                        // X-Tt-Token value for has_token.
                                        requestHeaders = request.headers;
                                        HttpHeader header = request.getHeader("X-Tt-Token");
                                        if (header == null) {
                                            requestToken = null;
                                        } else {
                                            requestToken = header.value;
                                        }
                                    }

                                    String requestCookies;
                                    if (request == null) {
                                        requestCookies = null;
                                    } else {
                                        HttpHeader header = request.getHeader("Cookie");
                                        if (header == null) {
                                            requestCookies = null;
                                        } else {
                                            requestCookies = header.value;
                                        }
                                    }

                                    String logId = null;

                                    // The log id comes from getHeader first, then the first
                                    // case-insensitive name match in headerList overrides it; with
                                    // no response headers it stays null.
                                    if (response != null) {
                                        HttpHeaders headers = response.headers;
                                        if (headers != null) {
                                            HttpHeader header = headers.getHeader("x-tt-logid");
                                            if (header != null) {
                                                logId = header.value;
                                            }
                                        }

                                        List<HttpHeader> allHeaders = headers != null ? headers.headerList : null;
                                        if (allHeaders != null) {
                                            for (HttpHeader header : allHeaders) {
                                                if ("x-tt-logid".equalsIgnoreCase(header.name)) {
                                                    logId = header.value;
                                                    break;
                                                }
                                            }
                                        }
                                    }

                                    // empty is 3 when the Cookie header is missing or empty, or
                                    // has no sessionid text per containsText, and -1 otherwise.
                                    // Example: a=1 gives 3, while sessionid=x; a=1 gives -1.
                                    boolean isEmpty = false;
                                    if (!TextUtils.isEmpty(requestCookies)) {
                                        if (requestCookies != null) {
                                            if (!StringSearchKt.containsText(requestCookies, "sessionid", false)) {
                                                isEmpty = true;
                                            }
                                        }
                                    } else {
                                        isEmpty = true;
                                    }

                                    // uid falls back to an empty string when there is no account
                                    // service or no current user.
                                    String userId = null;
                                    IAccountService accountSvc = AccountManager.getAccountService();
                                    if (accountSvc != null) {
                                        User user = accountSvc.getCurrentUser();
                                        if (user != null) {
                                            userId = user.getUid();
                                        }
                                    }

                                    EventParamsBuilder eventBuilder = new EventParamsBuilder();
                                    eventBuilder.params.put("error_code", 8);
                                    eventBuilder.params.put("x_tt_logid", logId);
                                    eventBuilder.params.put("uid", userId == null ? "" : userId);
                                    String path;
                                    if (request == null || (path = request.getPath()) == null) {
                                        path = "";
                                    }
                                    eventBuilder.params.put("path", path);
                                    eventBuilder.params.put("has_token", !TextUtils.isEmpty(requestToken));
                                    eventBuilder.params.put("empty", isEmpty ? 3 : -1);
                                    // size is the request header count, or null when no header
                                    // list was read.
                                    eventBuilder.params.put("size", requestHeaders != null ? requestHeaders.size() : null);

                                    AppLogEventTracker.logEventV3("session_expired_dialog_show", eventBuilder.build());
                                }

                            } catch (Exception ex) {
                                // The fallback event carries error_code 1 with the exception's
                                // message and stack trace, under the same event name.
                                EventParamsBuilder eventBuilder = new EventParamsBuilder();
                                eventBuilder.params.put("error_code", 1);
                                eventBuilder.params.put("error_msg", ex.getMessage());
                                eventBuilder.params.put("error_desc", Log.getStackTraceString(ex));
                                AppLogEventTracker.logEventV3("session_expired_dialog_show", eventBuilder.build());
                            }

                            // Runs whether or not the event block failed, so the logout is
                            // recorded and the dialog opens from the current activity.
                            ForceLogoutLogger.logForceLogout(request, 8, response);

                            Intent intent = new Intent(context, LogoutDialogActivity.class);
                            context.startActivity(intent);
                        }

                    } catch (Exception ex) {
                        // Failures while recording or starting the dialog are only printed; the
                        // guard stays set and the result is still handled.
                        ex.printStackTrace();
                    }

                    // Also reached when the guard was already claimed, so a repeat code 8 error
                    // returns handled with no new dialog; nothing in this method releases the
                    // guard once a dialog starts.
                    return new SessionInterceptResult(true, false);
                } else {
                    return SessionExpiredInterceptor.NOT_HANDLED;
                }
            }
        }

        return SessionExpiredInterceptor.NOT_HANDLED;
    }
}
