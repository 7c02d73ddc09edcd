package com.ss.android.ugc.aweme.account.login.v2.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Plain stand-in for the account pages' keyboard setting served by the settings server: no
 * setting reaches this build, so the flag answers its absent state (false) and the pages take
 * focus without the keyboard being forced.
 */
public final class AccountKeyBoardHelper {
    public static final Lazy<Boolean> keyboardFlag = LazyKt.lazy(() -> Boolean.FALSE);
}
