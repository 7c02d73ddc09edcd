/*
 * Popup controller that returns an empty Bundle and always builds a non-login auth task, with -1
 * for both numeric options and an empty string.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class EmptyLoginParams implements PopupController {
    
    @Override
    public final Bundle getArguments() {
        return new Bundle();
    }
    
    @Override
    public final PopupViewModel getViewModel() {
        return AccountManager.newAuthTask(false, -1, "", -1);
    }
}
