/*
 * On logout, blanks four login keys in the LoginUtils Keva store by writing empty strings; login
 * start needs no action.
 */
package app.feed;

public final class LoginCacheCleaner implements ForegroundListener {
    @Override
    public final void onLoginStart() {
    }

    @Override
    public final void onLogout() {
        LoginUtils.getKeva().storeString("key_login_uid", "");
        LoginUtils.getKeva().storeString("key_login_log_id", "");
        LoginUtils.getKeva().storeString("key_request_url", "");
        LoginUtils.getKeva().storeString("key_login_timestamp", "");
    }
}
