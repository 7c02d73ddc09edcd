/*
 * Builds a LoginHalfDialog whose arguments hold the schema, the param and a never_show_login_panel
 * flag, then returns it cast to MediaPlayerHandle.
 */
package app.feed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.keva.KevaImpl;

public final class LoginHalfPanelFactory {

    public static MediaPlayerHandle createPanel(String str, LoginRequestConfig param) {
        // True only for a new user whose login panel has neither been shown in this process
        // (LoginGuideState) nor been recorded as shown in the account_repo_name Keva repo.
        boolean isNewUser = NewUserDetector.isNewUser() && !LoginGuideState.loginPanelShown
                && !KevaImpl.getRepo("account_repo_name", 0).getBoolean("login_panel_has_been_shown", false);
        Bundle bundle = new Bundle();


        bundle.putBoolean("never_show_login_panel", isNewUser);
        bundle.putString("bullet_schema", str);
        bundle.putSerializable("panel_param", param);

        Fragment panel = new LoginHalfDialog();
        panel.setArguments(bundle);
        return (MediaPlayerHandle) panel;
    }
}
