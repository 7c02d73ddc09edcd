/*
 * Popup controller that turns stored string options into an auth task; getArguments always returns
 * a new empty Bundle.
 */
package app.feed;

import android.os.Bundle;

import com.ss.android.ugc.aweme.mini_account_impl.AccountManager;

public final class LoginParamsHolder implements PopupController {
    public String arg1;
    public String arg2;
    public String arg3;
    public boolean isLogin;
    
    public LoginParamsHolder(boolean is_login, String arg1, String arg2, String arg3) {
        this.isLogin = is_login;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
    
    @Override
    public final Bundle getArguments() {
        return new Bundle();
    }
    
    @Override
    public final PopupViewModel getViewModel() {
        boolean is_login = this.isLogin;
        // A null arg1 or arg3 becomes -1, and a null arg2 becomes "". A non-null arg1 or arg3 must
        // parse as an integer; "abc", for example, makes Integer.parseInt throw
        // NumberFormatException.
        int no_login_way = arg1 != null?Integer.parseInt(arg1) : -1;
        String arg2Value = arg2 == null?"":arg2;
        return AccountManager.newAuthTask(is_login, no_login_way, arg2Value, arg3 != null?Integer.parseInt(arg3) : -1);
    }
}
