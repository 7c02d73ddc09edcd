/*
 * Reports keyboard visibility by reading the account keyboard helper's shared flag.
 */
package app.feed;

import com.ss.android.ugc.aweme.account.login.v2.ui.AccountKeyBoardHelper;

public final class KeyboardVisibility {
    public static boolean isKeyboardVisible() {
        return (Boolean) AccountKeyBoardHelper.keyboardFlag.getValue();
    }
}
