package com.ss.android.ugc.aweme.sec;

import android.app.Activity;
import android.content.Context;

import app.feed.AccountInfoProvider;
import app.feed.ActionCallbackBase;

/**
 * Stand-in for the outside security SDK (device risk checks, anti-spam reports, captcha): it is
 * not part of this build, so there is nothing to start or report, and a captcha cannot be passed.
 */
public final class SecApiImpl {
    private static final SecApiImpl INSTANCE = new SecApiImpl();

    public static SecApiImpl getInstance() {
        return INSTANCE;
    }

    public static SecApiImpl L() {
        return INSTANCE;
    }

    public void initSec(Context context, String deviceId, int flags, String appKey, String region, boolean mainProcess, AccountInfoProvider accountInfo) {
    }

    public void initTask() {
    }

    public void setParams() {
    }

    public void reportData(String scene) {
    }

    /** No captcha can be shown, so the verification fails. */
    public void popCaptcha(Activity activity, int code, ActionCallbackBase callback) {
        callback.onResult(false, code);
    }

    /** No captcha can be shown, so the verification fails with code 1. */
    public void popCaptchaV2(Activity activity, String decision, ActionCallbackBase callback) {
        callback.onResult(false, 1);
    }
}
